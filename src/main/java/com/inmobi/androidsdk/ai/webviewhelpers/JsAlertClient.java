/*
 * Logs each JavaScript alert message the page raises, then returns false. By WebChromeClient's
 * contract, false leaves the alert to the WebView's default handling.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class JsAlertClient extends WebChromeClient {
    final IMWebView owner;

    JsAlertClient(final IMWebView imWebView) {
        owner = imWebView;
    }

    @Override
    public boolean onJsAlert(final WebView view, final String url, final String message,
                             final JsResult result) {
        Log.d("ExampleAdsAndroidSDK_3.5.4", "IMWebView-> onJsAlert, "
                + message);
        return false;
    }
}
