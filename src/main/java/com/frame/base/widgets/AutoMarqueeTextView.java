/*
 * Text view that always reports itself focused, so a marquee ellipsize scrolls without the view
 * taking focus.
 */
package com.frame.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A title that scrolls as a marquee without needing the focus.
 */
public class AutoMarqueeTextView extends TextView {

    public AutoMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        // TextView starts its marquee when it is focused; answering true here starts it anyway.
        return true;
    }
}
