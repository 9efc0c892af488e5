/*
 * Declares an interface with no methods, implemented by InventoryListener.
 */
package com.renvibex.utils.billing;

public interface InventoryCallback {
}
