package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler delegating to Desktop_.shareApp; the clicked view is not used.
 */
final class DesktopSecondTapListener implements View.OnClickListener {
    DesktopSecondTapListener(Desktop_ base) {
        this.desktop = base;
    }

    public final void onClick(View view) {
        this.desktop.shareApp();
    }

    final Desktop_ desktop;
}
