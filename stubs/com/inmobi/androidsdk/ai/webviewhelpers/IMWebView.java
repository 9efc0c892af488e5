/* Stand-in for the InMobi ad SDK's web view (com.inmobi.androidsdk): no ad service here. It holds
 * the state that the helpers of this package read and write, creates and attaches them where the
 * SDK does (WebViewHandler, JsAlertClient, OrientationSensorListener, and on expand the expanded
 * container with CloseClickListener and TouchBlockListener), runs their commands and sends its
 * script calls to the page. */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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
    /** The expanded container (id 435), and where this view sat before it was expanded. */
    FrameLayout expandedView;
    private ViewGroup defaultParent;
    private ViewGroup.LayoutParams defaultParams;

    public IMWebView(final Context context) {
        super(context);
        this.context = context;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        setWebChromeClient(new JsAlertClient(this));
        final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensors.registerListener(new OrientationSensorListener(this),
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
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
        if (expandedView != null) {
            ((ViewGroup) expandedView.getParent()).removeView(expandedView);
            ((ViewGroup) getParent()).removeView(this);
            defaultParent.addView(this, defaultParams);
            expandedView = null;
        }
        setState(ViewState.DEFAULT);
        executeScript("window.mraidview.fireChangeEvent({ state: 'default' });");
    }

    /** Moves this view into an expanded container over the activity's content: a background
     * (435) that takes every touch, holding the ad container (438) with this view and a close
     * button. It fills the screen; OrientationSensorListener sizes it on rotation. */
    void expand(final Bundle bundle, final Handler handler) {
        setState(ViewState.EXPANDING);
        if (expandedView == null) {
            final FrameLayout content = (FrameLayout) getRootView().findViewById(android.R.id.content);
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            sizes.shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
            sizes.longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
            final RelativeLayout adContainer = new RelativeLayout(context);
            adContainer.setId(438);
            defaultParent = (ViewGroup) getParent();
            defaultParams = getLayoutParams();
            defaultParent.removeView(this);
            adContainer.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            final Button close = new Button(context);
            close.setText("Close");
            close.setOnClickListener(new CloseClickListener(this));
            final RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            adContainer.addView(close, closeParams);
            expandedView = new FrameLayout(context);
            expandedView.setId(435);
            expandedView.setOnTouchListener(new TouchBlockListener(this));
            expandedView.addView(adContainer);
            content.addView(expandedView);
        }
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
