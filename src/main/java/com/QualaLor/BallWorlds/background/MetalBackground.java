/*
 * Builds the metal world backdrop from sprites only, with no particle layers. The layers are a
 * static background fitted to the camera, one spinning gear-like decoration near a corner, five
 * spinning decorations at fixed fractions of the camera size, and an overlay placed at the
 * left-bottom. Every position comes from widthOf and heightOf, so the layout scales with the
 * camera.
 */
package com.QualaLor.BallWorlds.background;

import android.graphics.PointF;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;

import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

public class MetalBackground extends BaseBackground
{
	

	public MetalBackground()
	{
		
		Sprite2 back = TextureAssets.getTexture("worlds/metal/background/background.png").createSprite();
		back.applyBounds(camera);
		back.setIgnoreUpdate(true);
		attachChild(back);

		{
			Sprite2 decor = TextureAssets.getTexture("worlds/metal/background/item01.png").createSprite();
			decor.setRotation(random.nextInt(360));
			// widthOf and heightOf multiply the camera size, so on an 800x480 camera this point is
			// (720, 48).
			EntityPlacer.alignCenter(decor, widthOf(0.9f),heightOf(0.1f),camera);
			decor.registerEntityModifier(new LoopEntityModifier(
					new RotationModifier(5.0f, 0.0f,360.0f)
					));

			attachChild(decor);
		}
		// One PointF is reused across iterations. Both switches cover every i from 0 to 4, so item
		// and p are always set before use.
		PointF p = new PointF();

		for (int i = 0; i < 5; i++)
		{
			String item = "";
			switch(i)
			{
			case 0:
				item = "worlds/metal/background/item02.png";
				break;
			case 1:
				item = "worlds/metal/background/item03.png";
				break;
			case 2:
				item = "worlds/metal/background/item04.png";
				break;
			case 3:
				item = "worlds/metal/background/item05.png";
				break;
			case 4:
				item = "worlds/metal/background/item06.png";
				break;

			}
			
			switch(i)
			{
			case 0:
				// On an 800x480 camera this point is (560, 288).
				p.set(widthOf(0.7f),heightOf(0.6f));
				break;
			case 1:
				p.set(widthOf(0.4f),heightOf(0.7f));
				break;
			case 2:
				p.set(widthOf(0.2f),heightOf(0.3f));
				break;
			case 3:
				p.set(widthOf(0.85f),heightOf(0.65f));
				break;
			case 4:
				p.set(widthOf(0.55f),heightOf(0.3f));
				break;

			}

			Sprite2 decor = TextureAssets.getTexture(item).createSprite();
			
			// The spin period is 5..24 s, chosen per sprite. Case 0 turns from 0 to 360 and case 1
			// turns the other way, each with an even chance.
			switch(random.nextInt(2))
			{
			case 0:
			decor.registerEntityModifier(new LoopEntityModifier(
					new RotationModifier(5.0f + random.nextInt(20), 0.0f,360.0f)
					));
				break;
			case 1:
				decor.registerEntityModifier(new LoopEntityModifier(
						new RotationModifier(5.0f + random.nextInt(20), 360.0f,0.0f)
						));
					break;
			}

			EntityPlacer.alignCenter(decor, p.x,p.y, camera);
			attachChild(decor);
		}

		{
			// Attached last, so it draws over every decoration.
			Sprite2 overlayItem1 = TextureAssets.getTexture("worlds/metal/background/item_overlay1.png").createSprite();
			EntityPlacer.alignLeftBottom(overlayItem1, 0,0, camera);

			attachChild(overlayItem1);
		}
	}
}
