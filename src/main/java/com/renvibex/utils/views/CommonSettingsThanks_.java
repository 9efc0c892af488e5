/*
 * Concrete thanks screen that rebinds its views after every setContentView and posts error reports
 * to the thread it was created on. Each bindViews looks up the checkbox container, container and
 * close button, wires the close button to close(), and then populates the checkboxes.
 */
package com.renvibex.utils.views;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvibex.utils.RateViewIds;
import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class CommonSettingsThanks_ extends CommonSettingsThanks {

    private Handler handler = new Handler();


    @Override
    public final void onCreate(Bundle bundle) {
        // Unlike the settings and instruction screens, no window features are requested here.
        super.onCreate(bundle);
    }


    private void bindViews() {
        checkboxContainer = ((LinearLayout)(findViewById(RateViewIds.checkboxContainer)));
        container = ((ViewGroup)(findViewById(RateViewIds.container)));
        closeButton = ((Button)(findViewById(RateViewIds.closeButton)));
        View view = findViewById(RateViewIds.closeButton);
        // Only wires the listener when the layout has a close button; checkbox population still
        // runs.
        if (view != null)
            view.setOnClickListener(new ThanksBackClickListener(this));
        // Runs on every setContentView; if the same container view is bound again, its checkboxes
        // are appended a second time.
        populateCheckboxes();
    }


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
                    CommonSettingsThanks_.super.showError(e);
                }
                catch (RuntimeException e) {
                    // Runtime exceptions from the base report are logged rather than thrown out of
                    // the posted task.
                    Log.e("CommonSettingsThanks_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

}
