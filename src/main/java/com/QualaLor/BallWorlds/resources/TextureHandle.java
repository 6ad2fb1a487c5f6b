/*
 * Reference-counted texture for one PNG asset that picks an .hd.png variant on large screens when
 * one exists and hands out sprites, either newly built or from a pool. The constructor fixes the
 * path, and the size from TextureInfoRegistry. load builds and loads an atlas of exactly that size
 * on the first reference, and unload frees it at the last. Pooled sprites need the handle loaded,
 * because the pool exists only between the first load and the final unload.
 */
package com.QualaLor.BallWorlds.resources;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.loader.AssetListReader;
import com.QualaLor.BallWorlds.loader.TextureInfo;
import com.QualaLor.BallWorlds.loader.TextureInfoRegistry;
import com.QualaLor.BallWorlds.engine.sprites.ProgressBarSprite;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.exception.AndEngineRuntimeException;

public class TextureHandle {

	TextureRegion textureRegion;
	public int width;
	public int height;
	private BitmapTextureAtlas atlas;
	private int loadCount = 0;
	private TextureOptions options;
	private String assetPath;

	private GenericPool spritePool = null;

	private Boolean hdExists, standardExists;

	/*
	 * Конструкторы
	 */
	public TextureHandle(String texturePath) {
		this(texturePath, TextureOptions.BILINEAR);
	}

	public TextureHandle(String texturePath, TextureOptions options) {
		assetPath = texturePath;
		this.options = options;
		// Any path containing "particle" gets premultiplied-alpha bilinear options, overriding
		// whatever the caller passed.
		if (assetPath.contains("particle")) {
			this.options = TextureOptions.BILINEAR_PREMULTIPLYALPHA;
		}

		// на больших экранах берём .hd.png, если такой файл есть
		String hdPath = assetPath.replace(".png", ".hd.png");
		this.standardExists = AssetListReader.assetExists(AppContext.activity, assetPath);
		this.hdExists = AssetListReader.assetExists(AppContext.activity, hdPath);
		if (ScreenConfig.largeScreen) {
			if (hdExists) {
				assetPath = hdPath;
			} else {
				assetPath = texturePath;
			}
		} else {
			assetPath = texturePath;
		}
		// Width and height come from the registry entry for the path actually chosen, so HD and
		// standard variants each get their own size.
		TextureInfo info = TextureInfoRegistry.getInfo(assetPath);
		width = info.width;
		height = info.height;
		
	}

	private void resetSprite(Sprite2 sprite) {
		sprite.reset();
	}
	
	/*
	 * Разворачивание и свертывание
	 */

	public void load() {
		try {
			if (loadCount == 0) {
				// The atlas is exactly the image size, and the region sits at its origin.
				atlas = new BitmapTextureAtlas(AppContext.activity.getTextureManager(), width, height, options);
				this.textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, AppContext.activity, assetPath, 0, 0);
				AppContext.activity.getEngine().getTextureManager().loadTexture(atlas);
				spritePool = null;
				// A new pool for each first load keeps sprites built on an earlier, unloaded
				// region out of circulation.
				spritePool = new SpritePool(this);
			}
			loadCount++;
		} catch (Exception e) {
			throw new AndEngineRuntimeException("Ошибка загрузки текстуры", e);
		}
	}

	public void release() {
		unload(false);

	}

	public void unload(boolean force) {
		// Unloading when not loaded does nothing, and force drops every reference at once.
		if (atlas != null) {
			loadCount--;
			if (force || loadCount == 0) {
				AppContext.activity.getEngine().getTextureManager().unloadTexture(atlas);
				atlas = null;
				spritePool = null;
				loadCount = 0;
			}
		}
	}
	
	public boolean isLoaded(){
		return loadCount>0;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	/*
	 * Создание спрайтов
	 */

	public Sprite2 createSprite() {
		return createSpriteAt(0, 0);
	}

	/**
	 * Создает спрайт с текущими параметрами текстуры
	 */
	public Sprite2 createSpriteAt(float x, float y) {
		Sprite2 spr = new Sprite2(0, 0, textureRegion, AppContext.activity.getVertexBufferObjectManager());
		resetSprite(spr);
		spr.setPosition(x, y);
		// On a large screen without an HD file, the standard image is scaled up by
		// ScreenConfig.scale; a handle that uses the HD file needs no scaling.
		if (ScreenConfig.largeScreen && !hdExists) {
			spr.scaleSize(ScreenConfig.scale);
		}
		return spr;
	}

	/**
	 * Берёт спрайт из пула с текущими параметрами текстуры
	 */
	public Sprite2 obtainSprite() {
		return obtainSpriteAt(0, 0);
	}

	/**
	 * Берёт спрайт из пула с текущими параметрами текстуры
	 */
	public Sprite2 obtainSpriteAt(float x, float y) {
		// Requires the handle to be loaded, since spritePool is null otherwise. Recycled sprites
		// keep their last size, scale, anchor and tag, so each is reset here; unlike
		// createSpriteAt, no large-screen scale is applied.
		Sprite2 spr = (Sprite2) spritePool.obtainPoolItem();
		spr.textureHandle = this;
		spr.setSize(width, height);
		spr.setScale(1f);
		resetSprite(spr);
		spr.setPosition(x, y);
		spr.setAnchorCenter(0.5f, 0.5f);// спрайты центруем
		spr.setTag(0);
		spr.reset();
		return spr;
	}

	public ProgressBarSprite createRawSprite() {
		// Built fresh on each call, never pooled, and never scaled for large screens.
		ProgressBarSprite spr = new ProgressBarSprite(0, 0, textureRegion, AppContext.activity.getVertexBufferObjectManager());
		resetSprite(spr);
		return spr;
	}

	public void recycleSprite(Sprite2 sprite) {
		// Children are detached so that a reused sprite does not carry attachments from its
		// previous use.
		sprite.detachChildren();
		spritePool.recyclePoolItem(sprite);
	}

}
