/*
 * Builds, on refresh, a paged grid of level buttons for the world held in the world field, which
 * must be set before refresh runs. refresh lays out the title, the two arrow buttons and one
 * LevelPage per 15 levels, and reports progress through sendMessage. The arrows call nextPage and
 * previousPage, and both go through showPage. onStart then rebuilds each button's overlays from
 * saved progress: a number, a time badge or a lock. pages and levelButtons are filled only by
 * refresh, so onStart finds no buttons before refresh has run.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.Analytics;
import com.QualaLor.BallWorlds.g.ScaleUtil;
import com.QualaLor.BallWorlds.g.ScreenConfig;
import com.QualaLor.BallWorlds.resources.Bounds;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.listeners.Callback;
import com.QualaLor.BallWorlds.engine.listeners.SceneCallback;
import com.QualaLor.BallWorlds.engine.sprites.EntityPlacer;
import com.QualaLor.BallWorlds.engine.sprites.LevelPage;
import com.QualaLor.BallWorlds.engine.sprites.Sprite2;
import com.QualaLor.BallWorlds.level.progress.LevelProgress;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.pool.RectPool;
import com.QualaLor.BallWorlds.scene.LayeredScene;
import com.QualaLor.BallWorlds.ui.Button;
import com.QualaLor.BallWorlds.ui.ShadowText;
import com.QualaLor.BallWorlds.world.World;

import java.util.ArrayList;

import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Level grid for one world, 15 levels per page in rows of 6, 5 and 4 cells. For example, 32 levels
 * give ceil(32 / 15) = 3 pages.
 */
public class LevelGridScene extends LayeredScene {
	private ShadowText titleText;
	private Button leftButton;
	private Button rightButton;
	private TextureHandle levelRegion;
	/**
	 * Read by refresh and never assigned in this class, so whoever creates the scene sets it
	 * first.
	 */
	World world;
	/**
	 * Used here only for its back button, whose right edge limits the grid margin.
	 */
	final LevelSelectScene parentScene;
	/**
	 * Raw list of LevelPage objects, one per 15 levels, in page order; showPage indexes it by
	 * currentPage.
	 */
	private ArrayList pages = new ArrayList();
	/**
	 * Raw list of every level Button across all pages, in level order, so a button's index here
	 * equals its tag.
	 */
	private ArrayList levelButtons = new ArrayList();
	/**
	 * Index into pages of the page on show; animateIn and animateOut act on that page only.
	 */
	private int currentPage = 0;

	public LevelGridScene(LevelSelectScene parentScene, LayeredScene parent) {
		super(parent);
		this.parentScene = parentScene;
	}

	/**
	 * Hides and freezes every page, then shows and unfreezes only pageIndex. The arrows hide at
	 * the first and last page. pageIndex must index an existing page; with no levels there are no
	 * pages and get throws.
	 */
	private void showPage(int pageIndex, boolean animate) {
		this.currentPage = pageIndex;
		for (int i = 0; i < this.pages.size(); i++) {
			((LevelPage) this.pages.get(i)).setVisible(false);
			((LevelPage) this.pages.get(i)).setIgnoreUpdate(true);
		}
		LevelPage page = (LevelPage) this.pages.get(this.currentPage);
		page.setVisible(true);
		page.setIgnoreUpdate(false);
		// Only the non-animated path plays the page's entry animation; the animated path uses
		// direct setVisible for the arrows.
		if (!animate) {
			page.animateIn(null);
		}
		if (animate) {
			this.leftButton.setVisible(this.currentPage > 0);
			this.rightButton.setVisible(this.currentPage < pages.size() - 1);
		} else {
			EntityPlacer.fade(this.leftButton, this.currentPage > 0);
			EntityPlacer.fade(this.rightButton,
					this.currentPage < pages.size() - 1);
		}
	}

	final void nextPage() {
		// Clamped so the right arrow on the last page stays on that page.
		showPage(Math.min(this.currentPage + 1, this.pages.size() - 1), false);
	}

	final void previousPage() {
		// Clamped so the left arrow on page 0 stays there.
		showPage(Math.max(this.currentPage - 1, 0), false);
	}

	@Override
	public void refresh() {
		super.refresh();
		setBackgroundEnabled(false);

		// Base spacing unit in scaled pixels; the title offset, the arrow insets and the cell pad
		// all derive from it.
		float buttonOffset = 15.0f * ScreenConfig.scale;

		this.leftButton = createLabelButton("screens/menu/levels/button_left.png");
		this.leftButton.attachTo(this);
		this.leftButton.setReleaseListener(new LeftPageClick(this));

		this.rightButton = createLabelButton("screens/menu/levels/button_right.png");
		this.rightButton.attachTo(this);
		this.rightButton.setReleaseListener(new RightPageClick(this));

		// Progress starts at 0 here and rises row by row in the loop below.
		sendMessage(0.0f, "");
		this.levelRegion = this.world.textures.levelButton;
		// The shared level texture is loaded only once, on the first refresh that finds it
		// unloaded.
		if (!this.levelRegion.isLoaded()) {
			this.levelRegion.load();
		}
		// Pooled copy of the scene rectangle, mutated freely below and recycled at the end.
		Bounds bounds = RectPool.obtainCopy(this.sceneData);

		this.titleText = new ShadowText(FontRegistry.fontItalic60,
				this.world.name);
		EntityPlacer.placeTop(this.titleText, buttonOffset, bounds);
		EntityPlacer.centerHorizontally(this.titleText, bounds);
		attachChild(this.titleText);

		// The grid area starts under the title; the arrows align to its top.
		bounds.top = this.titleText.getScaledBounds().bottom;
		// Because y grows upward, raising bottom lifts the lower edge by one buttonOffset and
		// leaves a margin at the foot.
		bounds.bottom += buttonOffset;
		EntityPlacer.placeTop(this.leftButton, 0, bounds);
		EntityPlacer.placeLeft(this.leftButton, buttonOffset, bounds);
		EntityPlacer.placeTop(this.rightButton, 0, bounds);
		EntityPlacer.placeRight(this.rightButton, buttonOffset, bounds);

		// Both margins clear the wider of the left arrow and the parent's back button, so the grid
		// stays centred.
		float backButtonX = Math.max(this.leftButton.getSceneBounds().right,
				this.parentScene.backButton.getSceneBounds().right);
		bounds.left = (backButtonX + buttonOffset);
		// For example, a width of 800, a backButtonX of 90 and an offset of 15 give left 105 and
		// right 695.
		bounds.right -= backButtonX + buttonOffset;

		Bounds levelBounds = RectPool.obtainCopy(bounds);
		// levels holds LevelProgress entries, which are cast on use below.
		int levelCount = this.world.levels.size();
		// Zero levels give zero pages; 15 matches the 6 + 5 + 4 cells per page.
		int pageCount = (int) Math.ceil(levelCount / 15.0f);
		// Square cells that fit a 5 x 3 grid. For example, a 500 x 240 area gives min(100, 80) =
		// 80.
		float cellSize = Math.min(bounds.getWidth() / 5,
				bounds.getHeight() / 3);
		// Re-centres the area to exactly 5 x 3 cells. Top is above bottom, so y grows upward.
		bounds.left = (bounds.getCenterX() - 5 * cellSize / 2.0f);
		bounds.right = (5 * cellSize / 2.0f + bounds.getCenterX());
		bounds.top = (bounds.getCenterY() + 3 * cellSize / 2.0f);
		bounds.bottom = (bounds.getCenterY() - 3 * cellSize / 2.0f);
		// Gap kept inside every cell edge, a quarter of buttonOffset.
		float pad = buttonOffset / 4.0f;
		int levelIndex = 0;

		for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			// Pages are child scenes of this grid and start hidden and frozen; showPage unhides
			// one of them.
			LevelPage page = new LevelPage(this);
			page.setBackgroundEnabled(false);
			addChildScene(page);

			page.setVisible(false);
			page.setIgnoreUpdate(true);
			this.pages.add(page);
			for (int row = 0; row < 3; row++) {
				// Ends the page early when the levels run out, so the last page may hold fewer
				// than 15 buttons.
				if (levelIndex >= levelCount) {
					break;
				}
				int colCount;

				// Row 0 has 6 cells, row 1 has 5 and row 2 has 4, so 15 levels fill all three rows
				// of a page.
				if (row == 1) {
					colCount = 5;
				} else {
					if (row == 2) {
						colCount = 4;
					} else {
						colCount = 6;
					}
				}

				for (int col = 0; col < colCount; col++) {
					if (levelIndex >= levelCount) {
						break;
					}
					// Each button carries its own new LevelData as user data; onStart reads it
					// back to set the lock state.
					LevelData data = new LevelData(this);
					data.info = (LevelProgress) this.world.levels
							.get(levelIndex);

					// For example, bounds.left 0, cellSize 80, pad 3.75 and col 2 give left 163.75
					// and right 236.25 before the row shift.
					levelBounds.left = (bounds.left + col * cellSize + pad);
					levelBounds.right = (bounds.left + (col + 1) * cellSize - pad);
					levelBounds.top = (bounds.top - row * cellSize - pad);
					levelBounds.bottom = (bounds.top - (row + 1) * cellSize
							+ pad);
					// Row 0 shifts left and row 2 shifts right by half a cell plus half the pad,
					// so all rows centre in the 5-cell box. For example, cellSize 80 and pad 3.75
					// give an offset of 41.875.
					float offset = (cellSize + pad) / 2.0f;

					if (row == 0) {
						levelBounds.left -= offset;
						levelBounds.right -= offset;
					} else {
						if (row == 2) {
							levelBounds.left += offset;
							levelBounds.right += offset;
						}
					}
					// Every button uses levelRegion, the world's level button texture loaded
					// above.
					Button button = createButton(this.levelRegion);
					button.setUserData(data);
					// Scales the button to fit its cell, inset by pad on every side.
					button.setScale(ScaleUtil.fitScale(levelBounds.getWidth(),
							levelBounds.getHeight(),
							button.getSceneBounds().getWidth(), button.getSceneBounds()
							.getHeight()));
					EntityPlacer.centerOn(button, levelBounds);
					Bounds buttonBounds = RectPool.obtainCopy(EntityPlacer.localBoundsOf(button));
					button.attachTo(page);
					// The tag is the zero-based index over all pages; LevelClick uses it as the
					// level to start.
					button.setTag(levelIndex);
					button.setReleaseListener(new LevelClick(this, this));
					// Appended in level order, so onStart's loop index matches the tag and the
					// number shown on the button.
					this.levelButtons.add(button);
					levelIndex++;
					RectPool.recycle(buttonBounds);
				}
				// Reports progress after each row. The last report can exceed 100 by one level's
				// share.
				sendMessage((100.0f / levelCount) * (levelIndex + 1), "");
			}

		}
		// Both pooled rectangles go back to the pool only after the loop, because every cell
		// reuses levelBounds.
		RectPool.recycle(levelBounds);
		RectPool.recycle(bounds);
		// Shows the first page without its entry animation; animateIn plays it later.
		showPage(0, true);
	}

	@Override
	public void animateOut(Callback callback) {
		// The current page animates with the scene and shares the same callback.
		super.animateOut(callback);
		((LevelPage) this.pages.get(this.currentPage)).animateOut(callback);
	}

	@Override
	public void animateIn(SceneCallback callback) {
		super.animateIn(callback);
		((LevelPage) this.pages.get(this.currentPage)).animateIn(callback);
	}

	@Override
	public void clearChildScene() {
		super.clearChildScene();
		// Logs the page view each time child scenes are cleared, after the base class has cleared
		// them.
		Analytics.trackPage("Menu / LevelsScene");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Holds whether the previous button's level was completed; it is true for the first
		// button.
		boolean reachable = true;
		// Same value as refresh's buttonOffset / 4.
		float pad = 15.0f * ScreenConfig.scale / 4.0f;

		for (int levelIndex = 0; levelIndex < this.levelButtons.size(); levelIndex++) {
			Button levelButton = (Button) this.levelButtons.get(levelIndex);
			// The LevelData attached in refresh; its info entry is set once there.
			LevelData data = (LevelData) levelButton.getUserData();

			// Removes children back to front so the remaining indices stay valid. The overlays are
			// rebuilt on every start.
			for (int childIndex = levelButton.getChildCount() - 1; childIndex >= 0; childIndex--) {
				levelButton.getChildByIndex(childIndex).detachSelf();
			}
			// The first level is always reachable; each later one only if the previous level is
			// completed.
			data.reachable = reachable;
			// Reset on every start, so the lock state always comes from current progress. For
			// example, if level 1 is completed and level 2 is not, levels 1 and 2 are unlocked and
			// level 3 is locked.
			data.unlocked = false;

			if (data.info.isCompleted()) {
				data.unlocked = true;
			} else {
				if (data.reachable) {
					data.unlocked = true;
				} else {
					data.unlocked = false;
				}
			}
			
			// An owned premium entry unlocks every level, whatever the progress.
			if (AppContext.activity.billingHelper.products.findProduct(AppContext.activity.premiumSku).owned) {
				data.unlocked = true;
			}
			
			// The button's local rectangle, used to place the overlays and returned to the pool at
			// the end of the loop body.
			Bounds buttonBounds = RectPool.obtainCopy(EntityPlacer.localBoundsOf(levelButton));

			if (data.unlocked) {
				// Shows levelIndex + 1, so the first level reads 1.
				ShadowText levelNumber = new ShadowText(
						FontRegistry.fontItalic50, String.valueOf(levelIndex + 1));
				if (data.info.isCompleted()) {
					// Completed levels show their number in yellow.
					levelNumber.setRgb(247.0f, 255.0f, 53.0f);
				}
				EntityPlacer.centerOn(levelNumber, buttonBounds);
				levelButton.attachChild(levelNumber);
			}

			// Only completed levels get the time badge, so a level unlocked by premium but not
			// completed shows a number with no badge.
			if ((data.unlocked) && (data.info.isCompleted())) {
				Sprite2 timeSprite = TextureAssets.getTexture(
						"screens/menu/levels/time_background.png").createSprite();
				EntityPlacer.centerHorizontally(timeSprite, buttonBounds);
				// The badge sits 10 scaled pixels above the button's bottom edge.
				EntityPlacer.placeBottom(timeSprite, 10.0f
						* ScreenConfig.scale, buttonBounds);
				levelButton.attachChild(timeSprite);

				// Inset of the clock icon inside the badge, a sixteenth of buttonOffset.
				float iconPad = pad / 4.0f;
				Bounds timeBounds = RectPool.obtainCopy(EntityPlacer
						.localBoundsOf(timeSprite));
				Sprite2 timeIcon = TextureAssets.getTexture("screens/menu/levels/time_icon.png")
						.createSprite();
				EntityPlacer.placeTop(timeIcon, 0, timeBounds);
				EntityPlacer.placeLeft(timeIcon, iconPad, timeBounds);
				timeSprite.attachChild(timeIcon);

				// Narrows the text area to the part right of the icon, so the time is centred in
				// what remains.
				timeBounds.left = (iconPad + timeIcon.getSceneBounds().right);
				ShadowText levelTime = new ShadowText(FontRegistry.fontItalic15,
						data.info.getTimeText(), "100:10:15");
				levelTime.setHorizontalAlign(HorizontalAlign.CENTER);
				EntityPlacer.centerOn(levelTime, timeBounds);
				timeSprite.attachChild(levelTime);

				RectPool.recycle(timeBounds);
			}

			// A locked level gets only the lock icon and no number.
			if (!data.unlocked) {
				Sprite2 lockSprite = TextureAssets.getTexture("screens/menu/levels/lock_icon.png")
						.createSprite();
				EntityPlacer.centerOn(lockSprite, buttonBounds);
				levelButton.attachChild(lockSprite);
			}
			// the next level is reachable once this one is completed
			reachable = data.info != null ? data.info.isCompleted() : true;

			RectPool.recycle(buttonBounds);
		}
	}
}
