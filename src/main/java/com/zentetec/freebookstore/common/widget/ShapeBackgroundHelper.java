/*
 * Builds view backgrounds from shape attributes in XML: applyShapeAttributes reads corner, stroke,
 * dash and colour values from the view's styled attributes and passes them to createShapeDrawable,
 * which makes one GradientDrawable for each colour set. When pressed or selected colours are
 * given, those drawables go into a StateListDrawable ahead of the default one; otherwise the
 * default drawable alone becomes the background. The TypedArray lives only for one call and is
 * recycled at its end.
 */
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
     * Corners come from radius when it is nonzero, otherwise from the four per-corner values; a
     * nonzero radius leaves those values unused.
     */
    private Drawable createShapeDrawable(float radius, int strokeColor, int solidColor,
                                       int strokeWidth, float dashWidth, float dashGap,
                                       float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        // GradientDrawable takes x/y pairs clockwise from top-left, so bottom-right comes before
        // bottom-left; each corner is circular because its x and y are equal.
        float[] radiusArray = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius,};
        if (radius == 0) {
            drawable.setCornerRadii(radiusArray);
        } else {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }

    public void applyShapeAttributes(AttributeSet attrs, View targetView) {
        Context context = targetView.getContext();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.E1);

        float cornerRadius = typedArray.getDimension(R.styleable.E1_shape_cornerRadius, 0);
        // Dimensions arrive in pixels, and the stroke width is truncated, so 2.7px becomes 2.
        int strokeWidth = (int) typedArray.getDimension(R.styleable.E1_shape_strokeWidth, 0);
        float strokeDashWidth = typedArray.getDimension(R.styleable.E1_shape_dashWidth, 0);
        float strokeDashGap = typedArray.getDimension(R.styleable.E1_shape_dashGap, 0);
        float radiusLeftTop = typedArray.getDimension(R.styleable.E1_shape_topLeftRadius, 0);
        float radiusRightTop = typedArray.getDimension(R.styleable.E1_shape_topRightRadius, 0);
        float radiusLeftBottom = typedArray.getDimension(R.styleable.E1_shape_bottomLeftRadius, 0);
        float radiusRightBottom = typedArray.getDimension(R.styleable.E1_shape_bottomRightRadius, 0);

        int solidPressedColor = typedArray.getColor(R.styleable.E1_shape_solidPressedColor, 0);
        int strokePressedColor = typedArray.getColor(R.styleable.E1_shape_strokePressedColor, 0);

        StateListDrawable stateListDrawable = null;
        Drawable normalDrawable;

        // A colour of 0 counts as unset, so an explicitly transparent colour cannot enable this
        // state; the pressed entry also requires window focus.
        if(strokePressedColor != 0 || solidPressedColor != 0) {
            normalDrawable = createShapeDrawable(cornerRadius, strokePressedColor, solidPressedColor, strokeWidth, strokeDashWidth, strokeDashGap, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
            stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_window_focused}, normalDrawable);
        }

        int strokeSelectedColor = typedArray.getColor(R.styleable.E1_shape_strokeSelectedColor, 0);
        int solidSelectedColor = typedArray.getColor(R.styleable.E1_shape_solidSelectedColor, 0);

        if (strokeSelectedColor != 0 || solidSelectedColor != 0){
            Drawable selectedDrawable = createShapeDrawable(cornerRadius, strokeSelectedColor, solidSelectedColor, strokeWidth, strokeDashWidth, strokeDashGap, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
            if(stateListDrawable == null) {
                stateListDrawable = new StateListDrawable();
            }
            // Added after the pressed entry: a StateListDrawable uses the first entry that
            // matches, so pressed wins over selected when both apply.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        }

        int solidDefaultColor = typedArray.getColor(R.styleable.E1_shape_solidColor, 0);
        int strokeDefaultColor = typedArray.getColor(R.styleable.E1_shape_strokeColor, 0);

        normalDrawable = createShapeDrawable(cornerRadius, strokeDefaultColor, solidDefaultColor, strokeWidth, strokeDashWidth, strokeDashGap, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
        if(stateListDrawable != null) {
            // The empty state set matches every state, so it must be added last or it would hide
            // the pressed and selected entries.
            stateListDrawable.addState(new int[0], normalDrawable);
            targetView.setBackgroundDrawable(stateListDrawable);
        } else {
            targetView.setBackgroundDrawable(normalDrawable);
        }

        typedArray.recycle();
    }
}
