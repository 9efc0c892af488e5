/*
 * Consumes every touch on the view it is attached to by always returning true, so that view's own
 * touch handling never runs.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlockListener implements View.OnTouchListener {

    final IMWebView owner;
    TouchBlockListener(final IMWebView imWebView) {

        owner = imWebView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
