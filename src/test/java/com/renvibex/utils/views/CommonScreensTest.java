/*
 * Tests the shared library's screens: settings, the instructions pager, the thanks checkbox list
 * and the common error toast. The instructions and thanks screens read static lists, which addPage
 * fills directly and addContent fills through reflection on private fields; clearItems empties
 * both lists after every test. open() builds an activity and then sets its layout, optionally
 * without the close button, so the Back path can be checked on its own. Error toasts are posted to
 * the main looper, so the tests first assert that no toast is there yet, then run the looper and
 * expect the error text.
 */
package com.renvibex.utils.views;

import static com.renvibex.utils.RateViewIds.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.android.fakewindows8.v2.R;
import com.renvibex.utils.AnimIds;
import com.renvibex.utils.DimenIds;
import com.renvibex.utils.DrawableIds;
import com.renvibex.utils.a.InstructionItem;
import com.renvibex.utils.c.ContentItem;
import com.renvibex.utils.c.ContentList;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.taptwo.android.widget.ViewFlow;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /**
     * The lists are static, so entries added by one test would otherwise still be there in the
     * next.
     */
    @After
    public void clearItems() throws Exception {
        CommonSettingsInstructions.items.clear();
        contents().clear();
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones.
     * setAccessible lets the test read and write private fields.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Reads the private items list of the ContentList held in CommonSettingsThanks.items. The cast
     * to List<Object> is unchecked.
     */
    private static List<Object> contents() throws Exception {
        return (List<Object>) field(ContentList.class, "items").get(CommonSettingsThanks.items);
    }

    /**
     * An imageResId of 0 is what the later test uses as the broken item.
     */
    private static void addContent(String html, int imageResId) throws Exception {
        ContentItem item = new ContentItem();
        field(ContentItem.class, "text").set(item, html);
        field(ContentItem.class, "imageResId").set(item, imageResId);
        contents().add(item);
    }

    private static void addPage(int titleResId, int descriptionResId, int imageResId) {
        InstructionItem item = new InstructionItem();
        item.titleResId = titleResId;
        item.descriptionResId = descriptionResId;
        item.imageResId = imageResId;
        CommonSettingsInstructions.items.add(item);
    }

    /** Sets the screen's layout, as its caller does; without closeButton, the layout lacks it. */
    private static <T extends Activity> T open(Class<T> type, boolean withClose) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Any type other than the instructions screen gets the thanks layout.
        int layout = type == CommonSettingsInstructions_.class
                ? R.layout.common_settings_instructions : R.layout.common_settings_thanks;
        ViewGroup root = (ViewGroup) activity.getLayoutInflater().inflate(layout, null);
        if (!withClose) {
            // The button is looked up anywhere in the tree but removed from the root, so this
            // works only while closeButton is a direct child of the layout's root.
            root.removeView(root.findViewById(closeButton));
        }
        // The tests expect the pages and checkboxes to exist as soon as this call returns.
        activity.setContentView(root);
        return activity;
    }

    /**
     * Closing must always set the library's enter and exit animations along with finishing.
     */
    private static void assertClosed(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(AnimIds.enterAnim, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(AnimIds.exitAnim, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    /** The close button finishes the screen; Back does too, on a layout without the button. */
    private static void assertCloseButtonAndBackFinish(Activity screen) {
        // The close button is checked on the given screen. Back is then checked on a second
        // instance whose layout lacks the button.
        screen.findViewById(closeButton).performClick();
        assertClosed(screen);
        Activity other = open(screen.getClass(), false);
        other.onBackPressed();
        assertClosed(other);
    }

    private static void assertPage(Activity screen, int title, int description, int image) {
        ViewFlow flow = screen.findViewById(viewFlow);
        // Exactly one page view exists under the flow, so the lookups below cannot pick up a
        // neighbouring page.
        assertEquals(1, flow.getChildCount());
        TextView head = flow.findViewById(titleText);
        TextView body = flow.findViewById(descriptionText);
        // Title and description are joined into one comparison, so a failure shows both texts.
        assertEquals(screen.getString(title) + screen.getString(description), "" + head.getText() + body.getText());
        // 0xFFFFFFFF is opaque white, the same int as -1.
        assertEquals(0xFFFFFFFF, head.getCurrentTextColor());
        assertEquals(image, shadowOf(((ImageView) flow.findViewById(imageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsBackCancelsAndFinishesWithTransition() {
        CommonSettings_ settings = Robolectric.buildActivity(CommonSettings_.class).setup().get();
        // The result is set to RESULT_OK first, to prove that Back overwrites it with
        // RESULT_CANCELED.
        settings.setResult(Activity.RESULT_OK);
        // Back acts once, on key up, as the platform handles it.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(settings.isFinishing());
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        assertClosed(settings);
    }

    @Test
    public void instructionsShowEachItemAsPageAndCloseButtonAndBackFinish() {
        // The second page swaps the two strings and uses another image, so the two pages can be
        // told apart after the swipe.
        addPage(R.string.app_name, R.string.change_log, R.drawable.common_icon_taser);
        addPage(R.string.change_log, R.string.app_name, R.drawable.app_mathforkids);
        CommonSettingsInstructions_ screen = open(CommonSettingsInstructions_.class, true);
        assertPage(screen, R.string.app_name, R.string.change_log, R.drawable.common_icon_taser);
        ViewFlow flow = screen.findViewById(viewFlow);
        // Down at x 100 and up at x 0 is a leftward drag of 100 pixels, which the flow takes as a
        // swipe to the next page.
        flow.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 0, 0));
        flow.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertPage(screen, R.string.change_log, R.string.app_name, R.drawable.app_mathforkids);
        assertCloseButtonAndBackFinish(screen);
    }

    @Test
    public void thanksAddOneHtmlCheckboxPerItemAndCloseButtonAndBackFinish() throws Exception {
        // The text is parsed as HTML: "<b>Taser</b> app" becomes "Taser app" with one bold span
        // over characters 0 to 5.
        addContent("<b>Taser</b> app", R.drawable.common_icon_taser);
        addContent("Math", R.drawable.app_mathforkids);
        CommonSettingsThanks_ screen = open(CommonSettingsThanks_.class, true);
        LinearLayout boxes = screen.findViewById(checkboxContainer);
        assertEquals(2, boxes.getChildCount());
        CheckBox first = (CheckBox) boxes.getChildAt(0);
        assertEquals("Taser app", first.getText().toString());
        assertEquals(1, ((Spanned) first.getText()).getSpans(0, 5, StyleSpan.class).length);
        assertEquals(DrawableIds.checkboxButton, shadowOf(first.getButtonDrawable()).getCreatedFromResId());
        Drawable icon = first.getCompoundDrawables()[0];
        assertEquals(R.drawable.common_icon_taser, shadowOf(icon).getCreatedFromResId());
        // The icon's bounds form a width-by-width square starting at the origin.
        int width = screen.getResources().getDimensionPixelSize(DimenIds.iconWidth);
        assertEquals(new Rect(0, 0, width, width), icon.getBounds()); // both dimens are 48dp
        assertCloseButtonAndBackFinish(screen);
    }

    @Test
    public void thanksItemWithoutImageStopsLoopKeepsEarlierBoxesAndToastsError() throws Exception {
        // The second item has imageResId 0. The loop stops there, keeps the first box, never adds
        // the third, and posts the error toast.
        addContent("First", R.drawable.common_icon_taser);
        addContent("Broken", 0);
        addContent("Never", R.drawable.app_mathforkids);
        CommonSettingsThanks_ screen = open(CommonSettingsThanks_.class, true);
        assertEquals(1, ((LinearLayout) screen.findViewById(checkboxContainer)).getChildCount());
        // Nothing is shown yet because the toast waits on the main looper until it runs.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.common_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showErrorOfEachScreenPostsErrorToastToMainThread() throws Exception {
        for (Class<? extends CommonActivity> type : List.of(CommonActivity_.class, CommonSettings_.class,
                CommonSettingsInstructions_.class, CommonSettingsThanks_.class)) {
            CommonActivity screen = Robolectric.buildActivity(type).setup().get();
            // Resetting here keeps the previous screen's toast from satisfying this iteration's
            // null check.
            ShadowToast.reset();
            // showError is called from a worker thread, and join ensures the call has returned.
            // The toast still appears only after the main looper runs.
            Thread worker = new Thread(() -> screen.showError(new Exception("test")));
            worker.start();
            worker.join();
            assertNull(ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getString(R.string.common_error), ShadowToast.getTextOfLatestToast());
        }
    }
}
