/*
 * Instruction screen that pages static InstructionItem entries through a ViewFlow with a circle
 * indicator; setupFlow needs viewFlow and flowIndicator already bound, and close and back both
 * finish with the shared transition animations.
 */
package com.renvibex.utils.views;

import android.widget.Button;

import com.renvibex.utils.AnimIds;
import com.renvibex.utils.ColorIds;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class CommonSettingsInstructions extends CommonActivity {

    private InstructionAdapter adapter;
    protected ViewFlow viewFlow;
    protected Button closeButton;
    protected CircleFlowIndicator flowIndicator;
    
    /**
     * Static, so every instance and InstructionAdapter share this list, text colour and font path;
     * set them before the screen builds its adapter.
     */
    protected static List items = new ArrayList();
    protected static int textColor = ColorIds.textColor;
    
    protected static String fontPath = null;

    public final void setupFlow() {
        adapter = new InstructionAdapter(this, activity, items);
        viewFlow.setAdapter(adapter);
        viewFlow.setFlowIndicator(flowIndicator);
    }

    public final void close() {
        activity.finish();
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
    }

    @Override
    public void onBackPressed() {
        activity.finish();
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
    }
}
