/*
 * Click listener that calls close() on its thanks screen, finishing it with the shared transition
 * animations.
 */
package com.renvibex.utils.views;

import android.view.View;

final class ThanksBackClickListener implements View.OnClickListener {

    final CommonSettingsThanks_ thanks;
    
    ThanksBackClickListener(final CommonSettingsThanks_ thanks) {
        this.thanks = thanks;
    }
    
    @Override
    public void onClick(final View v) {
        thanks.close();
    }
}
