/*
 * Builds the forest world backdrop as children of this entity: a static background sprite fitted
 * to the camera, twenty randomly placed swaying decorations, four falling-leaf particle layers and
 * two swaying foreground trees. Children are attached in that order, so each group draws over the
 * one before it. The static fromLeft flag is the only link to ForestFallingItem. It is set before
 * each leaf layer is built and decides which side that layer's emitter covers: the first two
 * layers get true and the last two get false.
 */
package com.QualaLor.BallWorlds.background;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

public class ForestBackground extends BaseBackground
{

	public ForestBackground()
	{
		Sprite2 back = TextureAssets.getTexture("worlds/forest/background/background.png").createSprite();
		back.applyBounds(camera);
		// The backdrop carries no modifiers, so it is skipped during per-frame updates.
		back.setIgnoreUpdate(true);
		attachChild(back);


		// With an 800-wide camera, leftBound is 200 and rightBound is 600, so each decoration's x
		// falls in 200..799. Its y falls in 0..topBound-1.
		float leftBound = camera.getWidth()*0.25f;
		float rightBound = camera.getWidth() - leftBound;
		float topBound = camera.getHeight()*0.3f;
		for (int i = 0; i < 20; i++)
		{
			String item = "";
			// nextInt(2) returns only 0 or 1, and both values have a case, so item is never left
			// empty.
			switch (random.nextInt(2))
			{
			case 0:
				item = "worlds/forest/background/item01.png";
				break;
			case 1:
				item = "worlds/forest/background/item02.png";
				break;

			}

			Sprite2 decor = TextureAssets.getTexture(item).createSprite();
			
			// nextInt(60)+40 gives 40..99, so the scale is 0.40..0.99.
			decor.setScale(((float)(random.nextInt(60) + 40))/100.0f);

			// Each cycle swings from 0 to 60 degrees over 3..12 s and back over 2..6 s. Both
			// durations are drawn once per decoration.
			decor.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
							new RotationModifier(3.0f + random.nextInt(10),0.0f,60.0f),
							new RotationModifier(2.0f + random.nextInt(5),60.0f,0.0f)
							)));
			decor.setPosition(leftBound + random.nextInt((int)rightBound), 0.0f + random.nextInt((int)topBound));

			attachChild(decor);


		}



		//Particle Items

		fromLeft = true;
		// ForestFallingItem.createEmitter reads fromLeft while setupItem builds the layer. The
		// flag must therefore hold the wanted side before each setupItem call, not merely before
		// the attach.
		TextureHandle textureHandle1 = TextureAssets.getTexture("worlds/forest/background/item05.png");
		final BackgroundItem heavyLeaf = new ForestFallingItem(this,textureHandle1.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(heavyLeaf);
		attachChild(heavyLeaf.particleSystem);


		TextureHandle textureHandle2 = TextureAssets.getTexture("worlds/forest/background/item06.png");
		final BackgroundItem lightLeaf = new ForestFallingItem(this,textureHandle2.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(lightLeaf);
		attachChild(lightLeaf.particleSystem);


		fromLeft = false;

		TextureHandle textureHandle3 = TextureAssets.getTexture("worlds/forest/background/item07.png");
		final BackgroundItem heavyLeaf2 = new ForestFallingItem(this,textureHandle3.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(heavyLeaf2);
		attachChild(heavyLeaf2.particleSystem);


		TextureHandle textureHandle4 = TextureAssets.getTexture("worlds/forest/background/item08.png");
		final BackgroundItem lightLeaf2 = new ForestFallingItem(this,textureHandle4.getTextureRegion(),AppContext.activity.getVertexBufferObjectManager());
		setupItem(lightLeaf2);
		attachChild(lightLeaf2.particleSystem);
		
		//foreground items

       
		Sprite2 tree1 = TextureAssets.getTexture("worlds/forest/background/item03.png").createSprite();
		// tree1 sways between -10 and 20 degrees, taking 5 s out and 7 s back, a 12 s cycle. It is
		// offset by 40% of its own size from the origin.
		tree1.setRotationCenter(0.2f, 0.2f);
		tree1.setPosition(tree1.getSceneBounds().getWidth()*0.4f, tree1.getSceneBounds().getHeight()*0.4f);
		tree1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(5.0f, -10.0f,20.0f),
				new RotationModifier(7.0f, 20.0f,-10.0f)				
				)));
		attachChild(tree1);
		Sprite2 tree2 = TextureAssets.getTexture("worlds/forest/background/item04.png").createSprite();
		tree2.setRotationCenter(0.8f, 0.2f);
		// tree2 mirrors tree1 from the right edge: its x is the camera width less 40% of its own
		// width. Its sway of -5..10 degrees runs on an 8 s cycle.
		tree2.setPosition(camera.getWidth()-tree2.getSceneBounds().getWidth()*0.4f, tree2.getSceneBounds().getHeight()*0.4f);
		tree2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new RotationModifier(3.0f, -5.0f,10.0f),
				new RotationModifier(5.0f, 10.0f,-5.0f)				
				)));

		attachChild(tree2);
		
	}

	/**
	 * The flag is static, so all instances share it, and it is left false once the constructor
	 * finishes. A ForestFallingItem built later without resetting the flag takes the emitter
	 * centered at 0.2 of the width.
	 */
	static boolean fromLeft = true;
}
