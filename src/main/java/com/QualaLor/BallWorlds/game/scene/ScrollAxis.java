package com.QualaLor.BallWorlds.game.scene;

/**
 * Axis along which the physics scene scrolls; PhysicsScene starts with HORIZONTAL.
 */
public enum ScrollAxis {

    /**
     * No scrolling.
     */
    NONE,
    /** Горизонтальная прокрутка */
    HORIZONTAL,
    /** Вертикальная прокрутка */
    VERTICAL
}
