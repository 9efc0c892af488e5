/*
 * Wires Main to its layout. onCreate reads the hide_ads extra, goes fullscreen and sets the
 * content view, and each setContentView variant then binds the view fields, attaches click
 * listeners and runs showStartupDialogs. addTile and showError are posted to handler_ and
 * loadTiles is run on BackgroundExecutor, and the runnables call back through the super* methods
 * into Main's bodies. handler_ is created in the field initializer, so it is bound to the looper
 * of the thread that constructs the activity.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.android.fakewindows8.v2.apps.AppEntry;

public final class Main_ extends Main {

    Handler handler_ = new Handler();

    /* the following three run the Main implementation, bypassing the overrides below */
    void superAddTile(int rowIndex, AppEntry tile) {
        super.addTile(rowIndex, tile);
    }

    void superShowError(Exception exception) {
        super.showError(exception);
    }

    void superLoadTiles() {
        super.loadTiles();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are read before setContentView, so adsHidden is already set when
        // showStartupDialogs checks it.
        readIntentExtras();
        // Window features must be requested before any content view is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

    private void notifyViewChanged() {
        // Field binding must come before showStartupDialogs, which writes to userNameView.
        thirdRow = (TableRow) findViewById(R.id.tbrThirdRow);
        backgroundLayout = (RelativeLayout) findViewById(R.id.layBackground);
        userNameView = (TextView) findViewById(R.id.txtUser);
        secondRow = (TableRow) findViewById(R.id.tbrSecondRow);
        firstRow = (TableRow) findViewById(R.id.tbrFirtRow);
        View view_buttonShareClicked = findViewById(R.id.btnShare);
        // Each null check lets a layout that lacks that button still load without an exception.
        if (view_buttonShareClicked!= null) {
            view_buttonShareClicked.setOnClickListener(new ShareClickListener(this));
        }
        View view_imageUserClicked = findViewById(R.id.imgUser);
        if (view_imageUserClicked!= null) {
            view_imageUserClicked.setOnClickListener(new UserImageClickListener(this));
        }
        // txtUser is the same view as userNameView, so tapping the shown name opens the name
        // editor.
        View view_txtUserClicked = findViewById(R.id.txtUser);
        if (view_txtUserClicked!= null) {
            view_txtUserClicked.setOnClickListener(new UserNameClickListener(this));
        }
        View view_buttonSearchClicked = findViewById(R.id.btnSearch);
        if (view_buttonSearchClicked!= null) {
            view_buttonSearchClicked.setOnClickListener(new SearchClickListener(this));
        }
        View view_buttonAppsClicked = findViewById(R.id.btnApps);
        if (view_buttonAppsClicked!= null) {
            view_buttonAppsClicked.setOnClickListener(new AppsClickListener(this));
        }
        View view_buttonSettingsClicked = findViewById(R.id.btnSettings);
        if (view_buttonSettingsClicked!= null) {
            view_buttonSettingsClicked.setOnClickListener(new SettingsClickListener(this));
        }
        // Runs on every setContentView call, so setting content again repeats the dialogs and the
        // launch-count update.
        showStartupDialogs();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifyViewChanged();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifyViewChanged();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifyViewChanged();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair the platform does not call onBackPressed, so the first back press (repeat
        // count 0) is routed here by hand. The event still goes on to super.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)&&(((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_ .getExtras();
        if (extras_ != null) {
            if (extras_ .containsKey("hide_ads")) {
                try {
                    adsHidden = ((Boolean) extras_ .get("hide_ads"));
                } catch (ClassCastException e) {
                    // An extra of another type is logged, and adsHidden keeps its current value.
                    Log.e("Main_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent can change adsHidden, but showStartupDialogs does not run again.
        readIntentExtras();
    }

    @Override
    public final void showError(final Exception exception) {
        // Posting lets errors raised on any thread be shown on the handler thread.
        // ErrorPostRunnable posts once more before Main.showError runs.
        handler_.post(new ErrorPostRunnable(this, exception));
    }

    @Override
    public final void addTile(final int rowIndex, final AppEntry tile) {
        // Main.loadTiles calls addTile while running on the background thread. This override sends
        // each view change back to the handler thread.
        handler_.post(new TileAddRunnable(this, rowIndex, tile));
    }

    @Override
    public final void loadTiles() {
        // The installed-apps query and the prefs reads in Main.loadTiles run off the UI thread,
        // through TilesLoaderRunnable and superLoadTiles.
        BackgroundExecutor.execute(new TilesLoaderRunnable(this));
    }

}
