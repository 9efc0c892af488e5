/* Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no ad service here and nothing is
 * played; the player keeps the state that the web view helpers set. */
package com.inmobi.androidsdk.ai.controller.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.androidsdk.ai.controller.JSController;
import com.inmobi.androidsdk.common.PlayerState;

public class VideoPlayer extends View {

    private final String pid;
    private final String expandUrl;
    private final JSController.Dimensions expandDimensions;
    private final JSController.PlayerProperties playerProperties;
    private final boolean fullscreen;
    private FrameLayout container;
    private PlayerState state = PlayerState.INIT;
    private PlayerListener listener;

    public VideoPlayer(final Context context, final String pid, final String expandUrl,
            final JSController.Dimensions expandDimensions,
            final JSController.PlayerProperties playerProperties, final boolean fullscreen) {
        super(context);
        this.pid = pid;
        this.expandUrl = expandUrl;
        this.expandDimensions = expandDimensions;
        this.playerProperties = playerProperties;
        this.fullscreen = fullscreen;
    }

    public String getPid() {
        return pid;
    }

    public String getExpandUrl() {
        return expandUrl;
    }

    public JSController.Dimensions getExpandDimensions() {
        return expandDimensions;
    }

    public JSController.PlayerProperties getPlayerProperties() {
        return playerProperties;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** The layout that holds the player. */
    public FrameLayout getView() {
        return container;
    }

    public void setContainer(final FrameLayout container) {
        this.container = container;
    }

    /** Told when the player is released. */
    public void setListener(final PlayerListener listener) {
        this.listener = listener;
    }

    public PlayerState getState() {
        return state;
    }

    public void play() {
        state = PlayerState.PLAYING;
    }

    public void pause() {
        state = PlayerState.PAUSED;
    }

    public void release() {
        state = PlayerState.RELEASED;
        if (listener != null) {
            listener.onPlayerReleased(this);
        }
    }

    /** Nothing is played, so the volume and the position are not kept. */
    public void setVolume(final int volume) {
    }

    public void seekPlayer(final int position) {
    }

    public void setVisible(final boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A hidden player lets its media go; showVideo expands it again. */
    public void hide() {
        state = PlayerState.RELEASED;
    }
}
