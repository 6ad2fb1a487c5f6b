/*
 * Creates a MusicHandle for each listed line and stores it in MusicAssets under that line; a
 * repeated line replaces the earlier handle.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.resources.MusicHandle;

final class MusicLineListener implements LineCallback
{

    @Override
    public void accept(String line)
    {
        MusicHandle handle = new MusicHandle(line);
        MusicAssets.musicsByName.put(line, handle);
    }
}
