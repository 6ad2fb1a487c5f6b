/*
 * Runs the startup load on an AsyncTask worker thread: it reads the asset name lists, loads
 * worlds, assets, settings, scores and fonts, builds the menu scene, then waits for billing setup.
 * The step field names the current phase. A ProgressReporter built over the sections table reads
 * step to turn each loader's own 0–100 progress into a share of the overall bar. Values and
 * messages leave through publishProgress and arrive on the UI thread in onUpdate, which passes
 * them to the listener given to execute. When the worker returns, onLoadDone marks the splash
 * screen as loaded.
 */
package com.QualaLor.BallWorlds;

import android.os.AsyncTask;

import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;
import com.QualaLor.BallWorlds.loader.FontRegistry;
import com.QualaLor.BallWorlds.loader.LevelAssets;
import com.QualaLor.BallWorlds.loader.MusicAssets;
import com.QualaLor.BallWorlds.loader.SoundAssets;
import com.QualaLor.BallWorlds.loader.TextureAssets;
import com.QualaLor.BallWorlds.menu.MenuScene;
import com.QualaLor.BallWorlds.world.WorldRegistry;

/**
 * Type arguments: the ProgressListener passed to execute, Float progress values, and a Boolean
 * result that loadAll returns as true on every path.
 */
class LoadingTask extends AsyncTask<ProgressListener, Float, Boolean>
{
    final MainActivity activity;
    /**
     * Set from the first argument of execute and read only in onUpdate, on the UI thread.
     */
    private ProgressListener listener = null;
    /**
     * Index of the current phase in sections, read by ProgressReporter on the worker thread; it
     * must be advanced only after a phase's loader has finished reporting.
     */
    int step = 0;
    /**
     * Sent beside each progress value rather than inside it; onUpdate reads whatever this field
     * holds when the update is delivered.
     */
    String message = "";

    LoadingTask(MainActivity mainActivity)
    {
        this.activity = mainActivity;
    }


    /**
     * Stores the message first so the onUpdate call that follows can pair it with the value.
     */
    private void publish(float progress, String message)
    {
        this.message = message;
        publishProgress(progress);
    }

    // publishProgress is protected in AsyncTask, so ProgressReporter goes through this
    void postProgress(float progress)
    {
        publishProgress(progress);
    }

    /**
     * Needs at least one listener, since listeners[0] is read unconditionally.
     */
    protected Boolean loadAll(ProgressListener... listeners)
    {
        this.listener = listeners[0];

        // Phase n covers sections[n] to sections[n+1] percent: texture loading is phase 5, from 4
        // to 55, fonts are phase 11, from 57 to 63, and the menu is phase 12, from 63 to 100;
        // phases 1 to 3 and 7 to 9 have zero width. With 14 entries, reporter may be used only
        // while step is 12 or less.
        long[] sections = new long[]{ /*0*/ 0, /*1*/3, /*2*/3, /*3*/3, /*4*/3, /*5*/4, /*6*/55, /*7*/56, /*8*/56, /*9*/56, /*10*/56, /*11*/57, /*12*/63, /*13*/100 };
        long[] times = sections.clone();
        // Shares sections and this task's step field; every loader below reports through this one
        // object.
        ProgressListener reporter = new ProgressReporter(this, sections);
        try
        {
            activity.billingHelper.queryInventory();

            //Texture assets
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка списка текстур...");
            // The four list loads must come before the loadAllExceptKept passes, because each list
            // load creates the map that the later pass iterates.
            TextureAssets.load(reporter);
            // Any of these sleeps can throw InterruptedException, which jumps to the catch and
            // skips every later phase, yet the task still returns true.
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            // Phase headers publish -1 instead of a percentage; the loader in that phase then
            // sends real values through reporter.
            publish(-1, "Загрузка списка музыки...");
            MusicAssets.load(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка списка звуков...");
            SoundAssets.load(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка списка уровней...");
            LevelAssets.load(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка миров...");
            WorldRegistry.loadWorlds(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            // keepPrefix must come before loadAllExceptKept, because the pass checks kept prefixes
            // while it walks the entries.
            publish(-1, "Загрузка текстур...");
            FontRegistry.reset();
            TextureAssets.keepPrefix("worlds/");
            TextureAssets.loadAllExceptKept(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка музыки...");
            MusicAssets.keepPrefix("worlds/");
            MusicAssets.loadAllExceptKept(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка звуков...");
            SoundAssets.keepPrefix("worlds/");
            SoundAssets.loadAllExceptKept(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка уровней...");
            LevelAssets.keep("worlds/");
            LevelAssets.loadAllExceptKept(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка настроек...");
            SettingsStorage.init(activity.getBaseContext());
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка рекордов...");
            // ScoreStorage.init calls WorldRegistry.restoreFromJson, so it runs after loadWorlds
            // in phase 4.
            ScoreStorage.init(activity.getBaseContext());
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            publish(-1, "Загрузка шрифтов...");
            FontRegistry.load(reporter);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            // step is 12 here, so the menu phase starts by publishing sections[12], 63, and the
            // menu then reports within 63 to 100.
            publish(sections[step], "Загрузка меню...");
            activity.menuScene = new MenuScene();
            activity.menuScene.setProgressListener(reporter);
            activity.menuScene.refresh();
            activity.menuScene.setIgnoreUpdate(true);
            Thread.sleep(10);
            step++;
            times[step] = System.currentTimeMillis();
            // step is now 13, so this publishes sections[13], 100, and reporter must not be called
            // again.
            publish(sections[step], "");
            Thread.sleep(10);
            // Blocks this worker thread, not the UI thread, until another thread sets
            // billingHelper.setupFinished. Nothing in this class sets it.
            publish(100, "Ждем проверки покупок");
            while (!activity.billingHelper.setupFinished)
            {
            }
            publish(100, "Загрузка завершена");
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Runs on the UI thread after loadAll returns; the result value is not read.
     */
    protected void onLoadDone(final Boolean result)
    {
        super.onPostExecute(result);
        activity.splashScreen.markLoaded();
    }

    /**
     * Runs on the UI thread for each publishProgress call; only the first value is forwarded,
     * together with the current message.
     */
    protected void onUpdate(Float... values)
    {
        super.onProgressUpdate(values);
        listener.onProgress(values[0], message);
    }

    @Override
    protected Boolean doInBackground(ProgressListener... params)
    {
        return loadAll(params);
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        onLoadDone(result);
    }

    @Override
    protected void onProgressUpdate(Float... values)
    {
        onUpdate(values);
    }
}
