/*
 * Detaches a media player's view from the layout when the player is removed or released, both
 * callbacks taking one shared path. The audio-only flag of the player properties given at
 * construction decides which view goes. Any exception during removal is swallowed and only logged
 * in debug mode.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

import android.util.Log;
import android.view.ViewGroup;

import com.inmobi.androidsdk.ai.controller.JSController;
import com.inmobi.androidsdk.ai.controller.player.PlayerListener;
import com.inmobi.androidsdk.ai.controller.player.VideoPlayer;
import com.inmobi.androidsdk.common.SdkConfig;

final class AudioRemovalListener implements PlayerListener {
    private final JSController.PlayerProperties playerProperties;
    final IMWebView owner;

    AudioRemovalListener(final IMWebView imWebView, final JSController.PlayerProperties playerProperties) {

        owner = imWebView;

        this.playerProperties = playerProperties;
    }

    @Override
    public void onPlayerReleased(final VideoPlayer player) {
        // Release is handled exactly like removal, so either callback detaches the view.
        onPlayerRemoved(player);

    }

    @Override
    public void onPlayerRemoved(final VideoPlayer player) {
        try {
            // Audio-only players are detached through the view from getView(); all other players
            // are removed as the player object itself from its own parent.
            if (playerProperties.isAudioOnly()) {
                final ViewGroup parent = (ViewGroup) player.getView().getParent();
                // A null parent means the view is already detached, so nothing is removed.
                if (parent != null) {
                    parent.removeView(player.getView());
                }
            } else {
                final ViewGroup parent = (ViewGroup) player.getParent();
                if (parent != null) {
                    parent.removeView(player);
                }
            }
        } catch (Exception e) {
            if (SdkConfig.debug) {
                Log.d("ExampleAdsAndroidSDK_3.5.4", "Problem removing the audio relativelayout");
            }
        }
    }
}
