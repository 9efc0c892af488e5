package com.renvibex.android.fakewindows8.v2.views;

import android.content.DialogInterface;
import android.widget.EditText;

import com.renvibex.utils.b.PrefsHelper;

final class AdminNameClickListener implements DialogInterface.OnClickListener {
    AdminNameClickListener(Main main, EditText editText) {
        this.main = main;
        this.input = editText;
    }

    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        PrefsHelper.putString(this.main.activity, "admin_name", this.input.getText().toString());
        // The label is refilled from PrefsHelper.getString rather than from the EditText, so it
        // shows whatever is stored under admin_name.
        this.main.userNameView.setText(PrefsHelper.getString(this.main.activity, "admin_name"));
        dialogInterface.cancel();
    }

    private final EditText input;

    final Main main;
}
