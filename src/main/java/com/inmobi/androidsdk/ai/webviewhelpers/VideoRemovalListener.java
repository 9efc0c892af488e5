/*
 * When a video player is removed or released, clears the owner's video display and detaches the
 * player's view. It then unsets the player's container and clears the owner's fullscreen video if
 * that is the same player. Release shares the removal path.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.util.Log;
import android.view.ViewGroup;

import com.inmobi.androidsdk.ai.controller.player.PlayerListener;
import com.inmobi.androidsdk.ai.controller.player.VideoPlayer;
import com.inmobi.androidsdk.common.SdkConfig;

final class VideoRemovalListener implements PlayerListener {
    final IMWebView owner;

    VideoRemovalListener(final IMWebView imWebView){

        owner = imWebView;
    }

    @Override
    public void onPlayerReleased(final VideoPlayer player) {
        onPlayerRemoved(player);

    }

    @Override
    public void onPlayerRemoved(final VideoPlayer player) {
        // Runs first and outside the try, so the display is cleared even if detaching the view
        // throws.
        owner.clearVideoDisplay();

        // remove the player's layout from its parent and detach it from its container
        try {
            final ViewGroup parent = (ViewGroup) player.getView().getParent();
            if (parent != null) {
                parent.removeView(player.getView());
            }
            // Skipped when getView or removeView throws, because control jumps straight to the
            // catch.
            player.setContainer(null);
        } catch (Exception e) {
            if (SdkConfig.debug) {
                Log.d("ExampleAdsAndroidSDK_3.5.4", "Problem removing the video framelayout or relativelayout depending on video startstyle");
            }
        }

        synchronized (this) {
            // Players are matched by pid ignoring case, so a different fullscreen video is left in
            // place; the lock is this listener instance only.
            if (null != owner.fullscreenVideo && player.getPid().equalsIgnoreCase(owner.fullscreenVideo.getPid())) {
                owner.clearFullscreenVideo();
            }
        }
    }

}
