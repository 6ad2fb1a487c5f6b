/*
 * Maps each name in assets_musics.list to a MusicHandle, and loads or unloads those handles by
 * name prefix. load must run first, because every other method reads the map it builds. getMusic
 * throws a runtime exception for an unknown name instead of returning null. keepPrefix records
 * prefixes that loadAllExceptKept then skips.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.g.TextUtil;
import com.QualaLor.BallWorlds.resources.MusicHandle;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.andengine.util.exception.AndEngineRuntimeException;

public class MusicAssets
{
    static Map musicsByName;

    /**
     * Never cleared, so prefixes build up across calls and repeats are stored again.
     */
    private static ArrayList keptNames = new ArrayList();

    public static MusicHandle getMusic(String name)
    {
        MusicHandle entry = (MusicHandle) musicsByName.get(name);
        if (entry == null)
            throw new AndEngineRuntimeException("Не найден элемент = " + name);
        return entry;
    }

    public static void load(final ProgressListener progressListener)
    {
        musicsByName = new HashMap();
        AssetListReader.loadLines("assets_musics.list", progressListener, new MusicLineListener());
    }

    /**
     * Matching uses startsWith, so the prefix worlds/ covers every name beneath that folder.
     */
    public static void unloadByPrefix(final String name)
    {
        Set<String> names = musicsByName.keySet();
        for(String key: names)
        {
            if(key.startsWith(name))
            {
                MusicHandle handle = (MusicHandle) musicsByName.get(key);
                handle.unload();
            }
        }
    }

    public static void loadByPrefix(final String name)
    {
        Set<String> names = musicsByName.keySet();
        for(String key: names)
        {
            if(key.startsWith(name))
            {
                MusicHandle handle = (MusicHandle) musicsByName.get(key);
                handle.load();
            }
        }
    }

    /**
     * Skipped entries still count toward progress. For example, 200 names report 0.5, 1.0 and so
     * on up to 100, and an empty map reports nothing.
     */
    public static void loadAllExceptKept(ProgressListener progressListener)
    {
        int size = musicsByName.keySet().size();
        int processed = 0;
        Set<String> names = musicsByName.keySet();
        for (String name : names)
        {
            if (!TextUtil.startsWithAny(keptNames, name))
                ((MusicHandle) musicsByName.get(name)).load();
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
