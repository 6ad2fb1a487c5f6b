/*
 * A delayed ball that counts down duration seconds from its first update, then marks itself placed
 * once and hides its number. attachTo creates the countdown label on the scene's HUD layer and
 * draws it at once. Each update after that moves the label to the sprite and recolours it, and
 * destroy detaches it. duration is read from the level model's time key and written back there.
 */
package com.QualaLor.BallWorlds.objects.bodies.timed;

import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.g.JsonHelper;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.ui.TouchableText;

import org.andengine.util.adt.align.HorizontalAlign;
import org.json.JSONException;
import org.json.JSONObject;

public class CountdownBox extends DelayedBall{
	public static int COUNTDOWN_TYPE_ID = 403;
	
	public float duration;
	
	private float elapsed;
	private TouchableText label;

	
	public CountdownBox(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		
		elapsed = 0;
		label = null;
		
		setType(COUNTDOWN_TYPE_ID);
		setFrozen(true);
		setActive(true);
		
		// One second by default; readFrom uses the same default when the time key is absent.
		duration = 1.0f;
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		
		elapsed += dt;
		// The isPlaced check means this happens only once, on the first frame that reaches
		// duration.
		if (elapsed >= duration && !isPlaced()) {	
			setPlaced(true);
			
			if (label != null) label.setVisible(false);
		}
		
		if (label != null && label.isVisible()) {
			// For example, duration 8 and elapsed 5.5 give ceil(2.5) = 3, and g = 0.5 gives the
			// colour (1, 0.5, 0.5).
			int number = (int) Math.ceil(duration - elapsed);
			label.setText(String.valueOf(number));
			// Moved left of the sprite position by a fifth of the label's width.
			label.setPosition(sprite.getPosX() - label.getScaledBounds().getWidth() * 0.2f, sprite.getPosY());
			
			//fades from white to red during the last five seconds
			float g = Math.min(1f, (duration - elapsed) / 5f);
			label.setColor(1f, g, g);
		}
	}

	@Override
	public void attachTo(PhysicsScene gamescene) {
		super.attachTo(gamescene);
		
		label = new TouchableText(FontRegistry.fontRegular20, "0", "0123456789");
		label.setHorizontalAlign(HorizontalAlign.CENTER);
		gamescene.hudLayer.attachChild(label);
		
		// A zero-length update makes the label show the full count before the first frame.
		update(0f);
	}


	@Override
	public void writeTo(JSONObject obj) throws JSONException {
		super.writeTo(obj);
		
		JsonHelper.putFloat(obj, "time", duration);
	}

	@Override
	public void readFrom(JSONObject obj) throws JSONException {
		super.readFrom(obj);
		
		duration = JsonHelper.getFloat(obj, "time", 1.0f);
		
	}
	
	@Override
	protected void hide() {
		super.hide();
		
		if (label != null) label.setVisible(false);
	}
	
	@Override
	public void destroy() {
		super.destroy();
		if (label != null) {
			label.detachSelf();
			// Set to null so that hide and update skip the label after destroy.
			label = null;
		}
	}
	
}
