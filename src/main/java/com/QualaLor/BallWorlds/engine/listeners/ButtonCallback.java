/*
 * Interface that receives the clicked Button and answers with a boolean.
 */
package com.QualaLor.BallWorlds.engine.listeners;

public interface ButtonCallback {
	
	boolean onClick (com.QualaLor.BallWorlds.ui.Button button);

}
