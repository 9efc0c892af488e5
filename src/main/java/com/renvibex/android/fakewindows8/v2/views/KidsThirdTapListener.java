package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler that calls Kids_.btnHome; the view argument is ignored.
 */
final class KidsThirdTapListener implements View.OnClickListener {
    KidsThirdTapListener(Kids_ base) {
        this.kids = base;
    }

    public final void onClick(View view) {
        this.kids.btnHome();
    }

    final Kids_ kids;
}
