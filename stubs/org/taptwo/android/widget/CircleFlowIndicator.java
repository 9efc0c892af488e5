/* Stand-in for the ViewFlow widget's indicator (org.taptwo.android.widget), which no registry
 * serves: one dot a page, the current page's dot filled. */
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private int page;
    private int count;

    /**
     * The XML attributes are not read here, so colour and radius are fixed, unlike the library's
     * indicator, which takes them from attributes.
     */
    public CircleFlowIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    void setPage(final int page, final int count) {
        this.page = page;
        this.count = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (count * radius * 3), widthMeasureSpec),
                resolveSize((int) (radius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        paint.setColor(Color.WHITE);
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == page ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(radius * 1.5f + i * radius * 3, radius * 1.5f, radius, paint);
        }
    }
}
