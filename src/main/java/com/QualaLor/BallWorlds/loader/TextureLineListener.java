/*
 * Creates a TextureHandle for each listed line and stores it in TextureAssets under that line; a
 * repeated line replaces the earlier handle.
 */
package com.QualaLor.BallWorlds.loader;

import com.QualaLor.BallWorlds.resources.TextureHandle;

final class TextureLineListener implements LineCallback
{

    @Override
    public void accept(String line)
    {
        TextureHandle handle = new TextureHandle(line);
        TextureAssets.texturesByName.put(line, handle);
    }
}
