package com.renvibex.utils.billing;

import android.app.Application;

/**
 * Application subclass holding billing state; both listeners get this instance as their back
 * reference.
 */
public class BillingApp extends Application {
    
    private BillingHelper billingHelper = null;

    private String payload = "mdbpayload";
    private String userData = "";

    private boolean debugLogging = true;

    private BillingCallback billingCallback = null;

    PurchaseFinishedCallback purchaseListener = new PurchaseFinishedListener(this);
    private InventoryCallback inventoryListener = new InventoryListener(this);
}
