package com.zentetec.freebookstore.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.zentetec.freebookstore.R;

public class ShapeBackgroundHelper {
    /**
     * Builds one filled, optionally stroked or dashed rectangle shape shared by every state entry.
     */
    private Drawable createShapeDrawable(float radius, int stokeColor, int solidColor,
                                       int stokeWidth, float dashWidth, float dashGap,
                                       float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setStroke(stokeWidth, stokeColor, dashWidth, dashGap);
        // setCornerRadii takes an x/y pair per corner, clockwise from top-left, so bottom-right
        // comes before bottom-left.
        float[] radiusArray = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius,};
        // A non-zero uniform radius overrides every per-corner radius: radius 8 with top-left 16
        // rounds all corners by 8.
        if (radius == 0) {
            drawable.setCornerRadii(radiusArray);
        } else {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }

    /**
     * Sets a plain shape background, or a state list when pressed or selected colors are given.
     */
    public void applyShapeAttributes(AttributeSet attrs, View targetView) {
        Context context = targetView.getContext();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.E1);

        float cornerRadius = typedArray.getDimension(2, 0);
        // Truncated to whole pixels: a 1.5px stroke becomes 1.
        int strokeWidth = (int) typedArray.getDimension(11, 0);
        float strokeDashWidth = typedArray.getDimension(4, 0);
        float strokeDashGap = typedArray.getDimension(3, 0);
        float radiusLeftTop = typedArray.getDimension(12, 0);
        float radiusRightTop = typedArray.getDimension(13, 0);
        float radiusLeftBottom = typedArray.getDimension(0, 0);
        float radiusRightBottom = typedArray.getDimension(1, 0);

        int solidNormalColor = typedArray.getColor(6, 0);
        int strokeNormalColor = typedArray.getColor(9, 0);

        StateListDrawable stateListDrawable = null;
        Drawable normalDrawable;

        // Color 0 (fully transparent) counts as "not set", so a transparent color never creates a
        // state entry.
        if(strokeNormalColor != 0 || solidNormalColor != 0) {
            normalDrawable = createShapeDrawable(cornerRadius, strokeNormalColor, solidNormalColor, strokeWidth, strokeDashWidth, strokeDashGap, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
            stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_window_focused}, normalDrawable);
        }
        if(strokeNormalColor != 0 || solidNormalColor != 0) {
            normalDrawable = createShapeDrawable(cornerRadius, strokeNormalColor, solidNormalColor, strokeWidth, strokeDashWidth, strokeDashGap, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
            stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_window_focused}, normalDrawable);
        }

        int strokeSelectedColor = typedArray.getColor(10, 0);
        int solidSelectedColor = typedArray.getColor(7, 0);

        if (strokeSelectedColor != 0 || solidSelectedColor != 0){
            Drawable selectedDrawable = createShapeDrawable(cornerRadius, strokeSelectedColor, solidSelectedColor, strokeWidth, strokeDashWidth, strokeDashGap, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
            if(stateListDrawable == null) {
                stateListDrawable = new StateListDrawable();
            }
            // State lists match entries in insertion order and take the first match, so
            // pressed-and-selected shows the pressed shape.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        }

        int solidDefaultColor = typedArray.getColor(5, 0);
        int strokeDefaultColor = typedArray.getColor(8, 0);

        // Always built, even when both default colors are 0, which yields a transparent shape.
        normalDrawable = createShapeDrawable(cornerRadius, strokeDefaultColor, solidDefaultColor, strokeWidth, strokeDashWidth, strokeDashGap, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
        if(stateListDrawable != null) {
            // An empty state set matches every state, so it has to be the last entry; added
            // earlier it would hide the others.
            stateListDrawable.addState(new int[0], normalDrawable);
            targetView.setBackgroundDrawable(stateListDrawable);
        } else {
            targetView.setBackgroundDrawable(normalDrawable);
        }

        // Every attribute read must come before this, because a recycled TypedArray throws on
        // access.
        typedArray.recycle();
    }
}
