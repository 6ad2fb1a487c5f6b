/*
 * Builds the quit-confirmation modal: a centered background, no and yes buttons along its bottom,
 * and a word-wrapped question above them. Yes calls finish on the scene's game, no calls back(),
 * and the back key is routed to no.
 */
package com.QualaLor.BallWorlds.menu.modal;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.OverlayScreen;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.TouchableText;

import org.andengine.entity.text.AutoWrap;
import org.andengine.util.adt.align.HorizontalAlign;

public class ExitConfirmScene extends OverlayScreen{
	private TouchableText questionText;

	private Button yesButton;
	private Button noButton;

	public ExitConfirmScene(LayeredScene parentScreen) {
		super(parentScreen);
	}

	@Override
	public void refresh() {
		super.refresh();
		setBackgroundEnabled(false);

		Sprite2 bg = TextureAssets.getTexture("screens/menu/exit/background.png").createSprite();
		EntityPlacer.centerOn(bg, sceneData);
		bg.setIgnoreUpdate(true);
		this.attachChild(bg);
		
		float pad = 15f * ScreenConfig.scale;
		Bounds r = bg.getSceneBounds();

		noButton = this.createLabelButton("screens/menu/exit/button_no.png");
		EntityPlacer.placeBottom(noButton, pad, r);
		// No is placed a quarter of the way across the background and yes three quarters across.
		// Both sit a pad above the background's bottom.
		EntityPlacer.placeAtLeft(noButton, r.getWidth()*0.25f, r);
		noButton.attachTo(this);
		noButton.setReleaseListener(new ExitNoListener(this));
		
		yesButton = this.createLabelButton("screens/menu/exit/button_yes.png");
		EntityPlacer.placeBottom(yesButton, pad, r);
		EntityPlacer.placeAtLeft(yesButton, r.getWidth()*0.75f, r);
		yesButton.attachTo(this);
		yesButton.setReleaseListener(new ExitYesListener(this));
		// The question gets the area above the buttons, with no extra gap.
		r.bottom = yesButton.getSceneBounds().top;
		
		questionText = new TouchableText(FontRegistry.fontItalic30, AppContext.getString(R.string.app_quit_query));
		questionText.setHorizontalAlign(HorizontalAlign.CENTER);
		questionText.setAutoWrap(AutoWrap.WORDS);
		// The wrapping width leaves a pad on each side of the background.
		questionText.setAutoWrapWidth(bg.getSceneBounds().getWidth()-pad*2);
		EntityPlacer.centerOn(questionText, r);
		this.attachChild(questionText);
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			noButton.notifyListeners();
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

}
