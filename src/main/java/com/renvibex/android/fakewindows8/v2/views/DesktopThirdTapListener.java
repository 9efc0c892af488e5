package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

/**
 * Click handler delegating to Desktop_.btnSearch for any view it is attached to.
 */
final class DesktopThirdTapListener implements View.OnClickListener {
    DesktopThirdTapListener(Desktop_ base) {
        this.desktop = base;
    }

    public final void onClick(View view) {
        this.desktop.btnSearch();
    }

    final Desktop_ desktop;
}
