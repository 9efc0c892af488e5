/* Stand-in for the InMobi ad SDK (com.inmobi.androidsdk): no ad service here. */
package com.inmobi.androidsdk.common;

public final class SdkConfig {

    /** Turns on the helpers' debug logging. */
    public static boolean debug = false;
}
