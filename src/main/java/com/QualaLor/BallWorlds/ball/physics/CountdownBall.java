/*
 * A timed ball that also counts down by itself. update adds frame time and marks the ball placed
 * once duration seconds have passed. Meanwhile a digit label follows the sprite, showing the whole
 * seconds left. The duration is saved as "time" and defaults to 1.
 */
package com.QualaLor.BallWorlds.ball.physics;

import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.ui.TouchableText;
import com.QualaLor.BallWorlds.g.JsonHelper;

import org.andengine.util.adt.align.HorizontalAlign;
import org.json.JSONException;
import org.json.JSONObject;

public class CountdownBall extends TimedBall {
	/**
	 * Shockwave arms balls of this type as well, casting them to TimedBall.
	 */
	public static int countdownKindId = 202;

	public float duration = 1f;
	private float elapsed = 0;
	private TouchableText label;

	public CountdownBall(PhysicsParams context, TextureHandle bodyData) {
		super(context, bodyData);
		// Overrides the type TimedBall set. Shockwave checks for countdownKindId to treat this ball
		// as timed.
		super.setType(countdownKindId);
		duration = 1;
		notChecked = true;
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		elapsed += dt;
		// Ball.attachTo calls update(0) before the label exists, hence the null checks on label.
		if (elapsed >= duration && !isPlaced()) {
			setPlaced(true);
			if (label != null)
				label.setVisible(false);
		}
		if (label != null && label.isVisible()) {
			// Rounded up: duration 3 with elapsed 0.4 shows 3.
			int remaining = (int) Math.ceil(duration - elapsed);
			label.setText(String.valueOf(remaining));
			label.setPosition(sprite.getX(), sprite.getY());
			// Green and blue fade once less than 5 s remain; at 2.5 s left t is 0.5, a mid red.
			// Before that the label stays white.
			float t = Math.min(1, (duration - elapsed) / 5);
			label.setColor(1, t, t);
		}
	}

	@Override
	public void attachTo(PhysicsScene ppScene) {
		super.attachTo(ppScene);
		// The character set limits glyphs to digits, which is all the countdown ever writes.
		label = new TouchableText(FontRegistry.fontRegular20, "0", "0123456789");
		label.setHorizontalAlign(HorizontalAlign.CENTER);

		ppScene.contentLayer.attachChild(label);
		update(0);
	}

	@Override
	public void writeTo(JSONObject data) throws JSONException {
		super.writeTo(data);
		JsonHelper.putFloat(data, "time", duration);

	}

	@Override
	public void readFrom(JSONObject data) throws JSONException {
		super.readFrom(data);
		duration = JsonHelper.getFloat(data, "time", 1f);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		label.setVisible(visible);
	}

	@Override
	protected void hide() {
		super.hide();
		if (label != null)
			label.setVisible(false);
	}

	@Override
	public void destroy() {
		super.destroy();
		if (label != null) {
			label.detachSelf();
			label = null;
		}
	}
}
