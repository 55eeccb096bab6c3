/*
 * Starts collapsed to COLLAPSED_LINES lines and toggles between that and an unlimited line count
 * on each tap. After each change it reports the new state to the listener, if one is set.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView collapsed to a few lines; a tap expands or collapses it and tells the listener.
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
        // The view registers its own click listener, so calling setOnClickListener on it from
        // outside replaces the toggle.
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the line limit while expanded.
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            if (listener != null) listener.onExpandStateChanged(this, expanded);
        });
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
