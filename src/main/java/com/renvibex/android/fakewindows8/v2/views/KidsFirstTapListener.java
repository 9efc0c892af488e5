package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler delegating to Kids_.btnSearch; the clicked view is not used.
 */
final class KidsFirstTapListener implements View.OnClickListener {
    KidsFirstTapListener(Kids_ base) {
        this.kids = base;
    }

    public final void onClick(View view) {
        this.kids.btnSearch();
    }

    final Kids_ kids;
}
