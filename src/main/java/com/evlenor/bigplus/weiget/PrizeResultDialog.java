/*
 * Shows the outcome of a points reward: either the number of points earned or, when noReward is
 * true, a stored activity message with a button that opens the activity page. The constructor
 * stores the points and flag, and setupViews shows the dialog, sizes it and switches the views and
 * button styling on noReward. onClick dismisses for any tapped view and, for the activity button,
 * also opens WebViewActivity with values read from SpUtils.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PrizeResultDialog extends Dialog implements View.OnClickListener {
    /**
     * Used only to build the button text in the reward case.
     */
    private Long points;
    private int gravity = Gravity.CENTER;
    private int textGravity = Gravity.CENTER;
    private boolean noReward;//为true时未获得积分奖励

    public PrizeResultDialog(Context context, long points, boolean noReward) {
        this(context, R.style.NormalDialogStyle);
        this.points = points;
        this.noReward = noReward;
    }

    public static PrizeResultDialog create(Context context, long points, boolean noReward) {
        return new PrizeResultDialog(context, points, noReward);
    }

    private Context context;

    public PrizeResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * isCancelable controls dismissal by an outside touch and cancellation, but onBackPressed
     * below ignores the back key either way.
     */
    public void setupViews(boolean isCancelable) {
        show();
        setContentView(R.layout.dialog_prize_result);
        setCanceledOnTouchOutside(isCancelable);
        setCancelable(isCancelable);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 宽度为屏幕宽度的80%
            double width = ScreenUtils2.getScreenWidth((Activity) context);
            params.width = (int) (width * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.BottomDialogAnim);
        }
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView message = findViewById(R.id.tv_message);
        TextView btnOperate = findViewById(R.id.btn_operate);
        TextView btnCheckActivity = findViewById(R.id.btn_participate_activity);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) message.getLayoutParams();
        // The message's top margin is 65% of the dialog width, e.g. 1080 px × 0.8 × 0.65 = 561.6,
        // truncated to 561.
        params1.topMargin = (int) ((double) ScreenUtils2.getScreenWidth((Activity) context) * 0.8 * 0.65);
        message.setLayoutParams(params1);
        // In the reward case INVISIBLE keeps the message's space in the layout, while the activity
        // button is GONE and takes none.
        message.setVisibility(noReward ? View.VISIBLE : View.INVISIBLE);
        btnCheckActivity.setVisibility(noReward ? View.VISIBLE : View.GONE);
        // An empty string is the default when no activity message has been stored.
        message.setText(SpUtils.getString("activity_message", ""));
        // In the reward case the button shows the points, e.g. 50 gives "恭喜获取50积分奖励", and it is
        // styled as blue text on a transparent shape rather than white on blue.
        btnOperate.setText(noReward ? "不用了，谢谢" : "恭喜获取" + points + "积分奖励");
        btnOperate.setTextColor(ContextCompat.getColor(context, noReward ? R.color.main_white0 : R.color.main_blue));
        btnOperate.setBackgroundResource(noReward ? R.drawable.shape_radius5_blue : R.drawable.shape_bg_transparent_radius5);
        ivClose.setOnClickListener(this);
        btnOperate.setOnClickListener(this);
        btnCheckActivity.setOnClickListener(this);

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dismiss();
        int i = v.getId();
        if (i == R.id.iv_close) {
            dismiss();

        } else if (i == R.id.btn_operate) {
            dismiss();

        } else if (i == R.id.btn_participate_activity) {
            Intent intent = new Intent(context, WebViewActivity.class);
            // The page address is the API host followed by the stored path, so an empty stored
            // path leaves just the host.
            intent.putExtra("extra_url", ApiUrls.getHost() + SpUtils.getString("activity_url", ""));
            intent.putExtra("extra_title", SpUtils.getString("activity_title", ""));
            intent.putExtra("show_extra_title", false);
            context.startActivity(intent);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
    @Override
    public void onBackPressed() {
        // The back key is ignored entirely, so even after setupViews(true) the dialog closes only
        // by an outside touch or one of the three views.
        return;
    }
}
