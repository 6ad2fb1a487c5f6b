/*
 * Builds the godmode purchase modal: a centered background with a close button, a labelled buy
 * button at the bottom, and an icon strip and a message between them. Layout shrinks one bounds
 * box step by step, so each element is placed in the space the earlier ones leave. The back key
 * acts as the close button.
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
import com.QualaLor.BallWorlds.ui.ShadowText;

import org.andengine.util.adt.align.HorizontalAlign;

public class BuyGodmodeScene extends OverlayScreen {
	private Sprite2 icon;
	private ShadowText messageText;

	private Button closeButton;
	private Button buyButton;

	public BuyGodmodeScene(LayeredScene parentScreen) {
		super(parentScreen);
	}

	@Override
	public void refresh() {
		super.refresh();
		setBackgroundEnabled(false);

		Sprite2 bg = TextureAssets.getTexture("screens/menu/buy/godmode/background.png").createSprite();
		EntityPlacer.centerOn(bg, sceneData);
		bg.setIgnoreUpdate(true);
		this.attachChild(bg);
		
		float pad = 15f * ScreenConfig.scale;
		Bounds r = bg.getSceneBounds();

		closeButton = this.createLabelButton("screens/menu/buy/godmode/button_close.png");
		// Positions the close button using the background's full width and height as offsets.
		EntityPlacer.placeAtLeft(closeButton, r.getWidth(), r);
		EntityPlacer.placeAtBottom(closeButton, r.getHeight(), r);
		closeButton.attachTo(this);
		closeButton.setReleaseListener(new GodmodeBackListener(this));

		buyButton = this.createLabelButton("screens/menu/buy/godmode/button_buy.png");
		EntityPlacer.placeBottom(buyButton, pad, r);
		EntityPlacer.centerHorizontally(buyButton, r);
		buyButton.attachTo(this);
		buyButton.setReleaseListener(new GodmodeBuyListener(this));

		ShadowText buyButtonText = new ShadowText(FontRegistry.fontItalic30, AppContext.getString(R.string.buy_godmode_button));
		EntityPlacer.centerOn(buyButtonText, EntityPlacer.localBoundsOf(buyButton));
		buyButtonText.setHorizontalAlign(HorizontalAlign.CENTER);
		buyButton.attachChild(buyButtonText);
		// From here r ends a pad above the buy button.
		r.bottom = buyButton.getSceneBounds().top - pad;

		icon = TextureAssets.getTexture("screens/menu/buy/godmode/icons.png").createSprite();
		// Offsets the icon by four fifths of its own height from r's bottom edge.
		EntityPlacer.placeAtBottom(icon, icon.getSceneBounds().getHeight() / 5 * 4, r);
		EntityPlacer.centerHorizontally(icon, r);
		this.attachChild(icon);

		// The message gets the band between the icon and the buy button and is centered in it.
		r.top = icon.getSceneBounds().bottom + pad;
		messageText = new ShadowText(FontRegistry.fontRegular30, AppContext.getString(R.string.buy_godmode_message));
		messageText.setHorizontalAlign(HorizontalAlign.CENTER);
		EntityPlacer.centerOn(messageText, r);
		this.attachChild(messageText);
	}


	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closeButton.notifyListeners();
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}
}
