/*
 * Maps each name in assets_sounds.list to a SoundHandle, and loads or unloads those handles by
 * name prefix. load must run before any other method, since each one reads the map it creates.
 * getSound throws a runtime exception for a name with no entry. Names starting with a prefix given
 * to keepPrefix are passed over by loadAllExceptKept.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.g.TextUtil;
import com.QualaLor.BallWorlds.resources.SoundHandle;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.andengine.util.exception.AndEngineRuntimeException;

public class SoundAssets
{
    static Map soundsByName;

    /**
     * Never cleared, so every keepPrefix call adds another entry, even a repeat.
     */
    private static ArrayList keptNames = new ArrayList();

    public static SoundHandle getSound(String name)
    {
        SoundHandle entry = (SoundHandle) soundsByName.get(name);
        if (entry == null)
            throw new AndEngineRuntimeException("Не найден элемент = " + name);
        return entry;
    }

    public static void load(final ProgressListener progressListener)
    {
        soundsByName = new HashMap();
        AssetListReader.loadLines("assets_sounds.list", progressListener, new SoundLineListener());
    }

    /**
     * Matches names with startsWith, so one prefix can unload a whole folder of sounds.
     */
    public static void unloadByPrefix(final String name)
    {
        Set<String> names = soundsByName.keySet();
        for(String key: names)
        {
            if(key.startsWith(name))
            {
                SoundHandle handle = (SoundHandle) soundsByName.get(key);
                handle.unload();
            }
        }
    }

    public static void loadByPrefix(final String name)
    {
        Set<String> names = soundsByName.keySet();
        for(String key: names)
        {
            if(key.startsWith(name))
            {
                SoundHandle handle = (SoundHandle) soundsByName.get(key);
                handle.load();
            }
        }
    }

    /**
     * Progress counts every name, loaded or skipped. For example, 8 sounds report 12.5, 25 and so
     * on up to 100, and with no sounds nothing is reported.
     */
    public static void loadAllExceptKept(ProgressListener progressListener)
    {
        int size = soundsByName.keySet().size();
        int processed = 0;
        Set<String> names = soundsByName.keySet();
        for (String name : names)
        {
            if (!TextUtil.startsWithAny(keptNames, name))
                ((SoundHandle) soundsByName.get(name)).load();
            processed++;
            if (progressListener != null)
                progressListener.onProgress(100f * processed / size, "");
        }
    }

    public static void keepPrefix(String name)
    {
        keptNames.add(name);
    }
}
