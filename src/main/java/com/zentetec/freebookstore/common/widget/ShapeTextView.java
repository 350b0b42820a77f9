/*
 * A TextView that, when inflated with attributes, takes its background from
 * ShapeBackgroundHelper's shape, stroke and state-colour attributes.
 */
package com.zentetec.freebookstore.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so that getContext is available to the helper.
        initShapeAttributes(attrs);
    }

    private void initShapeAttributes(AttributeSet attrs) {
        new ShapeBackgroundHelper().applyShapeAttributes(attrs, this);
    }
}
