/*
 * Keeps the world scores as one JSON string under the key scores, in the private preferences file
 * scores. init must run before save, because it sets prefs. It also reads back any stored string
 * and hands it to WorldRegistry.restoreFromJson.
 */
package com.QualaLor.BallWorlds;

import android.content.Context;
import android.content.SharedPreferences;

import com.QualaLor.BallWorlds.world.WorldRegistry;

import org.andengine.util.exception.AndEngineRuntimeException;
import org.json.JSONException;

public class ScoreStorage
{
    private static Context context;
    private static SharedPreferences prefs;

    public static void save()
    {
        SharedPreferences.Editor editor = prefs.edit();
        try
        {
            // If serialization throws, the editor still commits with no new value, so the
            // previously stored string stays in place.
            editor.putString("scores", WorldRegistry.saveToJson());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        editor.commit();
    }

    public static void init(Context baseContext)
    {
        context = baseContext;
        prefs = context.getSharedPreferences("scores", Context.MODE_PRIVATE);
        load();
    }

    private static void load()
    {
        String serializedScores = prefs.getString("scores", "");
        try
        {
            // An empty string means nothing has been saved yet, and the call is skipped.
            if(!serializedScores.equalsIgnoreCase(""))
                WorldRegistry.restoreFromJson(serializedScores);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Malformed stored JSON is not ignored; it raises a runtime exception out of init.
            throw new AndEngineRuntimeException("Не удалось загрузить достижения");
        }
    }
}
