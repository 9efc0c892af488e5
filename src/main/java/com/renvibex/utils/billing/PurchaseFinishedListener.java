/*
 * Implements PurchaseFinishedCallback, holding the BillingApp that constructed it.
 */
package com.renvibex.utils.billing;

final class PurchaseFinishedListener implements PurchaseFinishedCallback {
    final BillingApp app;
    PurchaseFinishedListener(BillingApp app) {
        this.app = app;
    }
}
