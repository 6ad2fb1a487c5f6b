/*
 * Small string helpers for showing times and checking prefixes.
 */
package com.QualaLor.BallWorlds.g;

import java.util.ArrayList;

public class TextUtil {
	
	public static String formatTime(float seconds) {
		// Truncates to whole seconds, e.g. 125.7 gives 2 minutes and 5 seconds, shown as "2:05".
		// Minutes are not padded.
		int minutes = (int) (seconds / 60f);
		String minutesString = String.valueOf(minutes);
		
		String secondsString = String.valueOf((int) (seconds - minutes * 60));
		if (secondsString.length() == 1) secondsString = "0" + secondsString;
		
		return minutesString + ":" + secondsString;
	}
	
	public static boolean startsWithAny(ArrayList words, String string) {
		// An empty word list gives false.
		for (int i = 0; i < words.size(); i++) {
			String word = (String) words.get(i);
			if (string.startsWith(word))
				return true;
		}
		return false;
	}

}
