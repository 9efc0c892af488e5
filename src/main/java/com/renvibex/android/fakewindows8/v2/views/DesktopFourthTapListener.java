package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler that calls Desktop_.btnHome; the view argument is ignored.
 */
final class DesktopFourthTapListener implements View.OnClickListener {
    DesktopFourthTapListener(Desktop_ base) {
        this.desktop = base;
    }

    public final void onClick(View view) {
        this.desktop.btnHome();
    }

    final Desktop_ desktop;
}
