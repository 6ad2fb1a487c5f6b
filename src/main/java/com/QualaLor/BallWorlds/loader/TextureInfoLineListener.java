/*
 * Parses only lines containing .png into TextureInfo entries keyed by name; other lines are
 * skipped, and a repeated name replaces the earlier entry.
 */
package com.QualaLor.BallWorlds.loader;

final class TextureInfoLineListener implements LineCallback
{

    @Override
    public void accept(String line)
    {
        if(line.contains(".png"))
        {
            TextureInfo info = new TextureInfo();
            String name = info.parse(line);
            TextureInfoRegistry.infoByName.put(name, info);
        }
    }
}
