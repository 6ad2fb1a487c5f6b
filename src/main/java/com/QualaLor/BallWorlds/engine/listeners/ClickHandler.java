/*
 * Interface that receives the clicked TouchableText and returns a boolean.
 */
package com.QualaLor.BallWorlds.engine.listeners;

import com.QualaLor.BallWorlds.ui.TouchableText;

public interface ClickHandler {
	
	boolean onClick (TouchableText clicked);

}
