/*
 * Handles a tap on the close control by setting IMWebView's static closeClicked flag and then
 * closing the owning view.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final IMWebView owner;

    CloseClickListener(final IMWebView imWebView) {
        owner = imWebView;
    }

    @Override
    public void onClick(View v) {
        IMWebView.closeClicked = true;
        owner.close();
    }

}
