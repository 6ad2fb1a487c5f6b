/*
 * Holds the density, elasticity and friction for a Box2D fixture and turns them into a FixtureDef
 * through AndEngine's PhysicsFactory. The copy constructor gives an independent set that can
 * change without touching the source.
 */
package com.QualaLor.BallWorlds.resources;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

public class PhysicsParams {
	public float density = 1.0f;
	public float elasticity = 0.0f;
	public float friction = 0.1f;

	public PhysicsParams(float density, float elasticity, float friction) {
		this.density = density;
		this.elasticity = elasticity;
		this.friction = friction;
	}

	public PhysicsParams(PhysicsParams other) {
		density = other.density;
		elasticity = other.elasticity;
		friction = other.friction;
	}

	public FixtureDef toFixtureDef() {
		return PhysicsFactory.createFixtureDef(density, elasticity, friction);
	}
}
