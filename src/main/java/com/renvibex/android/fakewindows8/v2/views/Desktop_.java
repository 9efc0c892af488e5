/*
 * Completes Desktop. onCreate asks for a title-less fullscreen window and inflates the desktop
 * layout, and every setContentView overload then binds views, attaches tap listeners and starts a
 * clock thread. The clock thread calls updateClock once a minute. This class reroutes updateClock
 * and showError onto handler_, so the view work runs on the thread that built the activity rather
 * than on the clock thread. onDestroy interrupts that thread to end it.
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
import android.widget.TextView;

import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.renvibex.android.fakewindows8.v2.R;

public final class Desktop_
    extends Desktop
{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Goes through the overridden setContentView, which is where the binding and the clock
        // start happen.
        setContentView(R.layout.desktop);
    }

    /**
     * Binds views and listeners, then starts a new clock thread. Every setContentView overload
     * runs this, so each call binds again, stops the previous thread and starts another.
     */
    private void onSetContentView() {
        layBackground = ((RelativeLayout) findViewById(R.id.layBackground));
        dateTimeView = ((TextView) findViewById(R.id.txtDateTime));
        View view = findViewById(R.id.btnSettings);
        // Ids missing from the layout give null and are skipped, leaving that button without a
        // listener.
        if (view != null) {
            view.setOnClickListener(new DesktopFirstTapListener(this));
        }
        view = findViewById(R.id.btnShare);
        if (view != null) {
            view.setOnClickListener(new DesktopSecondTapListener(this));
        }
        view = findViewById(R.id.btnSearch);
        if (view != null) {
            view.setOnClickListener(new DesktopThirdTapListener(this));
        }
        view = findViewById(R.id.btnHome);
        if (view != null) {
            view.setOnClickListener(new DesktopFourthTapListener(this));
        }
        // Clock stuff
        try {
            clockTask = new Runnable() {

                @Override
                public void run() {
                    // An interrupt ends the thread: a new layout or onDestroy sends it.
                    while (true) {
                        // This calls the Desktop_ override, so the clock thread only posts to
                        // handler_ and never touches dateTimeView itself.
                        updateClock();

                        try {
                            // Sleep for a minute (60 seconds)
                            Thread.sleep(1000 * 60);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }

            };

            // Interrupting the old thread before replacing the reference keeps a single clock
            // running after a repeated setContentView.
            if (clockThread != null) {
                clockThread.interrupt();
            }
            clockThread = new Thread(clockTask);
            clockThread.start();
        } catch (Exception e) {
            showError(e);
        }
    }

    @Override
    public final void onDestroy() {
        // The interrupt wakes the sleep, and its catch returns, which ends the thread.
        clockThread.interrupt();
        super.onDestroy();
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

    /**
     * A no-argument Handler binds to the looper of the thread that creates the instance, normally
     * the main thread for an activity.
     */
    Handler handler_ = new Handler();

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR the platform does not route the back key to onBackPressed, so the first
        // press (repeat count 0) calls it here. The event still goes on to super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public final void updateClock() {
        // Posting keeps the text update on handler_'s thread. The posted runnable receives this
        // activity.
        handler_.post(new DesktopRefreshRunnable(this));
    }

    @Override
    public final void showError(final Exception e) {
        // Lets the clock thread and other callers report errors without touching views off
        // handler_'s thread.
        handler_.post(new DesktopErrorPoster(this, e));
    }

    /* the following two run the Desktop implementation, bypassing the overrides above */
    void superUpdateClock() {
        super.updateClock();
    }

    void superShowError(Exception e) {
        super.showError(e);
    }

}
