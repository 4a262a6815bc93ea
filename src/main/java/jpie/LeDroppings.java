/*
 * Bukkit plugin that swaps the loot of chosen mob types on death for items listed in config.yml.
 * onDeath reads the names under ListOfChangedEntities on every death, clears the drops of a
 * matching entity, and refills them from the item ids under Entities.<name>. The ledroppings
 * command shows plugin info, and ldreload rereads the config.
 */
package jpie;

import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class LeDroppings extends JavaPlugin implements Listener {

	public final Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		log.info(this.getDescription().getName()+" Version "+this.getDescription().getVersion()+" Had been Enabled");

		// Registering this class lets onDeath receive EntityDeathEvent; saveDefaultConfig writes
		// the bundled config.yml only if none exists.
		getServer().getPluginManager().registerEvents(this , this);
		saveDefaultConfig();

	}

	@Override
	public void onDisable() {
		log.info(this.getDescription().getName()+" Version "+this.getDescription().getVersion());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){ 
		boolean output = true;
		if(commandLabel.equalsIgnoreCase("ledroppings")){
			PluginDescriptionFile pdf = this.getDescription();
			sender.sendMessage(pdf.getName()+" Version "+pdf.getVersion()+" Description: "+pdf.getDescription());
		}else if(commandLabel.equalsIgnoreCase("ldreload")){
			// onDeath reads getConfig on each death, so the reloaded lists apply from the next
			// death onward.
			this.reloadConfig();
			sender.sendMessage("LeDroppings config.yml successfully reloaded");
		}else{
			// Returning false makes Bukkit show the command's usage text.
			output = false;
		}

		return output;
	}

	@EventHandler
	public void onDeath(EntityDeathEvent e) {  
		for (String s : getConfigModifiedNames()){
			// If a name is listed twice, the drops are cleared and rolled again, so only the last
			// roll counts.
			if (e.getEntityType().getName().equalsIgnoreCase(s)){
				// Clearing comes first, so a listed entity with an empty or missing id list drops
				// nothing.
				e.getDrops().clear();
				for (ItemStack item : itemStackOf(getChangedConfigDrops(s))){
					e.getDrops().add(item);
				}
				log.info("Edited drops of: "+s);
			}
		}
	}

	private ArrayList<String> getConfigModifiedNames(){
		ArrayList<String> output = new ArrayList<String>();

		for (String entityName : getConfig().getStringList("ListOfChangedEntities")){
			output.add(entityName);
		}

		return output;
	}

	private ArrayList<Integer> getChangedConfigDrops(String s){
		ArrayList<Integer> output = new ArrayList<Integer>();

		// The key is built from the list entry exactly as written, so its case must match the
		// Entities section.
		for (int id : getConfig().getIntegerList("Entities."+s)){
			output.add(id);
		}

		return output;
	}

	// Each configured item id drops a single item with a one-in-two chance
	private ArrayList<ItemStack> itemStackOf(ArrayList<Integer> ids){
		ArrayList<ItemStack> output = new ArrayList<ItemStack>();

		Random rand = new Random();
		for (int id : ids){
			// num is also the stack amount: a roll of 1 gives a stack of one item.
			int num = rand.nextInt(2);
			if (num > 0){
				output.add(new ItemStack(id, num));
			}
		}

		return output;
	}
	
}
