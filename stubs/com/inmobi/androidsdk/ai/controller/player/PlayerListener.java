/* Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no ad service here. */
package com.inmobi.androidsdk.ai.controller.player;

public interface PlayerListener {

    void onPlayerReleased(VideoPlayer player);

    void onPlayerRemoved(VideoPlayer player);
}
