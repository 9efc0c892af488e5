/*
 * Dialog button listener that hides the soft keyboard for an edit text's window and then hands the
 * same dialog and button index to a wrapped listener, so callers keep their own click handling.
 */
package com.renvibex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class HideKeyboardConfirmListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final EditText editText;
    private final DialogInterface.OnClickListener listener;
    
    public HideKeyboardConfirmListener(final Context context, final EditText editText, final DialogInterface.OnClickListener listener) {
        this.context = context;
        this.editText = editText;
        // Must not be null: onClick calls it only after the keyboard is hidden, so a null here
        // fails at click time.
        this.listener = listener;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        inputManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        listener.onClick(dialog, which);
    }
}
