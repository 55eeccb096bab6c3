/*
 * Shows an image with an optional overlay of two labels and an optional tag text, all parts of one
 * inflated layout. Callers set image and labels through one of two setters, which differ in
 * loading placeholders, label backgrounds and null handling, and set the tag separately through
 * setTagText.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.blankj.utilcode.util.ObjectUtils;

public class HouseLabelImageView extends RelativeLayout {

    /**
     * Kept from construction for the image loader calls.
     */
    private Context context;
    private ImageView imageView;
    private TextView labelFirst;
    private TextView labelSecond;
    private RelativeLayout labelContainer;
    private TextView tagText;

    public HouseLabelImageView(Context context) {
        super(context);
        initView(context);
    }

    public HouseLabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HouseLabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with no parent and adds the result as this layout's child, then looks up each part
     * through this view.
     */
    private void initView(Context context) {
        this.context = context;
        View inflate = inflate(context, R.layout.layout_label_imageview, null);
        addView(inflate);
        imageView = findViewById(R.id.imageView);
        labelFirst = findViewById(R.id.labelFirst);
        labelSecond = findViewById(R.id.labelSecond);
        labelContainer = findViewById(R.id.labelContainer);
        tagText = findViewById(R.id.tagText);
    }

    /**
     * A null or empty URL loads the default square drawable instead. labelType "1" shows only the
     * first label, "2" only the second and "3" both, each with its own container background; any
     * other value hides the container but leaves the two labels' own visibility as it was.
     * labelType must not be null, because a switch on a null String throws NullPointerException.
     */
    public void setImageAndLabelType(String imageUrl, String labelType) {

        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.loadUrl(context, imageUrl, imageView);
        } else {
            ImageLoader2.loadResource(context, R.drawable.default_square, imageView);
        }
        switch (labelType) {
            case "1":
                labelContainer.setVisibility(VISIBLE);
                labelFirst.setVisibility(VISIBLE);
                labelSecond.setVisibility(GONE);
                labelContainer.setBackgroundResource(R.drawable.house_label_list);
                break;

            case "2":
                labelContainer.setVisibility(VISIBLE);
                labelSecond.setVisibility(VISIBLE);
                labelFirst.setVisibility(GONE);
                labelContainer.setBackgroundResource(R.drawable.shop_label_list);
                break;

            case "3":
                labelContainer.setVisibility(VISIBLE);
                labelFirst.setVisibility(VISIBLE);
                labelSecond.setVisibility(VISIBLE);
                labelContainer.setBackgroundResource(R.drawable.myhouse_lab_bg_three);
                break;

            default:
                labelContainer.setVisibility(GONE);
                break;
        }
    }

    /**
     * Shows the tag only for a non-empty string; null or empty hides it.
     */
    public void setTagText(String tag) {
        if (ObjectUtils.isNotEmpty(tag)) {
            tagText.setVisibility(VISIBLE);
            tagText.setText(tag);
        } else {
            tagText.setVisibility(GONE);
        }
    }

    /**
     * Same label rules as setImageAndLabelType, but with other backgrounds for "1" and "2", a
     * placeholder while loading, and TextUtils.equals comparisons, so a null labelType hides the
     * container instead of throwing.
     */
    public void setImageAndBadge(String imageUrl, String labelType) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.loadUrlWithPlaceholder(context, imageUrl, R.drawable.default_square,
                    imageView);
        } else {
            ImageLoader2.loadResourceWithPlaceholder(context, R.drawable.default_square, R.drawable.default_square,
                    imageView);
        }
        if (TextUtils.equals("1", labelType)){
            labelContainer.setVisibility(VISIBLE);
            labelFirst.setVisibility(VISIBLE);
            labelSecond.setVisibility(GONE);
            labelContainer.setBackgroundResource(R.drawable.myhouse_lab_bg_two);
        } else if (TextUtils.equals("2", labelType)){
            labelContainer.setVisibility(VISIBLE);
            labelFirst.setVisibility(GONE);
            labelSecond.setVisibility(VISIBLE);
            labelContainer.setBackgroundResource(R.drawable.myhouse_lab_bg_one);
        } else if (TextUtils.equals("3", labelType)){
            labelContainer.setVisibility(VISIBLE);
            labelFirst.setVisibility(VISIBLE);
            labelSecond.setVisibility(VISIBLE);
            labelContainer.setBackgroundResource(R.drawable.myhouse_lab_bg_three);
        } else {
            labelContainer.setVisibility(GONE);

        }

    }
}
