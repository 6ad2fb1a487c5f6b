/*
 * Creates the game's fonts in a fixed order and reports progress to the listener given to load.
 * Each advanceStep call reports step/11 of 100 and then increments a static counter, so the first
 * call reports 0 and the eleventh about 90.9. The counter is never reset, so a second call to load
 * would start at 11 and report values from 100 upward.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.resources.FontStyle;
import com.QualaLor.BallWorlds.resources.ManagedFont;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

public class FontRegistry
{
    /**
     * Set by load and used by every advanceStep call; it is null until load runs.
     */
    private static ProgressListener progressListener = null;
    private static int step = 0;

    public static ManagedFont fontRegular20;

    public static ManagedFont fontRegular30;

    public static ManagedFont fontItalic15;
    public static ManagedFont fontItalic20;
    public static ManagedFont fontItalic25;
    public static ManagedFont fontItalic30;
    public static ManagedFont fontItalic35;
    public static ManagedFont fontItalic40;
    public static ManagedFont fontItalic50;
    public static ManagedFont fontItalic60;
    public static ManagedFont fontItalic80;

    public static void reset()
    {
    }

    public static void load(ProgressListener progressListener)
    {
        FontRegistry.progressListener = progressListener;

        advanceStep();
        fontRegular20 = new ManagedFont(20, FontStyle.FILL_STROKE, "fonts/BallWorldsRegular.ttf", 1);

        advanceStep();
        fontRegular30 = new ManagedFont(30, FontStyle.FILL_STROKE, "fonts/BallWorldsRegular.ttf", 1);

        // fontItalic15 has no advanceStep of its own, so it is counted in the same step as
        // fontRegular30.
        fontItalic15 = new ManagedFont(15, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf", 1);
        advanceStep();
        fontItalic20 = new ManagedFont(20, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf", 1);
        advanceStep();
        fontItalic25 = new ManagedFont(25, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf", 1);
        advanceStep();
        fontItalic30 = new ManagedFont(30, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf", 1);
        advanceStep();
        fontItalic35 = new ManagedFont(35, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf", 1);
        advanceStep();
        fontItalic40 = new ManagedFont(40, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf", 1);
        advanceStep();
        fontItalic50 = new ManagedFont(50, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf");
        advanceStep();
        fontItalic60 = new ManagedFont(60, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf");
        advanceStep();
        fontItalic80 = new ManagedFont(80, FontStyle.FILL_STROKE, "fonts/BallWorldsItalic.ttf");
        advanceStep();
    }

    /**
     * Example: on its fourth call step is 3, so it reports 100 * 3 / 11, about 27.3, with an empty
     * message, and then step becomes 4.
     */
    private static float advanceStep()
    {
        float progress = 100 * (step / 11f);
        progressListener.onProgress(progress, "");
        step++;
        return progress;
    }
}
