/*
 * Builds the premium purchase modal with a background, a close button, a labelled buy button, an
 * icon with a worlds image beside it, and a message above the buy button. Bounds r shrinks as each
 * element is placed, so the order of steps decides where each one lands. The back key acts as the
 * close button.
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

public class BuyPremiumScene extends OverlayScreen {
	private Sprite2 icon;
	private ShadowText messageText;
	private Sprite2 worldsIcon;

	private Button closeButton;
	private Button buyButton;

	public BuyPremiumScene(LayeredScene parentScreen) {
		super(parentScreen);
	}

	@Override
	public void refresh() {
		super.refresh();
		setBackgroundEnabled(false);

		Sprite2 bg = TextureAssets.getTexture("screens/menu/buy/premium/background.png").createSprite();
		EntityPlacer.centerOn(bg, sceneData);
		bg.setIgnoreUpdate(true);
		this.attachChild(bg);
		
		float pad = 15f * ScreenConfig.scale;
		Bounds r = bg.getSceneBounds();

		closeButton = this.createLabelButton("screens/menu/buy/premium/button_close.png");
		EntityPlacer.placeAtLeft(closeButton, r.getWidth(), r);
		EntityPlacer.placeAtBottom(closeButton, r.getHeight(), r);
		closeButton.attachTo(this);
		closeButton.setReleaseListener(new PremiumBackListener(this));

		buyButton = this.createLabelButton("screens/menu/buy/premium/button_buy.png");
		EntityPlacer.placeBottom(buyButton, pad, r);
		EntityPlacer.centerHorizontally(buyButton, r);
		buyButton.attachTo(this);
		buyButton.setReleaseListener(new PremiumBuyListener(this));

		ShadowText buyButtonText = new ShadowText(FontRegistry.fontItalic30, AppContext.getString(R.string.buy_premium_button));
		EntityPlacer.centerOn(buyButtonText, EntityPlacer.localBoundsOf(buyButton));
		buyButtonText.setHorizontalAlign(HorizontalAlign.CENTER);
		buyButton.attachChild(buyButtonText);
		// r now ends a pad above the buy button.
		r.bottom = buyButton.getSceneBounds().top - pad;

		icon = TextureAssets.getTexture("screens/menu/buy/premium/icons.png").createSprite();
		// The icon sits a pad below the top of the remaining area.
		EntityPlacer.placeTop(icon, pad, r);
		EntityPlacer.centerHorizontally(icon, r);
		
		worldsIcon = TextureAssets.getTexture("screens/menu/buy/premium/worlds.png").createSprite();
		// The worlds image is placed against the whole screen area, using the icon's vertical
		// center and its left edge plus half its height. It therefore depends on the icon being
		// placed first.
		EntityPlacer.placeBottom(worldsIcon, icon.getSceneBounds().getCenterY(), sceneData);
		EntityPlacer.placeAtLeft(worldsIcon, icon.getSceneBounds().left + icon.getSceneBounds().getHeight()/2f, sceneData);
		// Attached before the icon, so the icon is drawn over it.
		this.attachChild(worldsIcon);
		this.attachChild(icon);

		// The message takes the band between the icon and the buy button, in a smaller font than
		// the godmode modal uses.
		r.top = icon.getSceneBounds().bottom + pad;
		messageText = new ShadowText(FontRegistry.fontItalic20, AppContext.getString(R.string.buy_premium_message));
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
