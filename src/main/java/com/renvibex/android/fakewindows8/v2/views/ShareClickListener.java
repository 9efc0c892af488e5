/*
 * Click listener set on btnShare by Main_.notifyViewChanged; each click calls shareApp, which
 * hands backgroundLayout to ShareUtils.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    private final Main_ owner;

    ShareClickListener(final Main_ owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.shareApp();
    }
}
