/*
 * Click listener that closes its instruction screen, finishing it with the shared transition
 * animations, whenever the bound view is clicked.
 */
package com.renvibex.utils.views;

import android.view.View;

final class InstructionsBackClickListener implements View.OnClickListener {

    final CommonSettingsInstructions_ instructions;
    
    InstructionsBackClickListener(final CommonSettingsInstructions_ instructions) {
        this.instructions = instructions;
    }
    
    @Override
    public void onClick(final View v) {
        instructions.close();
    }
}
