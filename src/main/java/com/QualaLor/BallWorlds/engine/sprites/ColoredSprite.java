package com.QualaLor.BallWorlds.engine.sprites;

import com.QualaLor.BallWorlds.AppContext;
import com.badlogic.gdx.math.MathUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.DrawMode;
import org.andengine.entity.primitive.Mesh;

/**
 * Represents a colored, circular sprite at position 0,0 with a given radius, segments and color (rgb)
 */
public class ColoredSprite extends Entity {

	private float red;
	private float green;
	private float blue;
	private float radius;
	private int segments = 45;

	public ColoredSprite(float radius, int segments, int red, int green, int blue) {
		this.radius = radius;
		this.segments = segments;
		// Color inputs from 0 to 255 map to the 0 to 1 range the mesh expects. Example: 255 gives
		// 1.
		this.red = red / 255f;
		this.green = green / 255f;
		this.blue = blue / 255f;
		createMesh();
	}
	 
	/**
	 * Creates a mesh with given radius and settings
	 */
	private void createMesh(){
		// Each segment gives one triangle: 3 vertices of 3 floats (x, y, z).
		int floatCount = segments * 3 * 3;
		// radiant falls by two steps per segment, so all segments together sweep 2π clockwise from
		// 2π. Each triangle spans one step.
		float step = MathUtils.PI2 / segments / 2f; //step corresponds to the arc between two of the points of the circle in radian (-> +/-)
		int counter = 0;
		float radiant = MathUtils.PI2; // full circle in radians
		float[] vertices = new float[floatCount];
		for (int i = 0; i < segments; i++) {
			vertices[counter++] = 0; //x
			vertices[counter++] = 0; //y
			vertices[counter++] = -1; //z
			vertices[counter++] = (float) (radius*Math.cos(radiant));
			vertices[counter++] = (float) (radius*Math.sin(radiant));
			vertices[counter++] = -1; //z	
			radiant -= step;
			vertices[counter++] = (float) (radius*Math.cos(radiant));
			vertices[counter++] = (float) (radius*Math.sin(radiant));
			vertices[counter++] = -1; //z	
			radiant -= step;
		}
		// vertices.length/3 is the vertex count, which is segments * 3.
		Mesh mesh = new Mesh(0, 0, vertices, vertices.length/3, DrawMode.TRIANGLES, AppContext.activity.getVertexBufferObjectManager());
		mesh.setRotationCenter(0, 0);
		mesh.setColor(red, green, blue);
		this.attachChild(mesh);
	}

}
