/*
 * Empty marker type; the handler only null-checks the owner's container of this type.
 */
package com.inmobi.androidsdk.ai.webviewhelpers;

public interface ViewContainer {
}
