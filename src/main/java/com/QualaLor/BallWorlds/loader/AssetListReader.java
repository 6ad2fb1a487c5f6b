/*
 * Reads a text asset into lines and feeds them to a callback, and checks whether an asset can be
 * opened.
 */
package com.QualaLor.BallWorlds.loader;

import android.content.Context;
import android.content.res.AssetManager;

import com.QualaLor.BallWorlds.AppContext;
import com.QualaLor.BallWorlds.engine.listeners.ProgressListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.andengine.util.exception.AndEngineRuntimeException;

public class AssetListReader {

    /**
     * Reads every line and closes the stream before any callback runs. Reading stops at end of
     * file or at the first empty line, so any lines after it are skipped. I/O errors and any
     * exception thrown by the callback are rethrown as AndEngineRuntimeException.
     */
    public static void loadLines(String assetName, ProgressListener progressListener, LineCallback callback) {
        AssetManager am = AppContext.activity.getAssets();

        final ArrayList<String> lines = new ArrayList<String>();

        try {
            InputStream is = am.open(assetName);
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = reader.readLine()) != null) {
                    // пустая строка завершает список
                    if (line.equalsIgnoreCase("")) break;
                    lines.add(line);
                }
                is.close();
            } catch (IOException e) {
                throw new AndEngineRuntimeException("Ошибка при чтении файла", e);
            }
        } catch (IOException e1) {
            throw new AndEngineRuntimeException("message: " + e1.getMessage());
        }

        try {
            int n = lines.size();
            for (int i = 0; i < n; i++) {
                callback.accept(lines.get(i));
                // Progress is reported after each line as 100*i/n with i counted from 0, so four
                // lines report 0, 25, 50 and 75, never 100.
                if (progressListener != null)
                    progressListener.onProgress(100f * i / n, "");
            }
        } catch (Exception e) {
            throw new AndEngineRuntimeException("Ошибка при создании объектов из файла", e);
        }
    }

    /**
     * Returns true only if the asset opens; any exception, a missing file included, yields false.
     */
    public static boolean assetExists(Context c, String filename) {
        Boolean result = false;
        AssetManager am = c.getAssets();
        try {
            InputStream is = am.open(filename);
            result = true;
            is.close();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

}
