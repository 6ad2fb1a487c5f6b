/*
 * Static helpers that measure an entity's extent and move it relative to a Bounds rectangle, plus
 * helpers that fade or set alpha across an entity tree. Extents come from Sprite2 or TouchableText
 * when the shape is one, otherwise from its position, size and scale with the position taken as
 * the centre. The place methods rely on that centre convention, setting x or y from a bounds edge
 * plus or minus half the entity's scaled size, and align dispatches to them per axis. The bounds
 * methods return two shared static objects, so a result must be read or copied before the next
 * call.
 */
package com.QualaLor.BallWorlds.engine.sprites;

import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.engine.listeners.EntityVisitor;
import com.QualaLor.BallWorlds.ui.TouchableText;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.shape.Shape;

public class EntityPlacer {

	/**
	 * Single instances reused by sceneBoundsOf and localBoundsOf; every call overwrites them in
	 * place, including calls made indirectly through halfWidthOf and halfHeightOf.
	 */
	static private Bounds sceneBounds = new Bounds();
	static private Bounds localBounds = new Bounds();

	public static Bounds sceneBoundsOf (Shape entity) {
		if (entity instanceof Sprite2) {
			sceneBounds.set(((Sprite2) entity).getSceneBounds());
		}
		else if (entity instanceof TouchableText) {
			sceneBounds.set(((TouchableText)entity).getScaledBounds());
		} 
		else {
			// The fallback treats (x, y) as the centre: a 40-wide shape at x 100 with scale 2
			// spans 60 to 140.
			float halfWidth = entity.getWidth() * entity.getScaleX() * 0.5f;
			float halfHeight = entity.getHeight() * entity.getScaleY() * 0.5f;

			sceneBounds.left = entity.getX() - halfWidth;
			// Y grows upward here, so top is the centre plus half the height and bottom is the
			// centre minus it.
			sceneBounds.top = entity.getY() + halfHeight;
			sceneBounds.right = entity.getX() + halfWidth;
			sceneBounds.bottom = entity.getY() - halfHeight;
		}

		return sceneBounds;
	}

	private static float halfWidthOf (Shape entity) {
		return sceneBoundsOf(entity).getHalfWidth();
	}
	private static float halfHeightOf (Shape entity) {
		return sceneBoundsOf(entity).getHalfHeight();
	}

	/**
	 * Only descendants receive the alpha; the entity passed in keeps its own value.
	 */
	public static void setAlpha (Entity entity, float value) {
		visitChildren (entity, new AlphaVisitor(value));
	}

	/**
	 * Every descendant gets its own fade modifier, while the entity itself is neither faded nor
	 * hidden.
	 */
	public static void setVisible (Entity entity, boolean visible) {
		visitChildren (entity, new FadeVisitor(visible));
	}

	/**
	 * Calls the given visitor for each child of the given entity. If a child
	 * has children of its own, they are visited before that child.
	 */
	public static void visitChildren (IEntity entity, EntityVisitor visitor) {
		// The entity passed in is never visited itself, only the nodes below it, each subtree
		// being finished before its own root.
		for (int i = 0; i < entity.getChildCount(); i++) {
			if (entity.getChildByIndex(i).getChildCount() > 0) {
				visitChildren(entity.getChildByIndex(i), visitor);
			}
			visitor.visit(entity.getChildByIndex(i));
		}
	}

	public static void fade (IEntity entity, boolean visible) {
		fade(entity, visible, 0.17f);
	}

	/**
	 * Visible ramps alpha 0 to 1 over time seconds, otherwise 1 to 0; the modifier classes also
	 * switch visibility at the start or the end.
	 */
	public static void fade (IEntity entity, boolean visible, float time) {
		AlphaModifier modifier;
		if (visible) {
			modifier = new FadeInModifier(time, 0, 1, entity);
		}
		else {
			modifier = new FadeOutModifier(time, 1, 0, entity);
		}
		// Removed from the entity once finished, so repeated fades do not pile up spent modifiers.
		modifier.setAutoUnregisterWhenFinished(true);
		entity.registerEntityModifier(modifier);
	}

	public static void alignCenter (Shape child, float offsetX, float offsetY, Bounds bounds) {
		align(child, offsetX, offsetY, bounds, HAlign.CENTER, VAlign.CENTER);
	}

	public static void alignLeftBottom (Shape child, float offsetX, float offsetY, Bounds bounds) {
		align(child, offsetX, offsetY, bounds, HAlign.LEFT, VAlign.BOTTOM);
	}

	public static void alignRightBottom (Shape child, float offsetX, float offsetY, Bounds bounds) {
		align(child, offsetX, offsetY, bounds, HAlign.RIGHT, VAlign.BOTTOM);
	}

	public static void alignLeftTop (Shape child, float offsetX, float offsetY, Bounds bounds) {
		align(child, offsetX, offsetY, bounds, HAlign.LEFT, VAlign.TOP);
	}

	public static void alignRightTop (Shape child, float offsetX, float offsetY, Bounds bounds) {
		align(child, offsetX, offsetY, bounds, HAlign.RIGHT, VAlign.TOP);
	}

	/**
	 * For LEFT, RIGHT, TOP and BOTTOM the offset pushes the entity inward from the chosen edge.
	 */
	public static void align (Shape child, float offsetX, float offsetY, Bounds bounds, HAlign horizontal, VAlign vertical) {
		switch (horizontal) {
			case LEFT:
				placeLeft (child, offsetX, bounds);
				break;
			case CENTER:
				placeAtLeft(child, offsetX, bounds);
				break;
			case RIGHT:
				placeRight (child, offsetX, bounds);
				break;
		}
		switch (vertical) {
			case TOP:
				placeTop (child, offsetY, bounds);
				break;
			case CENTER:
				placeAtBottom(child, offsetY, bounds);
				break;
			case BOTTOM:
				placeBottom (child, offsetY, bounds);
				break;
		}
	}

	/**
	 * Left edge plus half the scaled width plus offset: bounds.left 0, width 100 and offset 10
	 * give x 60, leaving the entity's left edge 10 inside.
	 */
	public static void placeLeft (Shape entity, float offset, Bounds bounds) {
		entity.setX(bounds.left + halfWidthOf(entity) + offset);
	}

	public static void applyBounds (Shape entity, Bounds bounds) {
		entity.setX(bounds.getCenterX());
		entity.setY(bounds.getCenterY());
		entity.setSize(bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * Local bounds start at 0, so the child is centred in the container's own coordinate space, as
	 * suits a child attached to it.
	 */
	public static void centerOnShape (Shape child, Shape container) {
		centerOn(child, localBoundsOf(container));
	}

	/**
	 * Unscaled size measured from the origin, unlike sceneBoundsOf; the result is the shared
	 * localBounds object.
	 */
	public static Bounds localBoundsOf (Shape entity) {
		if (entity instanceof Sprite2) {
			localBounds.set(((Sprite2)entity).getLocalBounds());
		}
		else if (entity instanceof TouchableText) {
			localBounds.set(((TouchableText)entity).getBounds());
		}
		else {
			localBounds.left = 0;
			localBounds.right = entity.getWidth();
			localBounds.bottom = 0;
			localBounds.top = entity.getHeight();
		}

		return localBounds;
	}

	// place at center of x axis inside bounds
	public static void centerHorizontally (Shape child, Bounds bounds) {
		// With the offset equal to half the bounds width, x lands on the bounds' centre, which is
		// where the entity's centre goes.
		placeAtLeft(child, bounds.getHalfWidth(), bounds);
	}

	// place at center of y axis inside bounds
	public static void centerVertically (Shape child, Bounds bounds) {
		placeAtBottom(child, bounds.getHalfHeight(), bounds);
	}

	/**
	 * Mirror of placeLeft: the offset moves the entity inward from the right edge.
	 */
	public static void placeRight (Shape child, float offset, Bounds bounds) {
		child.setX(bounds.right - halfWidthOf(child) - offset);
	}

	/**
	 * Positive when the entity's bottom edge sits above bounds.bottom, negative when it hangs
	 * below.
	 */
	public static float bottomDelta (Shape entity, Bounds bounds) {
		Bounds entityBounds = sceneBoundsOf(entity);
		return entityBounds.bottom - bounds.bottom;
	}

	/**
	 * Top edge minus half the scaled height minus offset, so the entity's top sits offset below
	 * bounds.top.
	 */
	public static void placeTop (Shape entity, float offset, Bounds bounds) {
		entity.setY(bounds.top - halfHeightOf(entity) - offset);
	}

	public static void placeBottom (Shape entity, float offset, Bounds bounds) {
		// Bottom edge plus half the scaled height plus offset, so the entity's bottom sits offset
		// above bounds.bottom.
		entity.setY(bounds.bottom + halfHeightOf(entity) + offset);
	}

	public static void centerOn (Shape entity, Bounds bounds) {
		centerHorizontally(entity, bounds);
		centerVertically(entity, bounds);
	}

	public static void placeAtLeft (Shape entity, float offset, Bounds bounds) {
		entity.setX(bounds.left + offset);
	}

	public static void placeAtBottom (Shape entity, float offset, Bounds bounds) {
		entity.setY(bounds.bottom + offset);
	}

	/**
	 * Returns a scale about 10% larger, capped so the grown height adds no more than
	 * designHeight/20.
	 */
	public static float fitScale (Shape entity) {
		float grownScale = entity.getScaleX() * 1.1f;
		// Extra size that a 10% grow would add, on the larger of width and height.
		float growth = Math.max(sceneBoundsOf(entity).getWidth() * 1.1f - sceneBoundsOf(entity).getWidth(), sceneBoundsOf(entity).getHeight() * 1.1f - sceneBoundsOf(entity).getHeight());
		float maxGrowth = ScreenConfig.designHeight / 20f;
		if (growth < maxGrowth) {
			return grownScale;
		}
		else {
			// Example with scale 1, 1000 by 800 and a limit of 40: growth is 100, so the result is
			// min(1.1, 840/800) = 1.05.
			return Math.min(grownScale, (sceneBoundsOf(entity).getHeight() + maxGrowth) / sceneBoundsOf(entity).getHeight());
		}
	}

}
