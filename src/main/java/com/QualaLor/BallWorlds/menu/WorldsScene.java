/*
 * Builds the world-selection menu: one tile per registered world plus a trailing coming-soon tile,
 * laid out in a row between the caption and the back button. The constructor loads every tile
 * texture. refresh creates the caption, the back button and the tiles, each carrying a ButtonFlags
 * with its caption. onStart, which also runs when the inventory changes, recomputes each tile's
 * flags from purchases and from completion of the previous world, then redraws its badges.
 */
package com.QualaLor.BallWorlds.menu;

import android.view.KeyEvent;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.R;
import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.g.InventoryObserver;
import com.QualaLor.BallWorlds.g.ProductList;
import com.QualaLor.BallWorlds.g.ScaleUtil;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.pool.RectPool;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;
import com.QualaLor.BallWorlds.ui.TouchableText;
import com.QualaLor.BallWorlds.world.WorldList;
import com.QualaLor.BallWorlds.world.WorldRegistry;

import java.util.ArrayList;

import org.andengine.util.adt.align.HorizontalAlign;

public class WorldsScene extends LayeredScene implements InventoryObserver {
	MenuScene host;
	private WorldList worldList;
	/**
	 * Holds the world logos in registry order followed by the coming-soon image, so the last index
	 * is always the coming-soon tile.
	 */
	private ArrayList textures;
	private ArrayList tiles;
	private TouchableText captionLabel;
	private Button backButton;
	

	public WorldsScene(MenuScene host) {
		super(host);
		this.host = host;

		worldList = WorldRegistry.worlds;
		textures = new ArrayList();
		tiles = new ArrayList();
		loadTextures();
	}

	private void loadTextures() {
		for (int i = 0; i < worldList.size(); i++) {
			textures.add(worldList.get(i).textures.logo);
		}
		textures.add(TextureAssets.getTexture("screens/menu/worlds/logo_menu_coming_soon.png"));
		for (int i = 0; i < textures.size(); i++) {
			((TextureHandle) textures.get(i)).load();
		}
	}



	@Override
	public void refresh() {
		super.refresh();
		setBackgroundEnabled(false);
		// Sends rising values through sendMessage as building proceeds: 0 here, 10 once the tile
		// area is known, one step per tile, and 100 at the end.
		sendMessage(0, "");

		Bounds sceneBounds = new Bounds(this.sceneData);
		float pad = 15f * ScreenConfig.scale;

		captionLabel = new ShadowText(FontRegistry.fontItalic60, AppContext.getString(R.string.worlds_caption));
		EntityPlacer.centerOn(captionLabel, sceneBounds);
		EntityPlacer.placeTop(captionLabel, pad, sceneBounds);
		this.attachChild(captionLabel);

		backButton = createLabelButton("screens/menu/worlds/button_back.png");
		EntityPlacer.alignLeftBottom(backButton, pad, pad, sceneBounds);
		backButton.attachTo(this);
		backButton.setReleaseListener(new BackButtonListener(this));

		// calculate clip bounds.
		sceneBounds.top = captionLabel.getScaledBounds().bottom;
		sceneBounds.left += pad;
		sceneBounds.right -= pad;
		// The band ends at the back button's top, so this must run after that button is placed.
		sceneBounds.bottom = backButton.getSceneBounds().top;
		sendMessage(10, "");

		float spacing = 3f * ScreenConfig.scale;
		// The band's width is shared equally after removing the gaps. With a 1000-unit band, four
		// textures and scale 1, each tile gets (1000 - 3*3)/4 = 247.75.
		float thumbWidth = (sceneBounds.getWidth() - (textures.size() - 1) * spacing)/textures.size();
		float thumbHeight = sceneBounds.getHeight();

		for (int i = 0; i < textures.size(); i++) {
			Button b = createButton((TextureHandle) textures.get(i));

			boolean comingSoonTile = (i == textures.size() - 1);
			b.setScale(ScaleUtil.fitScale(thumbWidth, thumbHeight, b.getSceneBounds().getWidth(), b.getSceneBounds().getHeight()));

			if (!comingSoonTile) {
				// Tags are 1-based world numbers, and WorldTileListener subtracts one to get the
				// index. The coming-soon tile gets -1.
				b.setTag(i + 1);
			} else {
				b.setTag(-1);
			}
			
			// Each tile starts one thumb width plus a gap after the previous one, so tile 1 in the
			// example starts at 250.75.
			EntityPlacer.placeLeft(b,(thumbWidth + spacing)* i, sceneBounds);
			EntityPlacer.centerVertically(b, sceneBounds);
			
			ButtonFlags flags = new ButtonFlags(this);
			b.setUserData(flags);

			Bounds worldCaptionBounds = RectPool.obtainCopy(EntityPlacer.localBoundsOf(b));
			// Spaces become line breaks, so each word sits on its own line. The text is then
			// fitted into 85% by 95% of the tile.
			String combinedText = comingSoonTile ? AppContext.getString(R.string.worlds_coming_soon).replace(" ", "\n")
					: worldList.get(i).name.replace(" ", "\n");
			flags.caption = new ShadowText(FontRegistry.fontItalic35, combinedText);

			flags.caption.setHorizontalAlign(HorizontalAlign.CENTER);
			flags.caption.setLeading(-10);
			flags.caption.fitToBox(EntityPlacer.localBoundsOf(b).getWidth() * .85f, EntityPlacer.localBoundsOf(b).getHeight() * 0.95f);
			EntityPlacer.centerOn(flags.caption, worldCaptionBounds);
			b.attachChild(flags.caption);
			RectPool.recycle(worldCaptionBounds);

			b.attachTo(this);
			b.setReleaseListener(new WorldTileListener(this, this));
			tiles.add(b);
			sendMessage(100f / textures.size() * (i + 1), "");
		}
		sendMessage(100, "");
	}

	

	@Override
	public void onInventoryChanged(ProductList lastList) {
		onStart();
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			backButton.notifyListeners();
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

	@Override
	public void clearChildScene() {
		super.clearChildScene();
		Analytics.trackPage("Menu / WorldsScene");
	}

	@Override
	public void onStart() {
		super.onStart();

		float pad = 15f * ScreenConfig.scale;
		boolean previousUnlocked = true;

		for (int i = 0; i < tiles.size(); i++) {
			Button b = (Button) tiles.get(i);
			ButtonFlags flags = (ButtonFlags) b.getUserData();

			// Removes every child except the caption, walking backwards so indices stay valid.
			// This keeps repeated runs from stacking badges.
			for (int j = b.getChildCount() - 1; j >= 0; j--) {
				if (b.getChildByIndex(j) != flags.caption) {
					b.getChildByIndex(j).detachSelf();
				}
			}

			// selectedFlag marks the coming-soon tile, and hiddenFlag holds whether the preceding
			// world is finished (true for the first tile). pressedFlag is set on the first two
			// tiles, and enabledFlag is set when premium is owned.
			flags.selectedFlag = (i == textures.size() - 1);
			flags.hiddenFlag = previousUnlocked;
			flags.pressedFlag = i < 2;
			flags.enabledFlag = false;
			if(AppContext.activity.billingHelper.products.findProduct(AppContext.activity.premiumSku).owned){
				flags.enabledFlag = true;
			}
			// With godmode owned, visibleFlag follows the completion chain alone. Without it, only
			// the first two tiles can open through the chain. Tile 0 is always open.
			flags.visibleFlag = false;
			if(AppContext.activity.billingHelper.products.findProduct(AppContext.activity.godmodeSku).owned){
				if(previousUnlocked) flags.visibleFlag = true;
			}else{
				if((previousUnlocked && flags.pressedFlag)) flags.visibleFlag = true;
			}
			if(i == 0) flags.visibleFlag = true;
			
			Bounds tileBounds = RectPool.obtainCopy(EntityPlacer.localBoundsOf(b));
			if (!flags.selectedFlag) {
				// Open tiles show total time at the top and level progress at the bottom, while
				// closed ones show only a lock.
				if (flags.enabledFlag || flags.visibleFlag) {
					Sprite2 timeBg = TextureAssets.getTexture("screens/menu/worlds/time_background.png").createSprite();
					EntityPlacer.centerOn(timeBg, tileBounds);
					EntityPlacer.placeTop(timeBg, pad, tileBounds);
					b.attachChild(timeBg);

					float iconPad = pad / 4;
					Bounds timeBounds = RectPool.obtainCopy(EntityPlacer.localBoundsOf(timeBg));

					Sprite2 timeIcon = TextureAssets.getTexture("screens/menu/worlds/time_icon_white.png").createSprite();
					EntityPlacer.centerVertically(timeIcon, timeBounds);
					EntityPlacer.placeLeft(timeIcon, iconPad, timeBounds);
					timeBg.attachChild(timeIcon);
					timeBounds.left = iconPad + timeIcon.getSceneBounds().right;
					
					ShadowText timeLabel = new ShadowText(FontRegistry.fontItalic20, worldList.get(i).levels.getTotalTimeText(), "100:10:15");
					timeLabel.setHorizontalAlign(HorizontalAlign.CENTER);
					EntityPlacer.centerOn(timeLabel, timeBounds);
					timeBg.attachChild(timeLabel);
					RectPool.recycle(timeBounds);

					tileBounds.top = timeBg.getSceneBounds().bottom + pad;

					Sprite2 countBg = TextureAssets.getTexture("screens/menu/worlds/levels_count_background.png").createSprite();
					EntityPlacer.centerOn(countBg, tileBounds);
					EntityPlacer.placeBottom(countBg, pad, tileBounds);
					b.attachChild(countBg);
					ShadowText countLabel = new ShadowText(FontRegistry.fontItalic20, worldList.get(i).levels.getProgressText(), "100/100");
					EntityPlacer.centerOn(countLabel, EntityPlacer.localBoundsOf(countBg));
					countBg.attachChild(countLabel);
					tileBounds.bottom = countBg.getSceneBounds().top - pad;
				} else {
					Sprite2 lockIcon = TextureAssets.getTexture("screens/menu/worlds/lock_icon.png").createSprite();
					EntityPlacer.centerOn(lockIcon, tileBounds);
					EntityPlacer.placeBottom(lockIcon, pad, tileBounds);
					b.attachChild(lockIcon);
				}
			}

			RectPool.recycle(tileBounds);

			// The coming-soon tile has no world entry, so it passes the previous value on instead
			// of reading completion.
			previousUnlocked = (flags.selectedFlag ? previousUnlocked : worldList.get(i).levels.isAllCompleted());
		}
	}

}
