/* Stand-in for the InMobi ad SDK's web view (com.inmobi.androidsdk): no ad service here. It holds
 * the state that the helpers of this package read and write, runs their commands through
 * WebViewHandler and sends its script calls to the page. */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.inmobi.androidsdk.ai.controller.player.VideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class IMWebView extends WebView {

    /** Sizes of the expanded ad, in pixels. */
    static final class Sizes {
        int width, height, targetWidth, targetHeight, shortSide, longSide;
        int leftInset, topInset, rightInset, paddingLeft, paddingTop;
        boolean useFullSize;
    }

    static boolean closeClicked;

    final Context context;
    final Display display;
    final Handler handler = new WebViewHandler(this);
    final Sizes sizes = new Sizes();
    final Map<String, VideoPlayer> audioPlayers = new HashMap<String, VideoPlayer>();
    final Map<String, VideoPlayer> hiddenPlayers = new HashMap<String, VideoPlayer>();
    ViewState state = ViewState.DEFAULT;
    ViewContainer container;
    IMWebView parentView;
    VideoPlayer fullscreenVideo;
    VideoPlayer fullscreenAudio;
    boolean isTablet, orientationLocked, nested;
    int orientation, lastOrientation = -5, previousOrientation = -5, currentWidth;

    public IMWebView(final Context context) {
        super(context);
        this.context = context;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        setWebChromeClient(new JsAlertClient(this));
    }

    void executeScript(final String script) {
        loadUrl("javascript:" + script);
    }

    void setState(final ViewState state) {
        this.state = state;
    }

    void close() {
        handler.sendEmptyMessage(1001);
    }

    void closeDefault() {
        handler.sendEmptyMessage(1002);
    }

    void closeLocked(final Handler handler) {
        closeDefault();
    }

    void closeExpanded(final Handler handler) {
        setState(ViewState.DEFAULT);
        executeScript("window.mraidview.fireChangeEvent({ state: 'default' });");
    }

    void expand(final Bundle bundle, final Handler handler) {
        setState(ViewState.EXPANDING);
        handler.sendMessage(handler.obtainMessage(1004));
    }

    void finishExpand(final Bundle bundle) {
        setState(ViewState.EXPANDED);
        executeScript("window.mraidview.fireChangeEvent({ state: 'expanded' });");
    }

    void resize(final Bundle bundle, final Handler handler) {
        setState(ViewState.RESIZED);
    }

    void openExpandUrl(final String url) {
        loadUrl(url);
    }

    void fireLoadedEvent() {
        executeScript("window.mraidview.fireReadyEvent();");
    }

    void fireChangeEvent(final int orientation) {
        executeScript("window.mraidview.fireChangeEvent({ orientation: " + orientation + " });");
    }

    VideoPlayer getPlayer(final String pid) {
        if (fullscreenVideo != null && fullscreenVideo.getPid().equalsIgnoreCase(pid)) {
            return fullscreenVideo;
        }
        return hiddenPlayers.get(pid);
    }

    void closeVideo() {
        if (fullscreenVideo != null) {
            fullscreenVideo.release();
        }
    }

    void clearFullscreenVideo() {
        fullscreenVideo = null;
    }

    /** No video display is made here, so there is none to clear. */
    void clearVideoDisplay() {
    }
}
