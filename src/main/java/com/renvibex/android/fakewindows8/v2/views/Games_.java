/*
 * Completes Games. onCreate requests a title-less fullscreen window and inflates the games layout,
 * and every setContentView overload binds the rows and background, attaches four tap listeners and
 * then calls loadApps. loadApps is sent to BackgroundExecutor while addTile and showError are
 * posted to handler_. The list and its drawables are therefore built off the UI thread, and tiles
 * are inserted on the thread that created the activity.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.android.fakewindows8.v2.apps.AppEntry;

public final class Games_
    extends Games
{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Requested before content is set, as window features require.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.games);
    }

    private void onSetContentView() {
        // The rows are bound before loadApps below, because addTile reads them.
        background = ((RelativeLayout) findViewById(R.id.layBackground));
        thirdRow = ((TableRow) findViewById(R.id.tbrThirdRow));
        secondRow = ((TableRow) findViewById(R.id.tbrSecondRow));
        firstRow = ((TableRow) findViewById(R.id.tbrFirtRow));
        View view = findViewById(R.id.btnShare);
        if (view != null) {
            view.setOnClickListener(new GamesFirstTapListener(this));
        }
        view = findViewById(R.id.btnSearch);
        if (view != null) {
            view.setOnClickListener(new GamesSecondTapListener(this));
        }
        view = findViewById(R.id.btnSettings);
        if (view != null) {
            view.setOnClickListener(new GamesThirdTapListener(this));
        }
        view = findViewById(R.id.btnHome);
        if (view != null) {
            view.setOnClickListener(new GamesFourthTapListener(this));
        }
        try {
            // loadApps only queues work, so this catch sees failures while queuing, not while
            // tiles are built.
            loadApps();
        } catch (Exception e) {
            showError(e);
        }
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        onSetContentView();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onSetContentView();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onSetContentView();
    }

    Handler handler_ = new Handler();

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR the back key is not routed to onBackPressed, so the first press calls it
        // here.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void addTile(final int rowIndex, final AppEntry appEntry) {
        // Posts from one thread run in order, so tiles enter the rows in list order. The runnable
        // carries rowIndex and appEntry.
        handler_.post(new GamesIndexedRunnable(this, rowIndex, appEntry));
    }

    @Override
    public final void showError(final Exception e) {
        handler_.post(new GamesErrorPoster(this, e));
    }

    @Override
    public final void loadApps() {
        // Returns at once. The runnable, given this activity, runs on the executor's thread.
        BackgroundExecutor.execute(new GamesRefreshRunnable(this));
    }

    /* the following three run the Games implementation, bypassing the overrides above */
    void superAddTile(int rowIndex, AppEntry appEntry) {
        super.addTile(rowIndex, appEntry);
    }

    void superShowError(Exception e) {
        super.showError(e);
    }

    void superLoadApps() {
        super.loadApps();
    }

}
