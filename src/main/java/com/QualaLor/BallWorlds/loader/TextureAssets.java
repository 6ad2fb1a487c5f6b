/*
 * Maps each name in assets_textures.list to a TextureHandle, and loads or releases those handles
 * by name prefix. load must run before the other methods, which all read the map it creates.
 * getTexture throws a runtime exception for a missing name. keepPrefix adds prefixes whose
 * textures loadAllExceptKept leaves unloaded.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.g.TextUtil;
import com.QualaLor.BallWorlds.resources.TextureHandle;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.andengine.util.exception.AndEngineRuntimeException;

public class TextureAssets
{
    static Map texturesByName;

    /**
     * Never cleared, so prefixes from every keepPrefix call remain, repeats included.
     */
    private static ArrayList keptNames = new ArrayList();

    public static TextureHandle getTexture(String name)
    {
        TextureHandle entry = (TextureHandle) texturesByName.get(name);
        if (entry == null)
            throw new AndEngineRuntimeException("Не найден элемент = " + name);
        return entry;
    }

    public static void load(final ProgressListener progressListener)
    {
        texturesByName = new HashMap();
        AssetListReader.loadLines("assets_textures.list", progressListener, new TextureLineListener());
    }

    /**
     * Calls release on each texture whose name starts with the prefix, where the music and sound
     * registries call unload.
     */
    public static void unloadByPrefix(final String name)
    {
        Set<String> names = texturesByName.keySet();
        for(String key: names)
        {
            if(key.startsWith(name))
            {
                TextureHandle handle = (TextureHandle) texturesByName.get(key);
                handle.release();
            }
        }
    }

    public static void loadByPrefix(final String name)
    {
        Set<String> names = texturesByName.keySet();
        for(String key: names)
        {
            if(key.startsWith(name))
            {
                TextureHandle handle = (TextureHandle) texturesByName.get(key);
                handle.load();
            }
        }
    }

    /**
     * Skipped textures still advance progress. For example, 50 names report 2, 4 and so on up to
     * 100, and an empty map reports nothing.
     */
    public static void loadAllExceptKept(ProgressListener progressListener)
    {
        int size = texturesByName.keySet().size();
        int processed = 0;
        Set<String> names = texturesByName.keySet();
        for (String name : names)
        {
            if (!TextUtil.startsWithAny(keptNames, name))
                ((TextureHandle) texturesByName.get(name)).load();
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
