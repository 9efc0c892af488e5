/* Stand-in for the ViewFlow widget (org.taptwo.android.widget), which no registry serves: a small
 * pager that shows its adapter's views one page at a time; a horizontal swipe turns the page. */
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {

    private Adapter adapter;
    private CircleFlowIndicator indicator;
    private int page;
    private float downX;

    public ViewFlow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final Adapter adapter) {
        this.adapter = adapter;
        showPage(0);
    }

    public void setFlowIndicator(final CircleFlowIndicator indicator) {
        this.indicator = indicator;
        showPage(page);
    }

    private void showPage(final int position) {
        removeAllViews();
        final int count = adapter == null ? 0 : adapter.getCount();
        page = Math.max(0, Math.min(position, count - 1));
        if (count > 0) {
            addView(adapter.getView(page, null, this));
        }
        if (indicator != null) {
            indicator.setPage(page, count);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            final float distance = event.getX() - downX;
            if (Math.abs(distance) > getWidth() / 4f) {
                // Changes page only when the finger lifts, with no scrolling, unlike the library's
                // ViewFlow, which scrolls its views with the finger and then snaps to a page.
                showPage(distance < 0 ? page + 1 : page - 1);
            }
        }
        return true;
    }
}
