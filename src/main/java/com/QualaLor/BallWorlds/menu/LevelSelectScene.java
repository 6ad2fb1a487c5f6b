/*
 * Builds the level select screen: each refresh adds a back button and creates one level grid scene
 * per registered world, refreshing each and attaching it hidden and paused as a child scene. Load
 * progress is split evenly over the worlds, and LevelProgressListener maps each grid's own 0 to
 * 100 progress into its slice using worldShare and worldIndex. onStart, animateIn and animateOut
 * act on the grid of WorldRegistry.currentWorld(), and owning premium reruns onStart.
 */
package com.QualaLor.BallWorlds.menu;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.InventoryObserver;
import com.QualaLor.BallWorlds.g.ProductList;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.listeners.Callback;
import com.QualaLor.BallWorlds.engine.listeners.SceneCallback;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.world.World;
import com.QualaLor.BallWorlds.world.WorldRegistry;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds one level scene per world, keyed by World in gridScenes. Only the current world's scene
 * is visible and receives updates.
 */
public class LevelSelectScene extends LayeredScene implements InventoryObserver {
	MenuScene menuScene;

	Button backButton;
	private TextureHandle backButtonTexture;

	/**
	 * Keys are World objects from WorldRegistry and values the grid built for each; a world listed
	 * twice replaces its earlier entry.
	 */
	private HashMap gridScenes = new HashMap();
	public LevelSelectScene(MenuScene menuScene) {
		super(menuScene);
		this.menuScene = menuScene;
		buildLayout();
	}

	/**
	 * The back texture is fetched once here, while a new button is made from it on every refresh.
	 */
	private void buildLayout() {
		backButtonTexture = TextureAssets.getTexture("screens/menu/levels/button_back.png");
	}

	@Override
	public void refresh() {
		super.refresh();

		setBackgroundEnabled(false);
		sendMessage(0.0f, "");

		float padding = ScreenConfig.scale * 15f;

		backButton = createButton(backButtonTexture);
		EntityPlacer.alignLeftTop(backButton, padding, padding, sceneData);
		backButton.attachTo(this);
		backButton.setReleaseListener(new LevelBackListener(this));

		// Example: with 4 worlds each gets 25, and world 2 at 50 of its own progress reports 25*2
		// + 25/100*50 = 62.5. With no worlds this becomes infinity, but the loop below then never
		// runs.
		worldShare = 100f/WorldRegistry.worlds.size();
		
		LevelProgressListener progressListener = new LevelProgressListener(this);
		
		for (int i = 0; i < WorldRegistry.worlds.size(); i++) {
			// Set before the grid is refreshed so any progress it reports through the shared
			// listener falls inside world i's slice.
			this.worldIndex = i;
			final LevelGridScene worldLevelScene = new LevelGridScene(
					this, this);
			worldLevelScene.world = (World) WorldRegistry.worlds.get(i);
			worldLevelScene.setProgressListener(progressListener);
			worldLevelScene.refresh();
			// Every grid starts hidden and ignoring updates; onStart later enables only the
			// current world's grid.
			worldLevelScene.setVisible(false);
			worldLevelScene.setIgnoreUpdate(true);
			addChildScene(worldLevelScene);
			gridScenes.put(worldLevelScene.world, worldLevelScene);
			// After each world the total is moved to the end of its slice, e.g. 50 after the
			// second of four worlds.
			sendMessage(100f/WorldRegistry.worlds.size()*(i+1), "");
		}
	}

	/**
	 * Runs this scene's animation and the current world's grid animation, passing the same
	 * callback to both.
	 */
	@Override
	public void animateOut(final Callback callback) {
		super.animateOut(callback);
		final LevelGridScene currentWorldLevelScene = (LevelGridScene) gridScenes
				.get(WorldRegistry.currentWorld());
		currentWorldLevelScene.animateOut(callback);
	}

	@Override
	public void animateIn(final SceneCallback callback) {
		super.animateIn(callback);
		final LevelGridScene currentWorldLevelScene = (LevelGridScene) gridScenes
				.get(WorldRegistry.currentWorld());
		currentWorldLevelScene.animateIn(callback);
	}

	@Override
	public void onInventoryChanged(ProductList productList) {
		// Once premium is owned, onStart reruns so the current world's grid is started again.
		if (productList.findProduct(AppContext.activity.premiumSku).owned)
			this.onStart();
	}

	/**
	 * Back is routed through the back button's listeners so it acts the same as tapping it; unlike
	 * HomeScene, super.handleKey is not consulted, and other keys are reported unhandled.
	 */
	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		boolean handled;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			backButton.notifyListeners();
			handled = true;
			break;
		default:
			handled = false;
		}
		return handled;
	}

	/**
	 * worldShare is each world's percentage of total progress and worldIndex the world being
	 * built; LevelProgressListener reads both.
	 */
	float worldShare;
	int worldIndex;
	
	@Override
	public void onStart() {
		super.onStart();
		Collection levelScenes = gridScenes.values();
		Iterator iterator = levelScenes.iterator();
		while (iterator.hasNext()) {
			final LevelGridScene currentWorldLevelScene = (LevelGridScene) iterator
					.next();
			// Identity comparison: only the same World instance that currentWorld() returns counts
			// as the current world.
			if (currentWorldLevelScene.world == WorldRegistry
					.currentWorld()) {
				currentWorldLevelScene.setVisible(true);
				currentWorldLevelScene.setIgnoreUpdate(false);
				currentWorldLevelScene.onStart();
			} else {
				currentWorldLevelScene.setVisible(false);
				currentWorldLevelScene.setIgnoreUpdate(true);
			}
		}
	}
}
