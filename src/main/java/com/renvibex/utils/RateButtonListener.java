/*
 * Click listener that asks the activity to view the store details page for packageName, then
 * dismisses the dialog it was given; all three collaborators are fixed at construction.
 */
package com.renvibex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of packageName, then dismisses the rate dialog.
 */
public final class RateButtonListener implements View.OnClickListener {

    private final Activity activity;
    private final String packageName;
    private final Dialog dialog;
    
    public RateButtonListener(final Activity activity, final String packageName, final Dialog dialog) {
        this.activity = activity;
        this.packageName = packageName;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View v) {
        // If startActivity throws, for example when no app handles the market scheme, dismiss is
        // never reached and the exception leaves onClick with the dialog still open.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        dialog.dismiss();
    }
}
