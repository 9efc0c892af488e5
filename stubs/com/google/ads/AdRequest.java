/* Stand-in for the AdMob SDK (com.google.ads): no ad service here. */
package com.google.ads;

/**
 * A request for an ad.
 */
public class AdRequest {

    public enum ErrorCode {
        /**
         * Only two codes here; the AdMob SDK's ErrorCode also has INVALID_REQUEST and
         * INTERNAL_ERROR.
         */
        NO_FILL, NETWORK_ERROR
    }
}
