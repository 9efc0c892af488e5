/*
 * Declares an empty final class, used only as BillingApp's helper field type.
 */
package com.renvibex.utils.billing;

@SuppressWarnings("unused")
public final class BillingHelper {

}
