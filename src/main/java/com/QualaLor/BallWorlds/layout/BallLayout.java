/*
 * Lays out the checked balls of a world state as sprites and fits the group into the target area
 * given to the constructor. layoutBalls first returns the sprites of the earlier call to their
 * pools, then builds one sprite per checked ball, with an optional main sprite as its child. It
 * then scales the positions and sizes of all sprites by one factor and shifts them so their joint
 * center meets the center of the target area.
 */
package com.QualaLor.BallWorlds.layout;

import android.graphics.PointF;

import com.QualaLor.BallWorlds.g.ScaleUtil;
import com.QualaLor.BallWorlds.level.objects.GameObjectList;
import com.QualaLor.BallWorlds.level.objects.WorldState;
import com.QualaLor.BallWorlds.ball.physics.Ball;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.entity.Entity;

public class BallLayout extends Entity {

	/**
	 * The target area, copied in the constructor; layoutBalls reads it but never changes it.
	 */
	private Bounds bounds = new Bounds();

	public BallLayout(Bounds bounds) {

		this.bounds.set(bounds);
		// The layout is only rebuilt through layoutBalls, so per-frame updates are turned off.
		this.setIgnoreUpdate(true);
	}

	public void clearLayout() {

		this.detachChildren();
	}

	public void layoutBalls(WorldState worldState, float ballSize) {

		// Every child and its first sub-sprite came from a pool in an earlier call, so both go
		// back before the children are detached. recycle() detaches, so the loop runs backward.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			Sprite2 sprite = (Sprite2) this.getChildByIndex(i);
			if (sprite.getChildCount() > 0) {
				Sprite2 child = (Sprite2) sprite.getChildByIndex(0);
				child.recycle();
				child.detachSelf();
			}
			sprite.recycle();
		}
		clearLayout();

		int count = 0;
		// This local shadows the field: it holds the extent of the placed sprites, while
		// this.bounds stays the target area.
		Bounds bounds = new Bounds();

		GameObjectList objects = worldState.balls;
		for (int i = 0; i < objects.size(); i++) {

			Ball ball = (Ball) objects.get(i);

			// Unchecked balls get no sprite, so count tracks placed sprites rather than the list
			// index.
			if (ball.notChecked) {
				continue;
			}

			// Resources are loaded on first use, before a sprite is taken from them.
			if (!ball.resources.isLoaded()) {
				ball.resources.load();
			}

			Sprite2 sprite = ball.resources.obtainSprite();
			// Sets the sprite's scale to ballSize over its width, e.g. width 64 and ballSize
			// 32 gives 0.5.
			sprite.scaleSize(ballSize / sprite.getSceneBounds().getWidth());
			sprite.setPosition(ball.x, ball.y);
			this.attachChild(sprite);

			// The main sprite is attached to the ball sprite, so it follows the ball's position,
			// and it gets the same ball-size ratio against its own width.
			if (ball.getMainSpriteData() != null) {
				if (!ball.getMainSpriteData().isLoaded()) {
					ball.getMainSpriteData().load();
				}
				Sprite2 mainSprite = ball.getMainSpriteData().obtainSprite();
				mainSprite.setAnchorCenter(0, 0);
				mainSprite.scaleSize(ballSize / mainSprite.getSceneBounds().getWidth());

				sprite.attachChild(mainSprite);
			}

			// The first placed sprite seeds the extent and later ones widen it; top takes the
			// larger value and bottom the smaller.
			if (count == 0) {
				bounds.left = sprite.getSceneBounds().left;
				bounds.top = sprite.getSceneBounds().top;

				bounds.right = sprite.getSceneBounds().right;
				bounds.bottom = sprite.getSceneBounds().bottom;
			}
			else {
				bounds.left = Math.min(bounds.left, sprite.getSceneBounds().left);
				bounds.top = Math.max(bounds.top, sprite.getSceneBounds().top);

				bounds.right = Math.max(bounds.right, sprite.getSceneBounds().right);
				bounds.bottom = Math.min(bounds.bottom, sprite.getSceneBounds().bottom);
			}

			count++;
		}

		// With no placed sprites there is nothing to fit, and the layout stays empty.
		if (this.getChildCount() != 0) {
			float scale = ScaleUtil.fitScale(this.bounds.getWidth(), this.bounds.getHeight(),
					bounds.getWidth(), bounds.getHeight());

			for (int i = 0; i < this.getChildCount(); i++) {
				Sprite2 sprite = (Sprite2) this.getChildByIndex(i);
				// Positions are scaled about the origin as well as sizes, which moves the group;
				// the centering pass below undoes that shift.
				sprite.setPosition(sprite.getX() * scale, sprite.getY() * scale);
				sprite.scaleSize(scale);
				if (sprite.getChildCount() > 0) {
					((Sprite2) sprite.getChildByIndex(0)).scaleSize(scale);
				}
			}

			// The extent is measured again because scaling changed every sprite's scene bounds, so
			// the values from the first loop no longer apply.
			for (int i = 0; i < this.getChildCount(); i++) {
				Sprite2 sprite = (Sprite2) this.getChildByIndex(i);
				if (i == 0) {
					bounds.left = sprite.getSceneBounds().left;
					bounds.top = sprite.getSceneBounds().top;

					bounds.right = sprite.getSceneBounds().right;
					bounds.bottom = sprite.getSceneBounds().bottom;
				}
				else {
					bounds.left = Math.min(bounds.left, sprite.getSceneBounds().left);
					bounds.top = Math.max(bounds.top, sprite.getSceneBounds().top);

					bounds.right = Math.max(bounds.right, sprite.getSceneBounds().right);
					bounds.bottom = Math.min(bounds.bottom, sprite.getSceneBounds().bottom);
				}
			}
			// The offset between the two centers, e.g. target center x 400 and content center x
			// 250 give a shift of +150.
			PointF centered = new PointF(this.bounds.getCenterX() - bounds.getCenterX(),
					this.bounds.getCenterY() - bounds.getCenterY());

			for (int i = 0; i < this.getChildCount(); i++) {
				Sprite2 sprite = (Sprite2) this.getChildByIndex(i);
				sprite.setPosition(sprite.getX() + centered.x, sprite.getY() + centered.y);
			}
		}
	}
}
