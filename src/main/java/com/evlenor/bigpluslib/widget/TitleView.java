/*
 * Inflates a title bar layout into this view, keeps references to its left, centre and right
 * parts, then applies the title, right text and right image given as XML attributes. The left
 * view's default click finishes the hosting activity, and setOnLeftViewListener replaces that
 * behaviour. The right side shows either an image or a text, never both, and each setter also
 * makes the right view visible. The listener interfaces give every method a default, so an
 * implementer overrides whichever chained name it prefers.
 */
package com.evlenor.bigpluslib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;

/**
 * Title bar: back view on the left (finishes the activity unless a listener is set), title in the
 * centre, optional image or text on the right.
 */
public class TitleView extends RelativeLayout {

    private final ImageView leftView;
    private final TextView centerView;
    private final View rightView;
    private final ImageView rightImg;
    private final TextView rightText;
    private String mCenterDesc;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.lib_title_view, this);
        leftView = findViewById(R.id.lib_title_left);
        centerView = findViewById(R.id.lib_title_center);
        rightView = findViewById(R.id.lib_title_right);
        rightImg = findViewById(R.id.lib_title_right_img);
        rightText = findViewById(R.id.lib_title_right_text);
        leftView.setOnClickListener(v -> {
            // The activity is finished only when the context itself is an Activity; with a wrapped
            // context the click has no effect.
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_TitleView);
        // Applied even when the attribute is absent, in which case the title is set to null and
        // shows nothing.
        setmCenterDesc(a.getString(R.styleable.lib_TitleView_lib_titleCenterDesc));
        if (a.hasValue(R.styleable.lib_TitleView_lib_titleRightText)) {
            setOnRightViewText(a.getString(R.styleable.lib_TitleView_lib_titleRightText));
        }
        // Checked after the right text, so when both attributes are set the image wins, because
        // setOnRightViewImg hides the text.
        if (a.hasValue(R.styleable.lib_TitleView_lib_titleRightImg)) {
            setOnRightViewImg(a.getResourceId(R.styleable.lib_TitleView_lib_titleRightImg, 0));
        }
        // The TypedArray must be recycled once its values are read.
        a.recycle();
    }

    public String getmCenterDesc() {
        return mCenterDesc;
    }

    public void setmCenterDesc(String centerDesc) {
        mCenterDesc = centerDesc;
        centerView.setText(centerDesc);
    }

    public void setLeftViewVisiable(int visibility) {
        leftView.setVisibility(visibility);
    }

    public void setRightViewVisiable(int visibility) {
        rightView.setVisibility(visibility);
    }

    public void setOnRightViewImg(int resId) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        rightView.setVisibility(VISIBLE);
    }

    public void setOnRightViewText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightImg.setVisibility(GONE);
        rightView.setVisibility(VISIBLE);
    }

    public void setOnLeftViewListener(LeftViewListener listener) {
        // Replaces the default finish; passing null removes the click handler altogether, so the
        // back view then does nothing.
        leftView.setOnClickListener(listener == null ? null : listener::onLeftViewClick);
    }

    public void setOnRightViewListener(OnRightViewListener listener) {
        rightView.setOnClickListener(listener == null ? null : listener::onRightViewClick);
    }

    public void setOnRightViewListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public interface LeftViewListener {
        /**
         * The defaults chain onLeftViewClick to onLeftClick to onClick, which does nothing, so
         * overriding any one of them receives the click.
         */
        default void onLeftViewClick(View view) {
            onLeftClick(view);
        }

        default void onLeftClick(View view) {
            onClick(view);
        }

        default void onClick(View view) {
        }
    }

    public interface OnRightViewListener {
        /**
         * Same chain as LeftViewListener, for the right view.
         */
        default void onRightViewClick(View view) {
            onRightClick(view);
        }

        default void onRightClick(View view) {
            onClick(view);
        }

        default void onClick(View view) {
        }
    }
}
