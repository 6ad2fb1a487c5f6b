/*
 * Builds the level-end overlay and later fills it with one result. refresh() must run first: it
 * creates the background panel and lays out the three bottom buttons. It then narrows the panel
 * bounds to the band between the ribbon and the buttons, where the two time texts go. showResult()
 * afterwards sets the texts, the cup's visibility and the lastLevel flag. The button listeners in
 * this package read gameScene and lastLevel from this screen, and the retry and next listeners get
 * this screen as the host they call back() on.
 */
package com.QualaLor.BallWorlds.gamescreens;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.g.TextUtil;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.game.scene.GameScene;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.scene.OverlayScreen;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;

/**
 * Overlay shown when a level ends. It has level number, time and best time texts, plus Menu, Retry
 * and Next buttons along the bottom.
 */
public class FinishScreen extends OverlayScreen {
	private Button menuButton;
	private Button nextButton;
	private Button retryButton;

	private Sprite2 cupImage;
	private Sprite2 ribbonImage;
	private ShadowText levelNumberText;
	private ShadowText titleText;
	private ShadowText bestTimeText;
	private ShadowText timeText;
	
	/**
	 * Panel bounds kept for showResult; refresh narrows them to the band between the ribbon and
	 * the buttons.
	 */
	private Bounds backgroundSize;

	/**
	 * Read by the finish listeners: gameScene for navigation, and lastLevel to pick what Next
	 * does.
	 */
	GameScene gameScene;
	boolean lastLevel;

	public FinishScreen(GameScene gameScene) {
		super(gameScene);

		this.gameScene = gameScene;
	}

	private Bounds createBackground() {
		Sprite2 background = TextureAssets.getTexture("screens/game/finish/background.png").createSprite();
		EntityPlacer.centerOn(background, sceneData);
		background.setIgnoreUpdate(true);
		attachChild(background);

		return background.getSceneBounds();
	}

	@Override
	public void refresh() {
		super.refresh();

		backgroundSize = createBackground();

		// Gap from the panel edges, scaled by ScreenConfig.scale; with a scale of 2 it is 30.
		float margin = 15 * ScreenConfig.scale;

		menuButton = createLabelButton("screens/game/finish/button_menu.png");
		EntityPlacer.placeBottom(menuButton, margin, backgroundSize);
		EntityPlacer.placeLeft(menuButton, margin, backgroundSize);
		menuButton.attachTo(this);
		menuButton.setReleaseListener(new FinishMenuListener(this));

		retryButton = createLabelButton("screens/game/finish/button_retry.png");
		EntityPlacer.placeBottom(retryButton, margin, backgroundSize);
		// Retry's placeAtLeft offset is half the panel width.
		EntityPlacer.placeAtLeft(retryButton, backgroundSize.getWidth() * 0.5f, backgroundSize);
		retryButton.attachTo(this);
		// This screen is also passed as the host, so host.back() in the listener acts on this
		// overlay.
		retryButton.setReleaseListener(new FinishRetryListener(this, this));

		nextButton = createLabelButton("screens/game/finish/button_next.png");
		EntityPlacer.placeBottom(nextButton, margin, backgroundSize);
		EntityPlacer.placeRight(nextButton, margin, backgroundSize);
		nextButton.attachTo(this);
		nextButton.setReleaseListener(new FinishNextListener(this, this));

		// From here on the bounds stop at the buttons' top edge, so later placements stay above
		// the button row.
		backgroundSize.bottom = nextButton.getSceneBounds().top;
		
		ribbonImage = TextureAssets.getTexture("screens/game/finish/image_ribbon.png").createSprite();
		float ribbonVerticalOffset = ScreenConfig.scaleValue(3);
		EntityPlacer.centerHorizontally(ribbonImage, backgroundSize);
		EntityPlacer.placeTop(ribbonImage, ribbonVerticalOffset, backgroundSize);
		attachChild(ribbonImage);
		
		cupImage = TextureAssets.getTexture("screens/game/finish/image_cup.png").createSprite();
		EntityPlacer.placeAtLeft(cupImage, 0, backgroundSize);
		// Cup, title and level number all take the ribbon's centre Y as their placeAtBottom value
		// against the scene, which keeps them level with the ribbon.
		EntityPlacer.placeAtBottom(cupImage, ribbonImage.getSceneBounds().getCenterY(), sceneData);
		// Drawn half transparent; showResult hides it unless the result is a new record.
		cupImage.setAlpha(0.5f);
		attachChild(cupImage);

		titleText = new ShadowText(FontRegistry.fontItalic40, AppContext.getString(R.string.game_completed));
		titleText.setLeading(-10 * ScreenConfig.scale);
		EntityPlacer.placeAtLeft(titleText, backgroundSize.getWidth() * 0.4f, backgroundSize);
		EntityPlacer.placeAtBottom(titleText, ribbonImage.getSceneBounds().getCenterY(), sceneData);
		attachChild(titleText);

		levelNumberText = new ShadowText(FontRegistry.fontItalic50, "#10", 5);
		EntityPlacer.placeAtLeft(levelNumberText, backgroundSize.getWidth() * 0.88f, backgroundSize);
		EntityPlacer.placeAtBottom(levelNumberText, ribbonImage.getSceneBounds().getCenterY(), sceneData);
		attachChild(levelNumberText);

		// The top now sits at the ribbon's bottom, so the time texts use only the band between
		// ribbon and buttons; for example, a band 200 high gives offsets of 50 and 150.
		backgroundSize.top = ribbonImage.getSceneBounds().bottom;

		timeText = new ShadowText(FontRegistry.fontItalic50, "Time: 00:02", 100);
		EntityPlacer.centerHorizontally(timeText, backgroundSize);
		EntityPlacer.placeAtBottom(timeText, backgroundSize.getHeight() * 0.25f, backgroundSize);
		attachChild(timeText);

		bestTimeText = new ShadowText(FontRegistry.fontItalic50, "Best Time: 00:01", 100);
		bestTimeText.setRgb(247f, 255f, 53f);
		EntityPlacer.centerHorizontally(bestTimeText, backgroundSize);
		EntityPlacer.placeAtBottom(bestTimeText, backgroundSize.getHeight() * 0.75f, backgroundSize);
		attachChild(bestTimeText);
	}
	
	/**
	 * Uses the sprites and texts created in refresh(), so it must not be called first. The title
	 * shifts to 45% of the panel width when the cup shows and to 37% when it is hidden. For
	 * example, level number 3 becomes "#3".
	 */
	public void showResult(int levelNumber, float time, float bestTime, boolean newRecord, boolean lastLevel) {
		// Stored for FinishNextListener, which reads it when Next is clicked.
		this.lastLevel = lastLevel;

		cupImage.setVisible(newRecord);

		if(newRecord) {
			EntityPlacer.placeAtLeft(titleText, backgroundSize.getWidth() * 0.45f, backgroundSize);
		} else {
			EntityPlacer.placeAtLeft(titleText, backgroundSize.getWidth() * 0.37f, backgroundSize);
		}

		levelNumberText.setText("#" + String.valueOf(levelNumber));
		
		timeText.setText(AppContext.getString(R.string.game_time) + " " + TextUtil.formatTime(time));
		// Re-centred because the new text changes width; the panel was centred on the scene, so
		// centring on sceneData keeps the text on the panel's centre line.
		EntityPlacer.centerHorizontally(timeText, sceneData);
		
		bestTimeText.setText(AppContext.getString(R.string.game_best_time) + " " + TextUtil.formatTime(bestTime));
		EntityPlacer.centerHorizontally(bestTimeText, sceneData);
	}
}
