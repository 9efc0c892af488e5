/*
 * Implements InventoryCallback, holding the BillingApp that constructed it.
 */
package com.renvibex.utils.billing;

final class InventoryListener implements InventoryCallback {

    final BillingApp app;
    InventoryListener(BillingApp app) {
        this.app = app;
    }
}
