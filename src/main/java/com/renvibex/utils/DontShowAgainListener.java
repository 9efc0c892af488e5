/*
 * Saves a checkbox's state under the rate_dontshowagain key through PrefsHelper on every change,
 * so unchecking stores false instead of removing the key; the activity only supplies the
 * preferences context.
 */
package com.renvibex.utils;

import android.app.Activity;
import android.widget.CompoundButton;

import com.renvibex.utils.b.PrefsHelper;

public final class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {

    private final Activity activity;
    
    public DontShowAgainListener(final Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        PrefsHelper.putBoolean(activity, "rate_dontshowagain", isChecked);
    }
}
