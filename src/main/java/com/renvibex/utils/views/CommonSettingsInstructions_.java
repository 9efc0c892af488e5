/*
 * Concrete instruction screen that goes fullscreen without a title, rebinds its views after every
 * setContentView, and posts error reports to the thread it was created on. Each bindViews looks up
 * the flow, indicator and close button, wires the close button to close(), and builds a new
 * adapter through setupFlow.
 */
package com.renvibex.utils.views;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.renvibex.utils.RateViewIds;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public final class CommonSettingsInstructions_ extends CommonSettingsInstructions {

    private Handler handler = new Handler();


    @Override
    public final void onCreate(Bundle bundle) {
        // requestWindowFeature must run before any content is set, so both window changes come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }


    private void bindViews() {
        viewFlow = ((ViewFlow)(findViewById(RateViewIds.viewFlow)));
        closeButton = ((Button)(findViewById(RateViewIds.closeButton)));
        flowIndicator = ((CircleFlowIndicator)(findViewById(RateViewIds.flowIndicator)));
        View view = findViewById(RateViewIds.closeButton);
        // A layout without the close button skips the listener, but setupFlow still runs and needs
        // the flow view present.
        if (view != null)
            view.setOnClickListener(new InstructionsBackClickListener(this));
        setupFlow();
    }


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here means each setContentView call replaces the adapter and the close listener.
        bindViews();
    }


    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }


    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only below SDK 5 and on the first key-down, not on repeats; the event still
        // goes to super in every case.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && (keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void showError(final Exception e) {
        handler.post(new Runnable() {

            @Override
            public final void run() {
                try {
                    CommonSettingsInstructions_.super.showError(e);
                }
                catch (RuntimeException e) {
                    // Runtime exceptions from the base report are logged rather than left to crash
                    // the posting thread.
                    Log.e("CommonSettingsInstructions_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

}
