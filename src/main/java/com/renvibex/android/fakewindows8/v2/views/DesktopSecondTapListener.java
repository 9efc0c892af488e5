package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler delegating to Desktop_.btnShare; the clicked view is not used.
 */
final class DesktopSecondTapListener implements View.OnClickListener {
    DesktopSecondTapListener(Desktop_ base) {
        this.desktop = base;
    }

    public final void onClick(View view) {
        this.desktop.btnShare();
    }

    final Desktop_ desktop;
}
