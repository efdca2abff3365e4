/*
 * Loads kits.yml from the plugin folder into the shared static kits configuration and turns a
 * named list of item entries into stacks added to a player's inventory. loadKits must run before
 * giveKit, which reads that field.
 */
package nornetec.dakessentials;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Kit {
	public static File kitFile;
	public static FileConfiguration kits;
	
	public static void loadKits(){
		try{
			kitFile = new File(Main.pluginFolder, "kits.yml");
			kits = new YamlConfiguration();
			
			if (!Main.pluginFolder.exists()){ Main.pluginFolder.mkdir(); }
			if (!kitFile.exists()){ kitFile.createNewFile(); }
			
			kits.load(kitFile);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	// Each kit entry has the form "id,amount" or "id,amount,data"
	public static void giveKit(Player p, String name){
		for(String s : kits.getStringList(name)){
			String[] splitted = s.split(",");
			// Non-numeric text or a missing amount field throws here, and the entries after it are
			// not given.
			int id = Integer.valueOf(splitted[0]);
			int pocet = Integer.valueOf(splitted[1]);
			ItemStack is = new ItemStack(Material.getMaterial(id), pocet);
			// With a third field the stack is rebuilt with that value as its data value, e.g.
			// "35,4,14" gives 4 items with data 14.
			if (splitted.length == 3){
				int data = Integer.valueOf(splitted[2]);
				is = new ItemStack(Material.getMaterial(id), pocet, (short) data);
			}
			p.getInventory().addItem(is);
		}
	}

}
