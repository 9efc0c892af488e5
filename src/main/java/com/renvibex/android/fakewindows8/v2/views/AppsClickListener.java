/*
 * Forwards a click on the apps button, wired in Main_.notifyViewChanged, to the owner's
 * chooseTiles dialog.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class AppsClickListener implements View.OnClickListener {
    private final Main_ owner;

    AppsClickListener(final Main_ owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.chooseTiles();
    }
}
