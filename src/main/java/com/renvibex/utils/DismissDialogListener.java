/*
 * Dismisses the dialog given at construction whenever the view it is attached to is clicked; that
 * dialog must not be null.
 */
package com.renvibex.utils;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    private final Dialog dialog;
    
    public DismissDialogListener(final Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
