/*
 * Receives each line from AssetListReader.loadLines, one call per line in file order.
 */
package com.QualaLor.BallWorlds.loader;

public interface LineCallback {

    public void accept(String line);
}
