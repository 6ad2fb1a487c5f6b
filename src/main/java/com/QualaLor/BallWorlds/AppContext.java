package com.QualaLor.BallWorlds;

import android.content.Context;

/**
 * Static holder for the main activity. init must run before getString is used.
 */
public class AppContext
{
    public static Context context;
    public static GameActivity activity;

    public static String getString(int resId)
    {
        return context.getResources().getString(resId);
    }

    public static void init(GameActivity mainActivity)
    {
        activity = mainActivity;
        // The context is the activity itself.
        context = activity;
    }
}
