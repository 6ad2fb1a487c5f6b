/*
 * Groups five boolean state flags and a caption text with the WorldsScene they belong to.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.ui.ShadowText;

class ButtonFlags {

	boolean visibleFlag;
	boolean pressedFlag;
	boolean enabledFlag;
	boolean selectedFlag;
	boolean hiddenFlag;

	ShadowText caption;

	final WorldsScene worldsScene;
	
	ButtonFlags(WorldsScene worlds) {
		this.worldsScene = worlds;
	}
}
