package join.utils;

import org.bukkit.ChatColor;

public class MessagesUtils {
	
	public static String getMessageColor(String text) { //Cambia los codigos & por colores
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
