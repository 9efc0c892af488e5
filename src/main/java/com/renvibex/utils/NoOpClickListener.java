/*
 * Dialog button listener whose onClick does nothing with the dialog or button.
 */
package com.renvibex.utils;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }

}
