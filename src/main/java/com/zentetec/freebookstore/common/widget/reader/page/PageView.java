/*
 * Draws the pages that BasePageLoader splits the text into, and passes size changes and taps back
 * to it. The loader's constructor calls setPageLoader, and this has to happen before the view is
 * sized, drawn or touched, since those use the loader unchecked. getTextWidth and getLineCount
 * tell the loader how much space to fill, using the same paint and line height that onDraw uses.
 */
package com.zentetec.freebookstore.common.widget.reader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.zentetec.freebookstore.R;

/**
 * Draws the loader's current page as lines of plain text. A tap on the left or right third turns
 * the page back or forward; a tap in the middle goes to the touch listener.
 */
public class PageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int margin;
    private BasePageLoader pageLoader;
    private Runnable centerClickListener;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    void setPageLoader(BasePageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    public void setCenterClickListener(Runnable listener) {
        centerClickListener = listener;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    Paint getTextPaint() {
        return paint;
    }

    int getLineHeight() {
        // Lines are 1.5 times the text size: 18sp at density 2 is 36px, giving 54px per line.
        return (int) (paint.getTextSize() * 1.5f);
    }

    int getTextWidth() {
        return getWidth() - 2 * margin;
    }

    int getLineCount() {
        // For example, 1000px high with 32px of total margin and 54px lines gives 968 / 54 = 17
        // lines. The result can be 0 or negative before layout, and the loader raises it to at
        // least 1.
        return (getHeight() - 2 * margin) / getLineHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pageLoader.onSizeChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first baseline sits at the top margin plus the text size, because drawText positions
        // text by its baseline.
        float y = margin + paint.getTextSize();
        if (pageLoader.status == BasePageLoader.STATUS_FINISH) {
            for (String line : pageLoader.getPage()) {
                canvas.drawText(line, margin, y, paint);
                y += getLineHeight();
            }
        } else {
            // Any status other than FINISH or ERROR shows the loading note.
            int tip = pageLoader.status == BasePageLoader.STATUS_ERROR ? R.string.read_load_error : R.string.read_loading;
            canvas.drawText(getContext().getString(tip), margin, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // On a 900px-wide view, x below 300 turns back, x above 600 turns forward, and
            // anything between counts as a middle tap.
            if (event.getX() < getWidth() / 3f) {
                pageLoader.onFlipPrev();
            } else if (event.getX() > getWidth() * 2 / 3f) {
                pageLoader.onFlipNext();
            } else {
                // centerClickListener must be set before the first middle tap arrives.
                centerClickListener.run();
            }
        }
        // Consuming every event, including ACTION_DOWN, is what lets the view receive the
        // ACTION_UP it acts on.
        return true;
    }
}
