/*
 * Intercepts the Back key while fullscreen audio is shown. On Back key-down it calls
 * setVisible(true) on the owner's fullscreenAudio player and consumes the event.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.androidsdk.common.SdkConfig;

final class FullscreenAudioKeyListener implements View.OnKeyListener {
    final IMWebView owner;

    FullscreenAudioKeyListener(final IMWebView imWebView) {
        owner = imWebView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean keyListenerResult = false;
        // Only ACTION_DOWN of Back matches, so the matching ACTION_UP and every other key return
        // false and go on to normal key handling.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (SdkConfig.debug) {
                Log.d("ExampleAdsAndroidSDK_3.5.4", "Back Button pressed while fullscreen audio is playing ");
            }
            owner.fullscreenAudio.setVisible(true);
            // Returning true consumes the key-down, so that Back press is not handled further.
            keyListenerResult = true;
        }
        return keyListenerResult;
    }
}
