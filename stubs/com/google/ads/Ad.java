/* Stand-in for the AdMob SDK (com.google.ads): no ad service here. */
package com.google.ads;

/**
 * An ad that can be loaded.
 */
public interface Ad {
}
