/*
 * Handles a click on a level button using the LevelData attached to it. An unlocked level stores
 * the button's tag as the game's current level and switches the activity to scene 0. A locked
 * level opens the godmode shop modal as a child scene, unless the godmode product is already
 * owned.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.engine.listeners.ButtonCallback;
import com.QualaLor.BallWorlds.game.scene.GameScene;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;

class LevelClick
        implements ButtonCallback
{
    final LayeredScene scene;
    final LevelGridScene owner;

    LevelClick(LevelGridScene owner, LayeredScene scene)
    {
        this.owner = owner;
        this.scene = scene;
    }

    @Override
    public boolean onClick(Button button)
    {
        // Set in LevelGridScene.refresh and updated in onStart.
        LevelData data = (LevelData)button.getUserData();
        // A locked level whose godmode product is already owned matches neither branch, and the
        // click is still reported as handled.
        if (data.unlocked)
        {
        	GameScene.currentLevel = button.getTag();
        	AppContext.activity.showScene(0);
        }
        else if (!AppContext.activity.billingHelper.products.findProduct(AppContext.activity.godmodeSku).owned)
        {
        	MenuScene.godmodeShopScene.animateIn(null);
            this.scene.setChildScene(MenuScene.godmodeShopScene, false, false, true);
            
            Analytics.trackPage("Menu / Modal / BuyGodmodeScene");
        }
        return true;
    }
}
