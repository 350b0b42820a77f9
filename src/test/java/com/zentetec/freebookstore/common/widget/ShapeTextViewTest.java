/*
 * Checks that shape attributes read from XML give a ShapeTextView a state-list background whose
 * rounded GradientDrawable follows the view's selected state.
 */
package com.zentetec.freebookstore.common.widget;

import static org.junit.Assert.*;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.zentetec.freebookstore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeTextViewTest {
    @Test
    public void xmlShapeAttributesGiveASelectableRoundedBackground() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shape_solidColor, "#ff0000")
                .addAttribute(R.attr.shape_solidSelectedColor, "#00ff00")
                .addAttribute(R.attr.shape_cornerRadius, "8px")
                .build();
        ShapeTextView view = new ShapeTextView(RuntimeEnvironment.getApplication(), attrs);

        StateListDrawable background = (StateListDrawable) view.getBackground();
        GradientDrawable shape = (GradientDrawable) background.getCurrent();
        // The colour string #ff0000 is parsed with full alpha, which gives 0xffff0000.
        assertEquals(0xffff0000, shape.getColor().getDefaultColor());
        assertEquals(8f, shape.getCornerRadius(), 0f);
        // Selecting the view switches the state list to the drawable filled with the selected
        // colour.
        view.setSelected(true);
        assertEquals(0xff00ff00, ((GradientDrawable) background.getCurrent()).getColor().getDefaultColor());
    }
}
