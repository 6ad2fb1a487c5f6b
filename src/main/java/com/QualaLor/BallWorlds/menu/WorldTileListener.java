/*
 * Handles taps on world tiles using the ButtonFlags that WorldsScene.onStart stored on each tile.
 * A tap opens the chosen world's level list, opens the godmode or premium purchase modal on the
 * parent scene, or does nothing on the coming-soon tile.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.game.scene.GameScene;
import com.QualaLor.BallWorlds.ui.Button;

class WorldTileListener implements ButtonCallback {
	final WorldsScene worldsScene;
	final LayeredScene parentScene;

	WorldTileListener(WorldsScene worldsScene, LayeredScene parentScene) {
		this.worldsScene = worldsScene;
		this.parentScene = parentScene;
	}

	@Override
	public boolean onClick(Button control) {
		ButtonFlags flags = (ButtonFlags) control.getUserData();
		if(flags.selectedFlag) return true; // If the ComingSoon was clicked.
		// Either flag opens the levels. The tag is the index plus one, so tag 3 selects world
		// index 2.
		if(flags.visibleFlag || flags.enabledFlag){
			GameScene.currentWorldIndex = control.getTag() - 1;
			worldsScene.host.showLevels();
		}else{
			// Without purchases, tile index 1 after an unfinished world has pressedFlag set and
			// gets the godmode offer. Tile index 2 after a finished world falls to the premium
			// offer. If godmode is already owned, this branch opens nothing.
			if(flags.pressedFlag || !flags.hiddenFlag){
				if(!AppContext.activity.billingHelper.products.findProduct(AppContext.activity.godmodeSku).owned && !flags.enabledFlag && !flags.visibleFlag){
					MenuScene.godmodeShopScene.animateIn(null);
					parentScene.setChildScene(MenuScene.godmodeShopScene, false, false, true);
					Analytics.trackPage("Menu / Modal / BuyGodmodeScene");
				}
			}else{
				MenuScene.shopScene.animateIn(null);
				parentScene.setChildScene(MenuScene.shopScene, false, false, true);
				Analytics.trackPage("Menu / Modal / BuyPremiumScene");
			}
		}
		return true;
	}
}
