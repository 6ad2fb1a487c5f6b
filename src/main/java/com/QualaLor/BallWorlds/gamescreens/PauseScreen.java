/*
 * Builds the pause overlay: a centred panel with Menu, Retry and Unpause buttons along its bottom,
 * an info button placed against the whole scene, and a title centred in the panel area above the
 * buttons. Each button gets a listener from this package. The listeners that need a host receive
 * this screen, and game navigation goes through gameScene.
 */
package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.game.scene.GameScene;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.scene.OverlayScreen;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;

public class PauseScreen extends OverlayScreen {
	private Button menuButton;
	private Button retryButton;
	private Button unpauseButton;
	private Button infoButton;
	private ShadowText pauseText;
	
	/**
	 * Package-visible so the pause listeners can reach the game scene.
	 */
	GameScene gameScene;

	public PauseScreen(GameScene gameScene) {
		super(gameScene);

		this.gameScene = gameScene;
	}
	
	private Bounds createBackground() {
		Sprite2 background = TextureAssets.getTexture("screens/game/pause/background.png").createSprite();
		EntityPlacer.centerOn(background, sceneData);
		background.setIgnoreUpdate(true);
		attachChild(background);

		return background.getSceneBounds();
	}
	
	@Override
	public void refresh() {
		super.refresh();

		// Kept local because nothing after refresh reuses these bounds.
		Bounds backgroundSize = createBackground();

		float margin = 15 * ScreenConfig.scale;

		menuButton = createLabelButton("screens/game/pause/button_menu.png");
		EntityPlacer.placeBottom(menuButton, margin, backgroundSize);
		EntityPlacer.placeLeft(menuButton, margin, backgroundSize);
		menuButton.attachTo(this);
		menuButton.setReleaseListener(new PauseMenuListener(this));

		retryButton = createLabelButton("screens/game/pause/button_retry.png");
		EntityPlacer.placeBottom(retryButton, margin, backgroundSize);
		// Retry's left offset is half the panel width.
		EntityPlacer.placeAtLeft(retryButton, backgroundSize.getWidth() * 0.5f, backgroundSize);
		retryButton.attachTo(this);
		retryButton.setReleaseListener(new PauseRetryListener(this, this));

		unpauseButton = createLabelButton("screens/game/pause/button_unpause.png");
		EntityPlacer.placeBottom(unpauseButton, margin, backgroundSize);
		EntityPlacer.placeRight(unpauseButton, margin, backgroundSize);
		unpauseButton.attachTo(this);
		unpauseButton.setReleaseListener(new PauseUnpauseListener(this));

		// Cuts the bounds at the button row, so the title is centred in the panel area above the
		// buttons.
		backgroundSize.bottom = unpauseButton.getSceneBounds().top;
		
		infoButton = createLabelButton("screens/game/pause/button_info.png");
		// Placed against sceneData rather than the panel bounds.
		EntityPlacer.placeBottom(infoButton, margin, sceneData);
		EntityPlacer.placeLeft(infoButton, margin, sceneData);
		infoButton.attachTo(this);
		// Passes this screen as the host, so the how-to-play overlay becomes its child.
		infoButton.setReleaseListener(new PauseInfoListener(this, this));

		pauseText = new ShadowText(FontRegistry.fontItalic50, AppContext.getString(R.string.game_pause));
		EntityPlacer.centerOn(pauseText, backgroundSize);
		attachChild(pauseText);
	}
}
