/* Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no ad service here. */
package com.inmobi.androidsdk.common;

public enum PlayerState {
    INIT, PLAYING, PAUSED, RELEASED
}
