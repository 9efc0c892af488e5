/*
 * Base activity that sets the public activity field to itself in onCreate, routes hardware volume
 * keys to the music stream, and reports errors as a printed stack trace plus a toast.
 */
package com.renvibex.utils.views;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;

import com.renvibex.utils.StringIds;
import com.renvibex.utils.ToastUtils;

public class CommonActivity extends Activity {

    public Activity activity;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
    }
    
    public void showError(final Exception e) {
        try {
            e.printStackTrace();
            ToastUtils.showToast(activity, getResources().getString(StringIds.errorText));
        }
        catch(Exception e2) {
            e2.printStackTrace();
        }
    }
}
