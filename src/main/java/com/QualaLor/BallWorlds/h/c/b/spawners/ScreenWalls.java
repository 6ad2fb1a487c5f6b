/*
 * Encloses the scene in four static box bodies, one slab outside each edge. attachTo derives each
 * slab's bounds from the scene bounds, sizes a placeholder rectangle to them and builds a box body
 * from it. destroy removes the four bodies before the base teardown runs.
 */
package com.QualaLor.BallWorlds.h.c.b.spawners;

import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.PhysicsParams;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.game.scene.PhysicsScene;
import com.QualaLor.BallWorlds.level.objects.GameObject;
import com.QualaLor.BallWorlds.pool.RectPool;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScreenWalls extends GameObject {
	private Body bottomWall;
	private Body topWall;
	private Body leftWall;
	private Body rightWall;

	public ScreenWalls(PhysicsParams context, TextureHandle resources) {
		super(context, resources);
		setType(601);
	}

	@Override
	public void attachTo(PhysicsScene scene) {
		super.attachTo(scene);

		VertexBufferObjectManager vertexBufferObjectManager = scene.game.getVertexBufferObjectManager();
		Bounds sceneBounds = scene.sceneData;
		Bounds wall_bounds = RectPool.obtainCopy(sceneBounds);
		// The inset of -2000 on each side sets the outer limit of the walls. Each slab below
		// starts from this copy and moves one edge onto the matching scene edge, so the bottom
		// slab spans from the scene's bottom edge outward and across the full extended width.
		wall_bounds.inset(-2000, -2000);
		
		Bounds wall_bounds_tmp = RectPool.obtain();
		
		wall_bounds_tmp.set(wall_bounds);
		wall_bounds_tmp.top = sceneBounds.bottom;
		// The 1 by 1 rectangles only carry the geometry for createBoxBody and are not attached to
		// any layer here.
		Rectangle bottomRect = new Rectangle(0, 0, 1, 1, vertexBufferObjectManager);
		EntityPlacer.applyBounds(bottomRect, wall_bounds_tmp);
		
		wall_bounds_tmp.set(wall_bounds);
		wall_bounds_tmp.bottom = sceneBounds.top;
		Rectangle topRect = new Rectangle(0, 0, 1, 1, vertexBufferObjectManager);
		EntityPlacer.applyBounds(topRect, wall_bounds_tmp);

		wall_bounds_tmp.set(wall_bounds);
		wall_bounds_tmp.right = sceneBounds.left;
		Rectangle leftRect = new Rectangle(0, 0, 1, 1, vertexBufferObjectManager);
		EntityPlacer.applyBounds(leftRect, wall_bounds_tmp);

		wall_bounds_tmp.set(wall_bounds);
		wall_bounds_tmp.left = sceneBounds.right;
		Rectangle rightRect = new Rectangle(0, 0, 1, 1, vertexBufferObjectManager);
		EntityPlacer.applyBounds(rightRect, wall_bounds_tmp);

		// Both pooled rects are returned once the four rectangles have taken their bounds.
		RectPool.recycle(wall_bounds_tmp);
		RectPool.recycle(wall_bounds);
		
		fixtureDef = context.toFixtureDef();
		bottomWall = PhysicsFactory.createBoxBody(scene.physicsWorld, bottomRect, BodyType.StaticBody, fixtureDef);
		topWall = PhysicsFactory.createBoxBody(scene.physicsWorld, topRect, BodyType.StaticBody, fixtureDef);
		leftWall = PhysicsFactory.createBoxBody(scene.physicsWorld, leftRect, BodyType.StaticBody, fixtureDef);
		rightWall = PhysicsFactory.createBoxBody(scene.physicsWorld, rightRect, BodyType.StaticBody, fixtureDef);

		// Each wall body's user data points back to this object, so code reading a body's user
		// data finds it.
		bottomWall.setUserData(this);
		topWall.setUserData(this);
		leftWall.setUserData(this);
		rightWall.setUserData(this);
	}
	
	@Override
	public void destroy() {
		// The four bodies are held only in these fields, so they must be destroyed here.
		scene.physicsWorld.destroyBody(bottomWall);
		scene.physicsWorld.destroyBody(topWall);
		scene.physicsWorld.destroyBody(leftWall);
		scene.physicsWorld.destroyBody(rightWall);
		super.destroy();
	}

}
