/*
 * Application subclass that starts ACRA crash reporting when the process creates it, and holds
 * billing settings plus purchase and inventory listeners built with a back reference to this app.
 */
package com.renvibex.utils.billing;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "")
public class BillingApp extends Application {
    
    private BillingHelper billingHelper = null;

    private String payload = "mdbpayload";
    private String userData = "";

    private boolean debugLogging = true;

    private BillingCallback billingCallback = null;

    /**
     * Package-private, so other classes in the billing package can reach this listener.
     */
    PurchaseFinishedCallback purchaseListener = new PurchaseFinishedListener(this);
    private InventoryCallback inventoryListener = new InventoryListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // No report server is configured, so the reports stay on the device.
        ACRA.init(this);
    }
}
