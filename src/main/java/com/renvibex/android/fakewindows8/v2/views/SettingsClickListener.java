/*
 * Click listener set on btnSettings by Main_.notifyViewChanged; each click calls the owner's
 * openSettings.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
    private final Main_ owner;

    SettingsClickListener(final Main_ owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openSettings();
    }
}
