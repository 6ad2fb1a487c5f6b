/*
 * Maps texture names to their sizes, read from assets_textures_info.list. load must run before
 * getInfo, because it creates the map. getInfo throws a runtime exception for a name with no entry
 * instead of returning null.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

import java.util.HashMap;
import java.util.Map;

import org.andengine.util.exception.AndEngineRuntimeException;

public class TextureInfoRegistry
{
    static Map infoByName;

    public static TextureInfo getInfo(String name)
    {
        TextureInfo entry = (TextureInfo) infoByName.get(name);
        if (entry == null)
            throw new AndEngineRuntimeException("Параметры текстуры не найдены = " + name);
        return entry;
    }

    public static void load(final ProgressListener progressListener)
    {
        infoByName = new HashMap();
        AssetListReader.loadLines("assets_textures_info.list", progressListener, new TextureInfoLineListener());
    }
}
