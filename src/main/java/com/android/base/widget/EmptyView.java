/*
 * Three states map to two texts: any state other than ERROR shows the loading text, and CONTENT
 * hides the view.
 */
package com.android.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Covers a screen's content while it loads, or when loading failed.
 */
public class EmptyView extends TextView {
    public static final int CONTENT = 0;
    public static final int ERROR = 1;
    /**
     * setState compares only against CONTENT and ERROR, so LOADING behaves like any other value.
     */
    public static final int LOADING = 4;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        setVisibility(state == CONTENT ? GONE : VISIBLE);
        setText(state == ERROR ? "加载失败" : "加载中…");
    }
}
