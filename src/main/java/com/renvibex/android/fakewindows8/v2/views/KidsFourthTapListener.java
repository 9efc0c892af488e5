/*
 * Click handler that calls Kids_.btnSettings whenever it fires; the clicked view is not used.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class KidsFourthTapListener implements View.OnClickListener {
    KidsFourthTapListener(Kids_ base) {
        this.kids = base;
    }

    public final void onClick(View view) {
        this.kids.btnSettings();
    }

    final Kids_ kids;
}
