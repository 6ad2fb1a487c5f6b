/*
 * Builds a help overlay with a centred panel, a Yes button at the bottom right, a wrapped
 * instruction text at the top, and three page images scaled to fit the space left between them.
 * refresh() creates everything and must run before handleKey, which relies on yesButton. The panel
 * bounds are narrowed step by step, so each later element is placed only in the area the earlier
 * ones leave free.
 */
package com.QualaLor.BallWorlds.gamescreens;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.g.ScaleUtil;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.OverlayScreen;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;

import org.andengine.util.adt.align.HorizontalAlign;

public class HowToPlayScreen extends OverlayScreen {
	private Button yesButton;
	
	private ShadowText howToPlayText;
	private Sprite2 page1;
	private Sprite2 page2;
	private Sprite2 page3;

	public HowToPlayScreen(LayeredScene host) {
		super(host);
	}

	@Override
	public void refresh() {
		super.refresh();

		setBackgroundEnabled(false);

		Sprite2 background = TextureAssets.getTexture("screens/game/how_to_play/background.png").createSprite();
		EntityPlacer.centerOn(background, sceneData);
		background.setIgnoreUpdate(true);
		attachChild(background);

		float margin = 15 * ScreenConfig.scale;
		// These bounds are changed below, and the pages are laid out in what remains of them.
		Bounds messageSize = background.getSceneBounds();

		yesButton = createLabelButton("screens/game/how_to_play/button_yes.png");
		EntityPlacer.placeBottom(yesButton, margin, messageSize);
		EntityPlacer.placeRight(yesButton, margin, messageSize);
		yesButton.attachTo(this);
		yesButton.setReleaseListener(new HowToPlayBackListener(this));

		howToPlayText = new ShadowText(FontRegistry.fontItalic30, AppContext.getString(R.string.howToPlay_Text));
		howToPlayText.setHorizontalAlign(HorizontalAlign.CENTER);
		// Limits the text to 80% of the panel width.
		howToPlayText.fitToWidth(messageSize.getWidth() * 0.80f);
		EntityPlacer.placeTop(howToPlayText, margin, messageSize);
		EntityPlacer.centerHorizontally(howToPlayText, messageSize);
		attachChild(howToPlayText);
		
		// The pages start below the text, and then a margin is inset on every side.
		messageSize.top = howToPlayText.getScaledBounds().bottom;
		messageSize.inset(margin, margin);
		
		// two pages side by side on top, the third centred below them
		page1 = TextureAssets.getTexture("screens/game/how_to_play/page1.png").createSprite();
		// The needed size is a 2x2 grid of page1 with one margin gap each way, taken from page1's
		// unscaled bounds; for a 200x150 page and a margin of 20 that is 420 by 320. All three
		// pages share this scale.
		float renderScale = ScaleUtil.fitScale(messageSize.getWidth(), messageSize.getHeight(), page1.getSceneBounds().getWidth() * 2 + margin, page1.getSceneBounds().getHeight() * 2 + margin);
		page1.setScale(renderScale);
		EntityPlacer.alignLeftTop(page1, 0, 0, messageSize);
		attachChild(page1);
		
		page2 = TextureAssets.getTexture("screens/game/how_to_play/page2.png").createSprite();
		page2.setScale(renderScale);
		EntityPlacer.alignRightTop(page2, 0, 0, messageSize);
		attachChild(page2);
		
		page3 = TextureAssets.getTexture("screens/game/how_to_play/page3.png").createSprite();
		page3.setScale(renderScale);
		EntityPlacer.centerHorizontally(page3, messageSize);
		EntityPlacer.placeBottom(page3, 0, messageSize);
		attachChild(page3);
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		boolean consume = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is handed to yesButton and consumed; every other key is left unconsumed.
			yesButton.notifyListeners();
			consume = true;
			break;
		}
		return consume;
	}
}
