/*
 * Overlay screen that shows a text message with one button that closes it. refresh builds the
 * layout in this order: a background centered on the scene, the button in the bottom-left corner
 * of the background, then the message wrapped and fitted into the space above the button. The Back
 * key goes through okButton.notifyListeners, so it reaches the same listeners as the button.
 */
package com.QualaLor.BallWorlds.scene;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;

import org.andengine.entity.text.AutoWrap;
import org.andengine.opengl.font.IFont;
import org.andengine.util.adt.align.HorizontalAlign;

public class MessageScreen extends OverlayScreen {

	private String message;
	private IFont font;

	protected Button okButton;
	protected Sprite2 background;
	protected ShadowText messageText;

	public MessageScreen(LayeredScene prev, String message, IFont font) {
		super(prev);
		this.message = message;
		this.font = font;
	}

	@Override
	public void refresh() {
		super.refresh();
		this.setBackgroundEnabled(false);

		// Built on each refresh and centered on the scene, with updates off because the background
		// never animates.
		background = TextureAssets.getTexture("screens/message/background.png").createSprite();
		EntityPlacer.centerOn(background, this.sceneData);
		this.background.setIgnoreUpdate(true);
		this.attachChild(background);

		// The margin grows with the screen scale, e.g. a scale of 2 gives 10.
		float margin = 5.0F * ScreenConfig.scale;

		// A separate Bounds object, so moving its bottom below leaves the background's own scene
		// bounds unchanged.
		Bounds bounds = new Bounds(background.getSceneBounds());

		okButton = this.createLabelButton("screens/message/button_yes.png");
		// The button is placed one margin in from the left and bottom edges of the background.
		EntityPlacer.placeLeft(okButton, margin, bounds);
		EntityPlacer.placeBottom(okButton, margin, bounds);
		okButton.attachTo(this);
		okButton.setReleaseListener(new BackButtonListener(this));

		// the message fills the space above the button
		bounds.bottom = okButton.getSceneBounds().top;

		messageText = new ShadowText(font, message);
		messageText.setHorizontalAlign(HorizontalAlign.CENTER);
		messageText.setAutoWrap(AutoWrap.WORDS);
		// The wrap width is the background width less one margin on each side, e.g. 300 wide with
		// margin 5 gives 290.
		messageText.setAutoWrapWidth(background.getSceneBounds().getWidth() - 2 * margin);
		// The text is then fitted into the area that remains above the button.
		messageText.fitToBox(bounds.getWidth(), bounds.getHeight());
		EntityPlacer.centerOn(messageText, bounds);

		this.attachChild(messageText);
	};

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				okButton.notifyListeners();
				ret = true;
				break;
		}
		return ret;
	}
}
