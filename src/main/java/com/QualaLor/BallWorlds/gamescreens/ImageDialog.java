/*
 * Extends the message dialog with an optional square image under the text. When a texture is
 * given, refresh() adds the image at the panel bottom and refits the message into the space above
 * the image and the OK button. With a null texture the parent layout stays as it is. The Back key
 * is routed to the OK button.
 */
package com.QualaLor.BallWorlds.gamescreens;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.scene.MessageScreen;

import org.andengine.opengl.font.IFont;

/**
 * A dialog which shows an image
 */
public class ImageDialog extends MessageScreen {
	private TextureHandle texture;
	private Sprite2 image;
	
	public ImageDialog(LayeredScene host, String message, IFont font, TextureHandle texture) {
		super(host, message, font);
		
		this.texture = texture;
	}

	@Override
	public void refresh() {
		super.refresh();
		
		float margin = 10 * ScreenConfig.scale;
		Bounds messageSize = new Bounds(background.getSceneBounds());
		
		if(texture != null) {
			image = texture.createSprite();
			// A square side of 60 scaled by ScreenConfig.scaleValue, whatever the texture's own
			// size is.
			float imageWidth = ScreenConfig.scaleValue(60);
			float imageHeight = imageWidth;
			image.applySize(imageWidth, imageHeight);
			EntityPlacer.centerHorizontally(image, messageSize);
			EntityPlacer.placeBottom(image, margin, messageSize);
			attachChild(image);
			
			// The text box bottom is the larger of the two top edges, and the scale is reset to 1
			// before the text is refitted.
			messageSize.bottom = Math.max(okButton.getSceneBounds().top, image.getSceneBounds().top);
			messageText.setScale(1);
			messageText.fitToBox(messageSize.getWidth(), messageSize.getHeight());
			EntityPlacer.centerOn(messageText, messageSize);
		}
	}
	
	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		boolean consume = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			okButton.notifyListeners();
			consume = true;
			break;
		}
		
		return consume;
	}
}
