/*
 * Thanks screen that fills checkboxContainer with one styled checkbox per entry in the static
 * items list, each showing the entry's HTML text with its icon on the left. Close and back both
 * finish with the shared transition animations.
 */
package com.renvibex.utils.views;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.renvibex.utils.AnimIds;
import com.renvibex.utils.ColorIds;
import com.renvibex.utils.DimenIds;
import com.renvibex.utils.DrawableIds;
import com.renvibex.utils.c.ContentItem;
import com.renvibex.utils.c.ContentList;

public class CommonSettingsThanks extends CommonActivity {

    protected LinearLayout checkboxContainer;
    protected ViewGroup container;
    protected Button closeButton;
    protected static ContentList items = new ContentList();
    protected static int textColor = ColorIds.textColor;

    
    protected final void populateCheckboxes() {
        try {
            for (int i = 0; i < items.size(); i++ ) {
                final CheckBox checkBox = new CheckBox(activity);
                final ContentItem item = items.get(i);
                // Html.fromHtml turns the item's markup into styled text, so tags in the text are
                // not shown literally.
                checkBox.setText(Html.fromHtml(item.getText()));
                checkBox.setTextColor(getResources().getColor(textColor));
                // setTextSize with a single float uses scaled pixels, so 25 follows the user's
                // font scale; the 20 in setCompoundDrawablePadding is raw pixels.
                checkBox.setTextSize(25f);
                checkBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                checkBox.setCompoundDrawablePadding(20);
                checkBox.setGravity(Gravity.CENTER_VERTICAL);
                checkBox.setButtonDrawable(getResources().getDrawable(DrawableIds.checkboxButton));
                final Drawable img = getResources().getDrawable(item.getImageResId());
                // setCompoundDrawables needs explicit bounds, so the icon is sized here to the
                // iconWidth by iconHeight dimensions in pixels.
                img.setBounds(0, 0, activity.getResources().getDimensionPixelSize(DimenIds.iconWidth), activity.getResources().getDimensionPixelSize(DimenIds.iconHeight));
                checkBox.setCompoundDrawables(img, null, null, null);
                checkboxContainer.addView(checkBox);
            }
        }
        catch (Exception e) {
            // Any failure, such as an item left at image id 0, stops the loop; checkboxes already
            // added stay in the container.
            showError(e);
        }
    }

    @Override
    public void onBackPressed() {
        activity.finish();
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
    }

    protected final void close() {
        activity.finish();
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
    }
}
