/*
 * Keeps three boolean settings in static fields that mirror the private preferences file settings.
 * init loads them. Each setter updates its field and rewrites all three keys with a synchronous
 * commit, so init must have run before any setter is called.
 */
package com.QualaLor.BallWorlds;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStorage
{
    private static Context context;
    private static SharedPreferences prefs;

    private static boolean playSound = true;
    private static boolean playMusic = true;
    /**
     * These initial values hold only until init runs; load then defaults AppRated to false when
     * the key is missing, while sound and music default to true.
     */
    private static boolean appRated = true;

    public static void init(Context baseContext)
    {
        context = baseContext;
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        load();
    }

    public static void setPlayMusic(boolean playMusic)
    {
        SettingsStorage.playMusic = playMusic;
        save();
    }

    public static boolean isPlayMusic()
    {
        return playMusic;
    }

    public static void setPlaySound(boolean playSound)
    {
        SettingsStorage.playSound = playSound;
        save();
    }

    public static boolean isPlaySound()
    {
        return playSound;
    }

    public static void setAppRated(boolean appRated)
    {
        SettingsStorage.appRated = appRated;
        save();
    }

    public static boolean isAppRated() { return appRated;

    }

    private static void load()
    {
        playSound = prefs.getBoolean("PlaySound", true);
        playMusic = prefs.getBoolean("PlayMusic", true);
        appRated = prefs.getBoolean("AppRated", false);
    }

    /**
     * Writes all three values every time, so changing one setting also stores the current values
     * of the other two.
     */
    private static void save()
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PlaySound", playSound);
        editor.putBoolean("PlayMusic", playMusic);
        editor.putBoolean("AppRated", appRated);
        editor.commit();
    }
}
