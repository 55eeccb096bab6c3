/*
 * Highlights regex matches in a TextView as clickable, colour-switching spans. highlightMatches
 * finds every match, builds one HighlightSpan per match from a single shared SpanBuilder and
 * passes the ranges to applySpans. applySpans attaches the spans to a SpannableString and installs
 * HighlightMovementMethod, which follows touches: a touch down on a span marks it selected, so
 * updateDrawState paints its selected colours. Leaving the span cancels that state, and lifting
 * the finger on it lets LinkMovementMethod call onClick, which reports the span's text to the
 * SpanClickListener.
 */
package com.evlenor.bigplus.utils;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {

    /**
     * 高亮显示匹配所有符合 regex 的字符串
     *
     * @param textView   需要高亮的 {@link TextView}
     * @param fulltext   完整文本内容
     * @param regex      匹配格式（正则表达式）
     * @param spanBuilder {@link HighlightSpan.SpanBuilder} 样式构造类
     */
    public static void highlightMatches(TextView textView, String fulltext, String regex, HighlightSpan.SpanBuilder spanBuilder) {
        // Ranges are collected first and then applied in one pass by applySpans.
        List<HighlightRange> highlightRanges = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(fulltext);
        while (matcher.find()) {
            // The same builder is reused, and setText overwrites its text for each match; build
            // copies the fields, so earlier spans keep their own text. E.g. regex "\\d+" on
            // "a12b345" gives ranges [1,3) "12" and [5,7) "345".
            HighlightRange range = new HighlightRange(matcher.start(), matcher.end(), spanBuilder.setText(matcher.group()).build());
            highlightRanges.add(range);
        }
        applySpans(textView, fulltext, highlightRanges);
    }

    /**
     * 应用样式
     *
     * @param textView  需要高亮的 {@link TextView}
     * @param fulltext  完整文本内容
     * @param ranges    需要高亮的位置范围
     */
    public static void applySpans(TextView textView, String fulltext, List<HighlightRange> ranges) {
        SpannableString highlightString = new SpannableString(fulltext);
        for (HighlightRange range : ranges) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges outside it; each range
            // must lie within fulltext.
            highlightString.setSpan(range.span, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without this movement method the ClickableSpans would receive no touches.
        textView.setMovementMethod(new HighlightMovementMethod());
        // Transparent so the Selection set on touch down shows no default highlight; the selected
        // look comes only from the span's own colours.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(highlightString);
    }

    /**
     * Span 点击事件
     */
    public interface SpanClickListener {
        void onSpanClick(String text);
    }

    /**
     * 高亮范围
     */
    public static class HighlightRange {
        /**
         * start and end are character offsets into fulltext, with end exclusive as in Matcher.end.
         */
        int start;
        int end;
        HighlightSpan span;

        public HighlightRange() {
        }

        public HighlightRange(int start, int end, HighlightSpan span) {
            this.start = start;
            this.end = end;
            this.span = span;
        }
    }

    /**
     * 高亮样式
     */
    public static class HighlightSpan extends ClickableSpan {
        private final String text;
        private final SpanClickListener listener;
        private int underlineOffset = 0;
        private float underlineThickness = 0;
        /**
         * Set by HighlightMovementMethod during a touch; read when the span is drawn.
         */
        private boolean selected;
        private int normalColor;
        private int selectedColor;
        private int normalBackgroundColor = 0;
        private int selectedBackgroundColor = 0;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // A null listener is allowed; the click is then only tracked.
            if (listener != null) {
                listener.onSpanClick(text);
            }
            // Reports the click to Sensors analytics after the listener has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link colour and underline, which the next lines then
            // replace.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // Colours set as 0 in the builder draw fully transparent, so both normal and selected
            // colours need to be set.
            ds.setColor(selected ? selectedColor : normalColor);
            ds.bgColor = selected ? selectedBackgroundColor : normalBackgroundColor;
            // The method is looked up by reflection on every draw; if lookup or invoke fails, the
            // exception is ignored and the text is drawn without it.
            try {
                // setUnderlineText(int, float) 通过反射调用
                Method method = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                method.invoke(ds, underlineOffset, underlineThickness);
            } catch (Exception ignored) {
            }
        }

        /**
         * Private so spans are only created through SpanBuilder.build, which copies every field at
         * that moment.
         */
        private HighlightSpan(SpanBuilder builder) {
            this.text = builder.text;
            this.listener = builder.listener;
            this.underlineOffset = builder.underlineOffset;
            this.underlineThickness = builder.underlineThickness;
            this.normalColor = builder.normalColor;
            this.selectedColor = builder.selectedColor;
            this.normalBackgroundColor = builder.normalBackgroundColor;
            this.selectedBackgroundColor = builder.selectedBackgroundColor;
        }

        public final static class SpanBuilder {
            private String text;
            private SpanClickListener listener;
            private int underlineOffset;
            private float underlineThickness;
            private int normalColor;
            private int selectedColor;
            private int normalBackgroundColor;
            private int selectedBackgroundColor;

            /**
             * @param text        文本内容
             * @param listener 点击监听
             */
            public SpanBuilder(String text, SpanClickListener listener) {
                // Colour fields not set later stay 0.
                this.text = text;
                this.listener = listener;
            }

            public HighlightSpan build() {
                return new HighlightSpan(this);
            }

            /**
             * 设置正常情况下的颜色
             * @param normalColor int color
             */
            public SpanBuilder setNormalColor(int normalColor) {
                this.normalColor = normalColor;
                return this;
            }

            /**
             * 设置选中情况下的颜色
             * @param selectedColor int color
             */
            public SpanBuilder setSelectedColor(int selectedColor) {
                this.selectedColor = selectedColor;
                return this;
            }

            /**
             * 设置新的文本内容
             * @param text string
             */
            public SpanBuilder setText(String text) {
                this.text = text;
                return this;
            }
        }
    }

    /**
     * 处理 span 点击事件
     */
    private static class HighlightMovementMethod extends LinkMovementMethod {
        /**
         * The span under the current touch, or null when no touch is on a span.
         */
        private HighlightSpan activeSpan;

        private HighlightSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Touches above or below the view find no span; x is not range-checked here.
            if (y < 0 || y > widget.getHeight()) {
                return null;
            }

            // View coordinates become layout coordinates: subtract padding, add scroll, e.g. y 50
            // with top padding 10 and scrollY 20 becomes 60.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // Gives the nearest character offset, so a tap past the end of a line maps to that
            // line's last position.
            int off = layout.getOffsetForHorizontal(line, x);
            // getSpans(off, off) returns spans touching that offset; only the first is used.
            HighlightSpan[] spans = buffer.getSpans(off, off, HighlightSpan.class);
            if (spans.length > 0) {
                return spans[0];
            }
            return null;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            //down 时触发
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                HighlightSpan line = findSpanAt(widget, buffer, event);
                activeSpan = line;
                if (activeSpan != null) {
                    activeSpan.setSelected(true);
                    // Selecting the span's range marks the touched text; the transparent highlight
                    // colour keeps this invisible.
                    Selection.setSelection(buffer, buffer.getSpanStart(activeSpan),
                            buffer.getSpanEnd(activeSpan));
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                HighlightSpan line = findSpanAt(widget, buffer, event);
                // Moving off the span clears it; moving back does not reselect it because
                // activeSpan is now null.
                if (activeSpan != null && line != activeSpan) {
                    //滑动离开当前 span 时取消高亮
                    activeSpan.setSelected(false);
                    activeSpan = null;
                    Selection.removeSelection(buffer);
                }
            } else {
                //up、cancel 等情况时取消高亮
                if (activeSpan != null) {
                    activeSpan.setSelected(false);
                    // super runs only while a span is still active, so a click fires only when the
                    // touch started and stayed on a span.
                    super.onTouchEvent(widget, buffer, event);
                }
                activeSpan = null;
                Selection.removeSelection(buffer);
            }
            // Every touch is consumed, including those outside any span.
            return true;
        }
    }
}
