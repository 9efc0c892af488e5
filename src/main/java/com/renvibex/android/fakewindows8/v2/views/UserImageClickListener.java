/*
 * Click listener set on imgUser by Main_.notifyViewChanged; each click opens the admin-name editor
 * through editUserName.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class UserImageClickListener implements View.OnClickListener {
    private final Main_ owner;

    UserImageClickListener(final Main_ owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.editUserName();
    }
}
