/*
 * Toggles the player between hidden and visible, using membership in the shared Main.vanished
 * collection as the state. Hiding adds an invisibility effect and hides the player from each
 * online player. Showing removes the effect and reveals the player again.
 */
package cmds;

import nornetec.dakessentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CmdVanish{
	public CmdVanish(Player p, String cmd)
	{	
		// Without permission the command returns silently, unlike the other commands here, which
		// send the noperm message.
		if(!p.hasPermission("essentials.vanish") && !p.hasPermission("essentials.*"))
		{return;}
		if(!Main.vanished.contains(p))
		{
			// 24000 ticks is twenty minutes at 20 ticks per second. Amplifier 3 is effect level
			// four.
			PotionEffect potion=new PotionEffect(PotionEffectType.INVISIBILITY, 24000, 3);
			p.addPotionEffect(potion);
			Main.vanished.add(p);
			for(Player pp : Bukkit.getOnlinePlayers())
			{
				pp.hidePlayer(p);
			}
			p.sendMessage(ChatColor.GOLD+Main.msgs.getString("vanished").replaceAll("(&([a-f-l0-9]))", "§$2"));	
		}
		else
		{
			Main.vanished.remove(p);
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
			for(Player pp : Bukkit.getOnlinePlayers())
			{
				pp.showPlayer(p);
			}
			p.sendMessage(ChatColor.GOLD+Main.msgs.getString("vanishedoff").replaceAll("(&([a-f-l0-9]))", "§$2"));
		}
	}
}
