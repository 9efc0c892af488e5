/*
 * Runs the instructions screen and then the thanks screen in the same way their caller would, and
 * prints what happens instead of asserting it, so the run fails only if a call throws. NATIVE
 * graphics mode makes Robolectric render real pixels, so savePicture can write meaningful PNGs
 * under target/. The pages are added before the instructions screen is built, and each screen's
 * layout is set after setup.
 */
package com.renvibex.utils.views;

import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.android.fakewindows8.v2.TestSupport;
import com.renvibex.utils.a.InstructionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.taptwo.android.widget.ViewFlow;

/**
 * The README's example of the shared library's screens, opened as a caller does: it gives the
 * instructions screen two pages of its own and sets each screen's layout, turns the page, saves
 * a picture of each screen and closes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensExample {

    /**
     * Builds an instruction page from three resource ids: title, description and image.
     */
    private static InstructionItem page(int titleResId, int descriptionResId, int imageResId) {
        InstructionItem item = new InstructionItem();
        item.titleResId = titleResId;
        item.descriptionResId = descriptionResId;
        item.imageResId = imageResId;
        return item;
    }

    @Test
    public void open() throws Exception {
        CommonSettingsInstructions.items.add(page(R.string.app_name, R.string.change_log, R.drawable.common_icon_taser));
        CommonSettingsInstructions.items.add(page(R.string.tile_chooser_title, R.string.toast_tile_chooser, R.drawable.app_mathforkids));
        CommonSettingsInstructions_ instructions = Robolectric.buildActivity(CommonSettingsInstructions_.class).setup().get();
        instructions.setContentView(R.layout.common_settings_instructions);
        System.out.println("Instructions screen: " + TestSupport.savePicture(instructions, "target/instructions-screen.png"));
        ViewFlow flow = instructions.findViewById(R.id.viewFlow);
        System.out.println("Page 1: " + ((TextView) flow.findViewById(R.id.titleText)).getText());
        // The press starts at the flow's full width and ends at x 0, a leftward drag across the
        // whole flow that turns to page 2.
        flow.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, flow.getWidth(), 0, 0));
        flow.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        System.out.println("Page 2, after a swipe: " + ((TextView) flow.findViewById(R.id.titleText)).getText());
        instructions.findViewById(R.id.closeButton).performClick();
        System.out.println("Instructions closed: " + instructions.isFinishing());

        // No thanks items are added here, so the printed count reflects only what
        // CommonSettingsThanks.items already holds.
        CommonSettingsThanks_ thanks = Robolectric.buildActivity(CommonSettingsThanks_.class).setup().get();
        thanks.setContentView(R.layout.common_settings_thanks);
        System.out.println("Thanks screen: " + TestSupport.savePicture(thanks, "target/thanks-screen.png") + ", "
                + ((LinearLayout) thanks.findViewById(R.id.checkboxContainer)).getChildCount() + " checkboxes");
        // Back finishes this screen even though its layout still has the close button.
        thanks.onBackPressed();
        System.out.println("Thanks closed: " + thanks.isFinishing());
    }
}
