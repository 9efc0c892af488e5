/*
 * Dialog button listener that closes the soft keyboard for an edit text and then cancels the
 * dialog, using the given context to reach the input method service.
 */
package com.renvibex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class HideKeyboardCancelListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final EditText editText;
    
    public HideKeyboardCancelListener(final Context context, final EditText editText) {
        this.context = context;
        this.editText = editText;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        // The token of the window holding the edit text tells the input method which window's
        // keyboard to close.
        inputManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        // Cancel, unlike dismiss, also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
