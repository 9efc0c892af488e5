/*
 * Click listener set on txtUser by Main_.notifyViewChanged; a click opens the same name editor as
 * the user image.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class UserNameClickListener implements View.OnClickListener {
    private final Main_ owner;

    UserNameClickListener(final Main_ owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.editUserName();
    }
}
