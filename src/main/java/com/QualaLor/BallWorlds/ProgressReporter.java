/*
 * Turns a loader's 0–100 progress into the overall bar by passing the bounds of the owner's
 * current phase, sections[step] and sections[step+1], with that progress to activity.lerp, and
 * then publishing the result through the owner.
 */
package com.QualaLor.BallWorlds;

import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

class ProgressReporter implements ProgressListener
{
    final LoadingTask owner;
    final long[] sections;

    ProgressReporter(LoadingTask loadingTask, long[] sections)
    {
        owner = loadingTask;
        this.sections = sections;
    }

    @Override
    public void onProgress(float progress, String message)
    {
        owner.message = message;
        float scaledProgress = owner.activity.lerp(sections[owner.step], sections[owner.step + 1], progress);
        owner.postProgress(scaledProgress);
    }
}
