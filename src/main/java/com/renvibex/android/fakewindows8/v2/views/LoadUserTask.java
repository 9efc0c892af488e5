/*
 * Refreshes the installed-app list off the main thread through AppList.refreshInstalledApps, then
 * calls Main.loadTiles once that returns.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.os.AsyncTask;

import com.renvibex.android.fakewindows8.v2.apps.AppList;

 final class LoadUserTask extends AsyncTask {
    LoadUserTask(Main main) {
        this.main = main;
    }

    protected final Object doInBackground(Object... objects) {
        AppList.refreshInstalledApps(this.main.activity);
        // No result is needed, since onPostExecute ignores its argument.
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground, so the tiles are built from the refreshed list.
     */
    protected final void onPostExecute(Object obj) {
        this.main.loadTiles();
    }

    protected final void onPreExecute() {
    }

    protected final void onProgressUpdate(Object... objects) {
    }

    final Main main;
}
