/*
 * Builds and runs the home menu: refresh lays out a settings column at the top left, a share
 * column at the top right, and the logo, buy and play buttons between them, reporting load
 * progress as it goes. The settings and share columns are fold-out groups whose hidden buttons are
 * faded in by the toggle listeners and collapsed by hideButtons or a touch on the scene. Info,
 * exit and rate screens are created once in the constructor and shown as modal child scenes.
 * Inventory changes hide the buy button once premium is owned, and Back picks between the rate and
 * exit prompts.
 */
package com.QualaLor.BallWorlds.menu;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.SettingsStorage;
import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.g.InventoryObserver;
import com.QualaLor.BallWorlds.g.ProductList;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.menu.modal.ExitConfirmScene;
import com.QualaLor.BallWorlds.menu.modal.InfoScreen;
import com.QualaLor.BallWorlds.menu.modal.RateScreen;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.world.World;
import com.QualaLor.BallWorlds.world.WorldRegistry;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class HomeScene extends LayeredScene implements InventoryObserver,
		IOnSceneTouchListener {

	private Sprite2 gameLogo;
	private Button playButton;
	/**
	 * Package-visible so the toggle and share listeners in this package can query, select and fade
	 * these buttons.
	 */
	Button settingsButton, soundButton, musicButton, infoButton;
	private Button buyButton;
	Button shareButton, twitterButton, facebookButton,
			shareOptionButton;
	/**
	 * Read by InfoButtonListener, which animates it in and shows it as a child scene.
	 */
	InfoScreen infoScene;
	private ExitConfirmScene exitScene;
	private RateScreen rateScene;

	/**
	 * The backgrounds and off overlays are faded by SettingsToggleListener and
	 * ShareToggleListener, and the overlays also by SoundToggleListener and MusicToggleListener.
	 */
	Sprite2 settingsBackground;
	Sprite2 shareBackground;
	Sprite2 soundOffOverlay;
	Sprite2 musicOffOverlay;

	/**
	 * Kept so PlayButtonListener and MusicToggleListener can reach the menu scene's navigation and
	 * music.
	 */
	MenuScene menuScene;

	/**
	 * Registers itself as the scene touch listener so a tap outside the buttons can collapse an
	 * open group; the three modal screens are built here but only refreshed inside refresh.
	 */
	public HomeScene(MenuScene menuScene) {
		super(menuScene);
		this.menuScene = menuScene;
		setOnSceneTouchListener(this);

		infoScene = new InfoScreen(this);
		exitScene = new ExitConfirmScene(this);
		rateScene = new RateScreen(this);
	}


	/**
	 * remainingBounds starts as the full viewport and is narrowed in place. Both side columns must
	 * be laid out first, because the centre strip's left and right edges are read from the
	 * settings and share buttons' scene bounds.
	 */
	private void buildMenu() {
		Bounds remainingBounds = new Bounds(this.game.getViewport());

		layoutSettingsButtons(remainingBounds);
		layoutShareButtons(remainingBounds);

		// the logo and play area lies between the settings and share columns
		remainingBounds.left = settingsButton.getSceneBounds().right;
		remainingBounds.right = shareButton.getSceneBounds().left;

		layoutLogoAndPlay(remainingBounds);
	}

	/**
	 * Each fold-out button is positioned from the scene bounds of the button above it, so they
	 * must be created in this order: settings, sound, music, info.
	 */
	private void layoutSettingsButtons(final Bounds remainingBounds) {
		// Example: at scale 2 the padding is 30, so each stacked button sits 10 below the previous
		// button's bottom (padding / 3).
		float buttonPadding = ScreenConfig.scale * 15f;

		settingsBackground = TextureAssets
				.getTexture("screens/menu/home/background_settings.png")
				.createSprite();
		settingsBackground.setVisible(false);
		attachChild(settingsBackground);

		settingsButton = createLabelButton("screens/menu/home/button_settings.png");
		EntityPlacer.alignLeftTop(settingsButton, buttonPadding,
				buttonPadding, remainingBounds);
		settingsButton.attachTo(this);
		settingsButton.setReleaseListener(new SettingsToggleListener(this));

		// Computed from the settings button's scene bounds, so that button must already be aligned
		// when this runs.
		float settingsBackgroundPadding = remainingBounds.top - settingsButton
				.getSceneBounds().top + settingsButton.getSceneBounds().getHeight() / 2;
		EntityPlacer.placeAtLeft(settingsBackground, settingsButton.getSceneBounds()
				.getCenterX(), remainingBounds);
		EntityPlacer.placeTop(settingsBackground, settingsBackgroundPadding,
				remainingBounds);

		soundButton = createLabelButton("screens/menu/home/button_sound.png");
		EntityPlacer.placeAtLeft(soundButton, settingsButton.getSceneBounds()
				.getCenterX(), remainingBounds);
		EntityPlacer
				.placeTop(soundButton, remainingBounds.top - settingsButton.getSceneBounds().bottom
						+ buttonPadding / 3, remainingBounds);
		soundButton.attachTo(this);
		// Sound, music and info start hidden; SettingsToggleListener fades them in when the
		// settings button becomes selected.
		soundButton.setVisible(false);
		soundButton.setReleaseListener(new SoundToggleListener(this));

		soundOffOverlay = TextureAssets
				.getTexture("screens/menu/home/button_sound_off_overlay.png")
				.createSprite();
		EntityPlacer.centerOnShape(soundOffOverlay, soundButton);
		// The overlay is a child of the sound button, so it moves with it and is not drawn while
		// the button itself is hidden.
		soundButton.attachChild(soundOffOverlay);
		// Visible exactly when sound is turned off in the stored settings.
		soundOffOverlay.setVisible(!SettingsStorage.isPlaySound());

		musicButton = createLabelButton("screens/menu/home/button_music.png");
		EntityPlacer.placeAtLeft(musicButton,
				soundButton.getSceneBounds().getCenterX(), remainingBounds);
		EntityPlacer.placeTop(musicButton,
				remainingBounds.top - soundButton.getSceneBounds().bottom + buttonPadding / 3,
				remainingBounds);
		musicButton.attachTo(this);
		musicButton.setVisible(false);
		musicButton.setReleaseListener(new MusicToggleListener(this));

		musicOffOverlay = TextureAssets
				.getTexture("screens/menu/home/button_music_off_overlay.png")
				.createSprite();
		EntityPlacer.centerOnShape(musicOffOverlay, musicButton);
		musicButton.attachChild(musicOffOverlay);
		musicOffOverlay.setVisible(!SettingsStorage.isPlayMusic());

		infoButton = createLabelButton("screens/menu/home/button_info.png");
		EntityPlacer.placeAtLeft(infoButton, musicButton.getSceneBounds()
				.getCenterX(), remainingBounds);
		EntityPlacer.placeTop(infoButton,
				remainingBounds.top - musicButton.getSceneBounds().bottom + buttonPadding / 3,
				remainingBounds);
		infoButton.attachTo(this);
		infoButton.setVisible(false);
		infoButton.setReleaseListener(new InfoButtonListener(this, this));
	}

	/**
	 * Collapses both fold-out groups at once, without the fade used by the toggle listeners: both
	 * toggles are deselected and every revealed button, background and overlay is hidden. The
	 * overlays are hidden too; SettingsToggleListener fades them back from the stored settings
	 * next time the group opens. Called by the listeners that leave the home screen or open a
	 * modal.
	 */
	final void hideButtons() {
		settingsButton.setSelected(false);
		settingsBackground.setVisible(false);
		soundButton.setVisible(false);
		musicButton.setVisible(false);
		infoButton.setVisible(false);
		soundOffOverlay.setVisible(false);
		musicOffOverlay.setVisible(false);

		shareButton.setSelected(false);
		shareBackground.setVisible(false);
		twitterButton.setVisible(false);
		facebookButton.setVisible(false);
		shareOptionButton.setVisible(false);
	}

	/**
	 * Mirrors layoutSettingsButtons at the right edge, but with a half-padding gap between stacked
	 * buttons instead of a third; at scale 2 the padding is 30 and the gap 15.
	 */
	private void layoutShareButtons(final Bounds remainingBounds) {
		float buttonPadding = ScreenConfig.scale * 15f;

		shareBackground = TextureAssets
				.getTexture("screens/menu/home/background_share.png")
				.createSprite();
		shareBackground.setVisible(false);
		attachChild(shareBackground);

		shareButton = createLabelButton("screens/menu/home/button_share.png");
		EntityPlacer.alignRightTop(shareButton, buttonPadding, buttonPadding,
				remainingBounds);
		shareButton.attachTo(this);
		shareButton.setReleaseListener(new ShareToggleListener(this));

		float shareBackgroundPadding = remainingBounds.top - shareButton
				.getSceneBounds().top + shareButton.getSceneBounds().getHeight() / 2;
		EntityPlacer.placeAtLeft(shareBackground, shareButton.getSceneBounds()
				.getCenterX(), remainingBounds);
		EntityPlacer.placeTop(shareBackground, shareBackgroundPadding,
				remainingBounds);

		// Twitter, Facebook and share-option buttons each take their position from the one above,
		// so this creation order is required.
		twitterButton = createLabelButton("screens/menu/home/button_share_twitter.png");
		EntityPlacer.placeAtLeft(twitterButton, shareButton.getSceneBounds()
				.getCenterX(), remainingBounds);
		EntityPlacer.placeTop(twitterButton,
				remainingBounds.top - shareButton.getSceneBounds().bottom + buttonPadding / 2,
				remainingBounds);
		twitterButton.attachTo(this);
		twitterButton.setVisible(false);
		twitterButton.setReleaseListener(new TwitterShareListener(this));

		facebookButton = createLabelButton("screens/menu/home/button_share_facebook.png");
		EntityPlacer.placeAtLeft(facebookButton, shareButton.getSceneBounds()
				.getCenterX(), remainingBounds);
		EntityPlacer.placeTop(facebookButton,
				remainingBounds.top - twitterButton.getSceneBounds().bottom + buttonPadding / 2,
				remainingBounds);
		facebookButton.attachTo(this);
		facebookButton.setVisible(false);
		facebookButton.setReleaseListener(new FacebookShareListener(this));

		shareOptionButton = createLabelButton("screens/menu/home/button_share_share.png");
		EntityPlacer.placeAtLeft(shareOptionButton, shareButton.getSceneBounds()
				.getCenterX(), remainingBounds);
		EntityPlacer.placeTop(shareOptionButton, buttonPadding / 2
				+ remainingBounds.top - facebookButton.getSceneBounds().bottom, remainingBounds);
		shareOptionButton.attachTo(this);
		shareOptionButton.setVisible(false);
		shareOptionButton.setReleaseListener(new ShareOptionListener(this));
	}

	/**
	 * Unlike the exit screen, the rate screen gets a back listener, so going back from it opens
	 * the exit confirmation through ModalDismissListener.
	 */
	private void showRateScene() {
		rateScene.animateIn(null);
		rateScene.setBackListener(new ModalDismissListener(this));

		this.setChildScene(rateScene, false, false, true);
		Analytics.trackPage("Menu / Modal / RateScene");
	}

	/**
	 * Places the logo centred at the top of the strip between the two columns, then the buy button
	 * below it, then the play button.
	 */
	private void layoutLogoAndPlay(final Bounds remainingBounds) {
		float vOffset = ScreenConfig.scale * 15f;

		gameLogo = TextureAssets.getTexture("screens/menu/home/game_logo.png")
				.createSprite();
		EntityPlacer.centerHorizontally(gameLogo, remainingBounds);
		EntityPlacer.placeTop(gameLogo, vOffset, remainingBounds);
		attachChild(gameLogo);

		// Moving top to the logo's bottom minus vOffset cancels the vOffset added by placeTop
		// below, so the buy button's top meets the logo's bottom; e.g. logo bottom 200 and vOffset
		// 15 give a top of 185 and a button top of 200.
		remainingBounds.top = gameLogo.getSceneBounds().bottom - vOffset;

		buyButton = createLabelButton("screens/menu/home/button_buy.png");
		EntityPlacer.centerHorizontally(buyButton, remainingBounds);
		EntityPlacer.placeTop(buyButton, vOffset, remainingBounds);
		buyButton.attachTo(this);
		buyButton.setReleaseListener(new BuyPremiumListener(this, this));

		remainingBounds.bottom = buyButton.getSceneBounds().top - vOffset;

		playButton = createLabelButton("screens/menu/home/button_play.png");

		// The play button is centred on sceneData, not on the narrowed remainingBounds.
		EntityPlacer.centerOn(playButton, sceneData);

		playButton.attachTo(this);
		playButton.setReleaseListener(new PlayButtonListener(this));
	}

	/**
	 * Package-visible so ModalDismissListener can open the exit prompt from the rate screen.
	 */
	final void showExitScene() {
		exitScene.animateIn(null);
		this.setChildScene(exitScene, false, false, true);
		Analytics.trackPage("Menu / Modal / ExitScene");
	}

	/**
	 * Reports load progress 0, 40, 70 and 100 with empty text between the steps. buildMenu creates
	 * new sprites and buttons each time it runs, and each modal screen is refreshed after the menu
	 * is built.
	 */
	@Override
	public void refresh() {
		super.refresh();
		setBackgroundEnabled(false);
		sendMessage(0.0f, "");

		buildMenu();
		infoScene.refresh();
		sendMessage(40.0f, "");
		exitScene.refresh();
		sendMessage(70.0f, "");
		rateScene.refresh();
		sendMessage(100.0f, "");
	}

	/**
	 * The buy button is shown only while the premium product is not owned; called from onStart
	 * with the current products and again on every inventory change notification.
	 */
	@Override
	public void onInventoryChanged(ProductList productList) {
		buyButton.setVisible(!productList.findProduct(
				AppContext.activity.premiumSku).owned);
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		// The parent's handling runs first; Back is acted on here only when it returned false, and
		// any other unhandled key is reported unhandled.
		boolean handled = super.handleKey(keyCode, event);
		if (!handled) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back shows the rate prompt only when the first world's levels are all completed and
				// the app is not yet rated. Otherwise it shows the exit confirmation.
				if (((World) WorldRegistry.worlds.get(0)).levels.isAllCompleted()
						&& !SettingsStorage.isAppRated())
					showRateScene();
				else
					showExitScene();
				handled = true;
			}
		}
		return handled;
	}

	@Override
	public void clearChildScene() {
		// Closing any modal reports the home page to analytics again.
		super.clearChildScene();
		Analytics.trackPage("Menu / HomeScene");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Syncs the buy button with the billing helper's current products each time the scene
		// starts, not only on change notifications.
		onInventoryChanged(AppContext.activity.billingHelper.products);
	}

	/**
	 * Only while no modal is open, a touch collapses whichever group is open by re-firing its
	 * toggle listener and reports the touch as handled. Because each toggle listener closes the
	 * other group before opening its own, at most one group is selected here.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (!hasChildScene()) {
			if (settingsButton.isSelected()) {
				// this closes the settings buttons
				settingsButton.notifyListeners();
				return true;
			}
			if (shareButton.isSelected()) {
				// this closes the share buttons
				shareButton.notifyListeners();
				return true;
			}
		}
		return false;
	}

}
