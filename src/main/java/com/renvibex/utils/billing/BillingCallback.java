/*
 * Declares an interface with no methods; BillingApp keeps one field of it, initially null.
 */
package com.renvibex.utils.billing;

public interface BillingCallback {
}
