/*
 * One pattern slot: a ball type and its offset from the base ball, with type -1 until set.
 */
package com.QualaLor.BallWorlds.gameplay;

class ChainSlot {
    public float offsetX = 0;
    public float offsetY = 0;
    public int ballType = -1;
}
