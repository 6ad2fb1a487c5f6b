/*
 * Completion callback passed to the outgoing scene's animateOut by MenuScene.onManagedUpdate; when
 * that animation finishes, it shows the queued next scene.
 */
package com.QualaLor.BallWorlds.menu;

import com.QualaLor.BallWorlds.engine.listeners.Callback;
import com.QualaLor.BallWorlds.scene.LayeredScene;

class SceneSwitchCallback
        implements Callback
{
    final LayeredScene next;
    final MenuScene menu;

    SceneSwitchCallback(MenuScene menu, LayeredScene next)
    {
        this.menu = menu;
        this.next = next;
    }

    @Override
    public void onComplete()
    {
        this.menu.showScene(this.next);
    }
}
