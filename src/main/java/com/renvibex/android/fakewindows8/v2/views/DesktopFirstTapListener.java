/*
 * Click handler delegating to Desktop_.btnSettings; the clicked view is ignored, so any view it is
 * attached to triggers it.
 */
package com.renvibex.android.fakewindows8.v2.views;

import android.view.View;

final class DesktopFirstTapListener implements View.OnClickListener {
    DesktopFirstTapListener(Desktop_ base) {
        this.desktop = base;
    }

    public final void onClick(View view) {
        this.desktop.btnSettings();
    }

    final Desktop_ desktop;
}
