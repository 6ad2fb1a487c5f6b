package com.QualaLor.BallWorlds.menu.modal;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.graphics.Bounds;
import com.QualaLor.BallWorlds.graphics.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.graphics.sprites.Sprite2;
import com.QualaLor.BallWorlds.display.ScreenConfig;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.OverlayScreen;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;

import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Overlay offering the godmode purchase. Layout works inward from the bottom of the background.
 */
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
		EntityPlacer.stretchIn(bg, sceneData);
		// The static background skips per-frame updates.
		bg.setIgnoreUpdate(true);
		this.attachChild(bg);
		
		float pad = 15f * ScreenConfig.scale;
		Bounds r = bg.getBounds();

		closeButton = this.createLabelButton("screens/menu/buy/godmode/button_close.png");
		EntityPlacer.setX(closeButton, r.getWidth(), r);
		EntityPlacer.setY(closeButton, r.getHeight(), r);
		closeButton.attachTo(this);
		closeButton.setReleaseListener(new GodmodeBackListener(this));

		buyButton = this.createLabelButton("screens/menu/buy/godmode/button_buy.png");
		EntityPlacer.stretchInset(buyButton, pad, r);
		EntityPlacer.centerIn(buyButton, r);
		buyButton.attachTo(this);
		buyButton.setReleaseListener(new GodmodeBuyListener(this));

		ShadowText buyButtonText = new ShadowText(FontRegistry.fontItalic30, AppContext.getString2(R.string.buy_godmode_button));
		EntityPlacer.stretchIn(buyButtonText, EntityPlacer.boundsOf(buyButton));
		buyButtonText.setHorizontalAlign(HorizontalAlign.CENTER);
		buyButton.attachChild(buyButtonText);
		// Everything placed later stays above the buy button, with a pad gap.
		r.bottom = buyButton.getBounds().top - pad;

		icon = TextureAssets.getTexture("screens/menu/buy/godmode/icons.png").createSprite();
		// The Y offset is four fifths of the icon's own height, e.g. 80 for a 100-tall icon.
		EntityPlacer.setY(icon, (float) (icon.getBounds().getHeight() / 5 * 4), r);
		EntityPlacer.centerIn(icon, r);
		this.attachChild(icon);

		// The message fills the band between the icon and the buy button.
		r.top = icon.getBounds().bottom + pad;
		messageText = new ShadowText(FontRegistry.fontRegular30, AppContext.getString2(R.string.buy_godmode_message));
		messageText.setHorizontalAlign(HorizontalAlign.CENTER);
		EntityPlacer.stretchIn(messageText, r);
		this.attachChild(messageText);
	}


	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back key closes the overlay the same way as the close button.
			closeButton.notifyListeners();
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}
}
