/*
 * Shows a cover image with an activity status label over it. The inflated layout is sized by a
 * ratio before it is added, and bind loads the image and sets the label.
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
import com.evlenor.bigpluslib.utils.ScreenUtils2;

public class LabelImageView extends RelativeLayout {
    private ImageView coverImage;
    private TextView statusLabel;

    private Context mContext;

    public LabelImageView(Context context) {
        super(context);
        initView(context);
    }


    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.merge_label_image, null);
        // Passes a fixed height-to-width ratio to ScreenUtils2 before the layout joins this view.
        ScreenUtils2.setHeightByRatio(context, view, 0.62666667f);
        addView(view);
        // These lookups come after addView because findViewById searches only this view's
        // children.
        coverImage = findViewById(R.id.cover_image);
        statusLabel = findViewById(R.id.status_label);
    }

    /**
     * @param url    图片地址
     * @param status 活动状态(1-报名中，2-活动回顾)
     */
    public void bind(String url, int status) {
        // A null or empty url loads the placeholder icon instead.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.loadImage(mContext, url, coverImage);
        } else {
            ImageLoader2.loadImage(mContext, R.mipmap.icon_kong_icon, coverImage);
        }
        // A status other than 1 or 2 leaves the label's visibility, text and background as the
        // previous bind left them.
        switch (status) {
            case 1:
                statusLabel.setVisibility(VISIBLE);
                statusLabel.setText("报名中");
                statusLabel.setBackgroundResource(R.mipmap.icon_bg_sign);
                break;
            case 2:
                statusLabel.setVisibility(VISIBLE);
                statusLabel.setText("活动回顾");
                statusLabel.setBackgroundResource(R.mipmap.icon_bg_up_look);
                break;
        }
    }
}
