package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.display.Analytics;
import com.QualaLor.BallWorlds.engine.callback.ButtonCallback;
import com.QualaLor.BallWorlds.engine.callback.SceneCallback;
import com.QualaLor.BallWorlds.scene.game.GameScene;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;

class LevelClick
        implements ButtonCallback
{
    final LayeredScene scene;
    final LevelSelectScene2 owner;

    LevelClick(LevelSelectScene2 owner, LayeredScene scene)
    {
        this.owner = owner;
        this.scene = scene;
    }

    @Override
    public boolean onClick(Button button)
    {
        // Set in LevelSelectScene2.refresh and updated in onStart.
        LevelData data = (LevelData)button.getUserData();
        if (data.unlocked)
        {
        	// The zero-based level index stored as the button's tag.
        	GameScene.currentLevel = button.getTag();
        	AppContext.EngineHolder.showSceneAt(0);
        }
        else if (AppContext.EngineHolder.SceneManager.Preferences.load(AppContext.EngineHolder.godmodeKey).owned)
        {
        	MenuScene.modalScene.animateIn((SceneCallback) null);
            this.scene.setChildScene(MenuScene.modalScene, false, false, true);
            
            Analytics.trackPage("Menu / Modal / BuyGodmodeScene");
        }
        return true;
    }
}
