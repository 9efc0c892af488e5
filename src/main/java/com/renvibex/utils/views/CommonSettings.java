/*
 * Settings activity whose back press sets a cancelled result, finishes, and plays the enter and
 * exit animations.
 */
package com.renvibex.utils.views;

import com.renvibex.utils.AnimIds;

public class CommonSettings extends CommonActivity {

    @Override
    public void onBackPressed() {
        try {
            setResult(RESULT_CANCELED);
        }
        catch (Exception e) {
            showError(e);
        }
        activity.finish();
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
    }
}
