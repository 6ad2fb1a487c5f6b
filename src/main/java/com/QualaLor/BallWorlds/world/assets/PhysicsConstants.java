/*
 * Builds the world's PhysicsParams materials from the float fields density, restitutionZero and
 * friction: the constructor calls initAll, which makes wall, ground, ball and box materials in
 * that order, and the box step derives triangleMaterial, staticMaterial and planet from
 * boxMaterial.
 */
package com.QualaLor.BallWorlds.world.assets;

import com.QualaLor.BallWorlds.resources.PhysicsParams;

public class PhysicsConstants {

	public PhysicsParams wallMaterial;
	
	public PhysicsParams groundMaterial;
	
	public PhysicsParams ballMaterial;
	public PhysicsParams ballMaterialCopy;
	
	public PhysicsParams boxMaterial;
	public PhysicsParams boxMaterialCopy;
	public PhysicsParams triangleMaterial;
	public PhysicsParams staticMaterial;
	public PhysicsParams planet;
	
	/**
	 * Field initializers run before the constructor body, so these defaults are already set when
	 * initAll reads them.
	 */
	public float density = 1, restitutionZero = 0, 
			   friction = 0.1f,
			   elasticity = 0.4f, bounciness = 0.3f,
			   angularDamping = 1;
	
	public PhysicsConstants() {
		initAll();
	}
	
	private void initWalls() {
		wallMaterial = new PhysicsParams(density, restitutionZero, friction);
	}
	
	/**
	 * Each call reassigns all nine material fields, so changing density or friction and calling
	 * again rebuilds them with the new values.
	 */
	public void initAll() {
		initWalls();
		initGroundMaterial();
		initBallMaterials();
		initBoxMaterials();		
	}
	
	protected void initGroundMaterial() {
		groundMaterial = new PhysicsParams(density, restitutionZero, friction);
	}
	
	protected void initBallMaterials() {
		ballMaterial = new PhysicsParams(density, restitutionZero, friction);
		ballMaterialCopy = new PhysicsParams(ballMaterial);
	}
	
	protected void initBoxMaterials() {
		boxMaterial = new PhysicsParams(density, restitutionZero, friction);
		boxMaterialCopy = new PhysicsParams(boxMaterial);
		
		triangleMaterial = new PhysicsParams(boxMaterial);
		staticMaterial = new PhysicsParams(boxMaterial);
		planet = new PhysicsParams(boxMaterial);
	}
}
