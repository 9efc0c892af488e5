/*
 * Shows the message as a short-duration toast tied to the given context.
 */
package com.renvibex.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static void showToast(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
