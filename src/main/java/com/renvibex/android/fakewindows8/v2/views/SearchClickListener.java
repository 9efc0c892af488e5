/*
 * Click listener set on btnSearch by Main_.notifyViewChanged; each click calls the owner's
 * openSearch.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final Main_ owner;

    SearchClickListener(final Main_ owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openSearch();
    }
}
