/*
 * Builds an AndEngine font for the device locale by searching for the smallest square atlas that
 * holds the locale's character set, then loads that atlas and font through the activity's
 * managers. The constructor scales the requested size and calls loadFont, which first runs
 * findTextureSize. That search builds throwaway fonts of the chosen style on ever larger atlases
 * and tests each one by laying out every character. Once a size is found, loadFont builds the real
 * font on a fresh atlas and keeps it.
 */
package com.QualaLor.BallWorlds.resources;

import android.graphics.Typeface;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.g.ScreenConfig;

import java.util.Locale;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.font.Letter;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.exception.AndEngineRuntimeException;

/**
 * Font wrapper that picks its own atlas size at construction and forwards every IFont call to the
 * built font. AppContext.activity must already be set, because the constructor loads the
 * font.
 */
public class ManagedFont implements IFont {

	/**
	 * Set only by loadFont; the constructor either assigns it or throws, so the delegating methods
	 * below need no null check.
	 */
	private Font font;
	private BitmapTextureAtlas atlas;
	private String fontPath;
	private int size;
	private FontStyle style;
	/**
	 * Read only by the STROKE and FILL_STROKE builders; NORMAL ignores it.
	 */
	private int strokeWidth = 2;

	public ManagedFont(int size, FontStyle style, String fontPath) {
		this(size, style, fontPath, 2);
	}

	public ManagedFont(int size, FontStyle style, String fontPath,
			int strokeWidth) {
		this.style = style;
		// The size goes through ScreenConfig.scaleValue before anything is built. Every field is
		// assigned before loadFont because the size search reads size, style, fontPath and
		// strokeWidth.
		this.size = (int) ScreenConfig.scaleValue(size);
		this.fontPath = fontPath;
		this.strokeWidth = strokeWidth;
		loadFont();
	}

	private int findTextureSize(BaseGameActivity context, FontStyle style) {
		// Tries 128, 256, 512, 1024 and 2048 in turn; if 2048 still fails, the next doubling gives
		// 4096 and the search throws.
		int textureSize = 128;
		String CHARS = getCharacters(context);
		while (true) {
			BitmapTextureAtlas atlas = createAtlas(context, textureSize);
			Font f = null;
			switch (style) {
			case NORMAL:
				f = createFont(context, atlas);
				break;
			case STROKE:
				f = createOutlineFont(context, atlas, strokeWidth);
				break;
			case FILL_STROKE:
				f = createStrokeFont(context, atlas, strokeWidth);
				break;
			}
			// Laying out the full character set places every glyph on the atlas, and any exception
			// from this is taken to mean the atlas is too small. The trial font and atlas are not
			// loaded into the managers here.
			try {
				new Text(0, 0, f, CHARS, context.getVertexBufferObjectManager());
				break;
			} catch (Exception e) {
				textureSize *= 2;
				if (textureSize > 2048) {
					throw new AndEngineRuntimeException(
							"Размер текстуры больше 2048px = " + textureSize);
				}
			}
		}
		return textureSize;
	}

	private String getCharacters(BaseGameActivity context) {
		// Digits are always included. Each branch appends the letters and punctuation for one
		// language and ends with a NUL character; any language not listed gets the last, default
		// set.
		String CHARS = "1234567890";
		Locale l = context.getResources().getConfiguration().locale;
		
		
		if (isLanguage(l, "es")) {
			CHARS += " !,./:?@¡¿2a\u00E1BCdEfghijklmn\u00F1o\u00F3PqrstuvWxyz\0";
		} else if (isLanguage(l, "fr")) {
			CHARS += "- !,./:?@’2a\u00E0BCde\u00E9\u00E8\u00EAfghijklmno\u00F4PqrstuVWxyz\0";
		} else if (isLanguage(l, "it")) {
			CHARS += " !,./:?@’2a\u00E0Bcde\u00E8fghiklmnoPqrstu\u00F9vWxyz\0";
		} else if (isLanguage(l, "de")) {
			CHARS += " !,./:?@2a\u00E4BcdefghiKlmno\u00D6prstu\u00FCvWxyZ\0";
		} else if (isLanguage(l, "pt")) {
			CHARS += "- !,./:?@2a\u00E1\u00E3Bc\u00E7de\u00E9\u00EAfghi\u00EDjklmno\u00F3\u00F5pqrsTu\u00FAvWxyz\0";
		} else if (isLanguage(l, "ru")) {
			CHARS += " !,./:?@2aBcdefghilmnoprstuWxy\u0430\u0431\u0412\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043A\u043B\u043C\u043D\u043E\u041F\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u044B\u044C\u044D\u044E\u044F\0";
		} else if (isLanguage(l, "ja")) {
			CHARS +=" !\uFF01,\u3001./:\uFF1A\uFF1F@2aBcdefghiklmnoPrstuvWxy\u30A2" +
					"\u3042\u30A3\u30A4\u3044\u30A6\u3046\u30A8\u3048\u30AA\u304B\u304C" +
					"\u30AD\u304D\u30AF\u304F\u3051\u30B2\u3053\u3054\u30B5\u3055\u30B6" +
					"\u3056\u30B7\u3057\u30B9\u3059\u30BB\u305B\u30BF\u305F\u3060\u30C3" +
					"\u3064\u30C6\u3066\u3067\u30C8\u3068\u30C9\u306A\u306B\u306E\u306F" +
					"\u30D0\u3070\u30D3\u3073\u30D6\u30D7\u3078\u30D9\u3079\u30DC\u30DD" +
					"\u307E\u307F\u30E0\u30E1\u3082\u30E3\u3084\u30E5\u30E6\u3088\u30E9" +
					"\u3089\u30EA\u308A\u30EB\u308B\u30EC\u308C\u30ED\u308D\u30EF\u3092" +
					"\u30F3\u3093\u4E00\u4E0A\u4E0B\u4E0D\u4E2D\u4E86\u4ED6\u505C\u5165" +
					"\u5168\u5229\u529B\u52B1\u52B9\u52D5\u5439\u544A\u5927\u5B87\u5B8C" +
					"\u5B99\u5c5e\u5e0c\u5e78\u5e83\u5f3e\u5f53\u5f62\u5f79\u614b\u6492" +
					"\u6563\u6570\u660e\u6642\u6700\u671b\u672c\u6765\u68ee\u6b21\u6b62" +
					"\u6b8b\u6c17\u6c34\u6c37\u6e08\u70b9\u7121\u7206\u7248\u72b6\u7528" +
					"\u767a\u78ba\u79fb\u7a7a\u7acb\u7d42\u7d44\u8005\u843d\u8a8d\u8aad" +
					"\u8cfc\u8fbc\u9045\u91cd\u91d1\u958b\u9593\u95a2\u9650\u98db\u9ad8" +
					"\u30FC\0";
		} else if (isLanguage(l, "ko")) {
			CHARS +=" !,./:?@2aBcdefghiklmnoPrstuvWxy" +
					"\uAC00\uAC04\uAC10\uAC1C\uAC80\uAC8C\uACA0\uACC4" +
					"\uACE0\uACE7\uACF5\uACFC\uAD11\uAD6C\uADF8\uAE08" +
					"\uAE30\uAE4C\uB098\uB0A9\uB294\uB298\uB2A5\uB2C8" +
					"\uB2E4\uB300\uB370\uB3C4\uB3D9\uB418\uB41C\uB428" +
					"\uB429\uB450\uB4DC\uB4E0\uB4E4\uB5A8\uB728\uB7EC" +
					"\uB808\uB824\uB825\uB85C\uB85D\uB8CC\uB958\uB978" +
					"\uB97C\uB9AC\uB9BD\uB9C8\uB9D0\uB9E4\uBA58\uBA74" +
					"\uBAA8\uBABB\uBB34\uBB3C\uBBF8\uBC18\uBC1C\uBC84" +
					"\uBCA0\uBCA8\uBCC4\uBD80\uBD88\uBE14\uC0AC\uC0C1" +
					"\uC11C\uC131\uC138\uC154\uC168\uC18C\uC18D\uC218" +
					"\uC232\uC2A4\uC2B5\uC2DC\uC2DD\uC54A\uC54C\uC558" +
					"\uC591\uC5B4\uC5BC\uC5C6\uC5C8\uC5D0\uC5F4\uC624" +
					"\uC635\uC640\uC644\uC694\uC6A9\uC6B0\uC6C0\uC704" +
					"\uC740\uC744\uC74C\uC751\uC758\uC774\uC77C\uC784" +
					"\uC788\uC790\uC798\uC804\uC810\uC815\uC84C\uC870" +
					"\uC8FC\uC911\uC9C0\uC9D1\uCC3D\uCC9C\uCD5C\uCDE8" +
					"\uCF54\uD070\uD0C4\uD0DC\uD130\uD15C\uD2B8\uD3C9" +
					"\uD3ED\uD480\uD558\uD55C\uD560\uD569\uD574\uD654" +
					"\uD65C\uD769\uD788\0";
		} else {
			CHARS += " !,./:?@’2aBcdefghiklmnoPrstuvWxyz\0";
		}
		return CHARS;
	}

	private Font createFont(BaseGameActivity context,
			BitmapTextureAtlas atlas) {
		Font f;
		Locale l = context.getResources().getConfiguration().locale;
		// Korean and Japanese locales use the system default bold typeface in bold italic instead
		// of the asset at fontPath, and every other locale loads fontPath from assets.
		// Antialiasing is on and the fill is opaque white.
		if (isLanguage(l, "ko") || isLanguage(l, "ja")) {
			Typeface tf = Typeface.create(Typeface.DEFAULT_BOLD,
					Typeface.BOLD_ITALIC);
			f = FontFactory.create(context.getFontManager(), atlas, tf, size,
					true, 0xFFFFFFFF);
		} else {
			f = FontFactory.createFromAsset(context.getFontManager(), atlas,
					context.getAssets(), fontPath, size, true,
					0xFFFFFFFF);
		}
		return f;
	}

	private StrokeFont createOutlineFont(BaseGameActivity context,
			BitmapTextureAtlas atlas, float strokeWidth) {
		// STROKE style: opaque black fill with an opaque white stroke.
		return createStrokeFont(context, atlas, 0xFF000000,
				strokeWidth, 0xFFFFFFFF, true);
	}

	private StrokeFont createStrokeFont(BaseGameActivity context,
			BitmapTextureAtlas atlas, float strokeWidth) {
		// FILL_STROKE style: opaque white fill with an opaque black stroke.
		return createStrokeFont(context, atlas, 0xFFFFFFFF,
				strokeWidth, 0xFF000000, false);
	}

	private StrokeFont createStrokeFont(BaseGameActivity context,
			BitmapTextureAtlas atlas, int color, float strokeWidth, int strokeColor,
			boolean strokeOnly) {
		StrokeFont f;
		Locale l = context.getResources().getConfiguration().locale;
		// Uses the same typeface choice as createFont: system bold italic for Korean and Japanese,
		// the asset font for every other locale.
		if (isLanguage(l, "ko") || isLanguage(l, "ja")) {
			Typeface tf = Typeface.create(Typeface.DEFAULT_BOLD,
					Typeface.BOLD_ITALIC);
			f = FontFactory.createStroke(context.getFontManager(), atlas, tf,
					size, true, color, strokeWidth, strokeColor);
		} else {
			f = FontFactory.createStrokeFromAsset(context.getFontManager(),
					atlas, context.getAssets(), fontPath, size, true, color,
					strokeWidth, strokeColor);
		}
		return f;
	}

	private BitmapTextureAtlas createAtlas(BaseGameActivity context,
			int textureSize) {
		return new BitmapTextureAtlas(context.getTextureManager(), textureSize,
				textureSize, TextureOptions.BILINEAR);
	}

	private void loadFont() {
		BaseGameActivity context = AppContext.activity;
		try {
			// The size search runs first and builds its own trial atlases; this fresh atlas of the
			// chosen size is the one kept and loaded. The style switch below must match the one in
			// findTextureSize, or the kept font could need more room than was tested.
			BitmapTextureAtlas atlas = createAtlas(context, findTextureSize(
					context, style));
			switch (style) {
			case NORMAL:
				this.font = createFont(context, atlas);
				break;
			case STROKE:
				this.font = createOutlineFont(context, atlas, strokeWidth);
				break;
			case FILL_STROKE:
				this.font = createStrokeFont(context, atlas, strokeWidth);
				break;
			}
			this.atlas = atlas;
			context.getTextureManager().loadTexture(atlas);
			context.getFontManager().loadFont(this.font);
		} catch (Exception e) {
			// Any failure, including a size search that runs past 2048, is rethrown wrapped with
			// its cause.
			throw new AndEngineRuntimeException("Ошибка загрузки шрифта", e);
		}
	}

	private boolean isLanguage(Locale locale, String lang) {
		// Prefix match on the language code, so a Brazilian Portuguese locale, whose language is
		// "pt", matches "pt".
		return locale.getLanguage().startsWith(lang);
	}

	@Override
	public float getAscent() {
		return font.getAscent();
	}

	@Override
	public Letter getLetter(char pCharacter) {
		return font.getLetter(pCharacter);
	}

	@Override
	public float getLineHeight() {
		return font.getLineHeight();
	}

	@Override
	public ITexture getTexture() {
		return font.getTexture();
	}

	@Override
	public void load() {
		font.load();
	}

	@Override
	public void unload() {
		font.unload();
	}

}
