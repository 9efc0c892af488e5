/*
 * Concrete settings screen that goes fullscreen without a title bar, sends the back key to
 * onBackPressed on platforms before SDK 5, and posts error reports to the thread it was created
 * on. Its setContentView overrides only delegate.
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

import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class CommonSettings_ extends CommonSettings {

    private Handler handler = new Handler();


    @Override
    public final void onCreate(Bundle bundle) {
        // Both window changes must come before content is set, which is why they precede
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }


    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only below SDK 5 and on the first key-down, not on repeats; the event still
        // goes to super in every case.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && (keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Before SDK 5 the back key does not reach onBackPressed by itself, so this call
            // supplies it.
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
                    // The base report runs later on the handler's thread, so the caller returns
                    // before the toast is shown.
                    CommonSettings_.super.showError(e);
                }
                catch (RuntimeException e) {
                    Log.e("CommonSettings_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

}
