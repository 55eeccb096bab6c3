package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.OnLineRepairEntity;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.RoundImageView;
import com.evlenor.bigpluslib.widget.StarBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

/**
 * 我的在线报修Adapter
 */

public class OnLineRepairAdapter extends BaseRecyclerAdapter<OnLineRepairEntity> implements View.OnClickListener {
    private RepairActionListener listener;
    /**
     * Resolves flex-value codes to display names for type and status.
     */
    private FlexValuesPresenter presenter;

    public OnLineRepairAdapter(Context context, FlexValuesPresenter presenter, @LayoutRes int resId) {
        super(context, resId);
        this.presenter = presenter;
    }


    @Override
    public void convert(ViewHolder holder, OnLineRepairEntity entity, int position) {
        TextView orderNumber = (TextView) holder.getView(2131298576);
        RoundImageView imageView = (RoundImageView) holder.getView(2131298012);
        imageView.setNeedCut(true);
        TextView houseName = (TextView) holder.getView(2131298613);
        TextView repairTime = (TextView) holder.getView(2131298638);
        TextView repairType = (TextView) holder.getView(2131298636);
        TextView repairStatus = (TextView) holder.getView(2131298578);
        TextView repairRemark = (TextView) holder.getView(2131298574);
        LinearLayout disclaim = (LinearLayout) holder.getView(2131297263);
        Button cancel = (Button) holder.getView(2131296497);
        Button confirm = (Button) holder.getView(2131296516);
        Button reporToDisclaim = (Button) holder.getView(2131296503);
        TextView evaluateTV = (TextView) holder.getView(2131298648);
        StarBar sbGrade = (StarBar) holder.getView(2131298189);
        LinearLayout evaluate = (LinearLayout) holder.getView(2131297322);
        View line = holder.getView(2131298784);

        orderNumber.setText(String.valueOf(entity.getOrderNumber()));

        // An empty first image address falls back to a bundled placeholder drawable.
        if (!StringUtils2.isEmpty(entity.getFirstAliyunAddress())) {
            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(entity.getFirstAliyunAddress()), imageView);
        } else {
            ImageLoader2.loadResource(context, 2131231323, imageView);
        }
        houseName.setText(String.valueOf(entity.getHouseFullName()));
        // repairTime is epoch milliseconds, shown with minutes as yyyy/MM/dd HH:mm.
        repairTime.setText(DateUtils.formatDate(new Date(entity.getRepairTime()), "yyyy/MM/dd HH:mm"));

        // Free-text repair items take priority. The type code is resolved through flex-value group
        // "1008904" only when they are empty.
        if (TextUtils.isEmpty(entity.getRepairItems())) {
            repairType.setText(this.presenter.getNameByCode("1008904", entity.getType()));
        } else {
            repairType.setText(entity.getRepairItems());
        }
        // The status code is resolved through flex-value group "1008903".
        repairStatus.setText(this.presenter.getNameByCode("1008903", entity.getStatus()));
        repairRemark.setText(String.valueOf(entity.getRemark()));
        // The remark text is filled but the view always stays hidden.
        repairRemark.setVisibility(View.GONE);
        // The score is followed by a suffix string from resources. The star bar shows the same
        // score and cannot be changed by the user.
        evaluateTV.setText(String.valueOf(entity.getLastAverageScore() + context.getString(2131755999)));
        sbGrade.setCanMark(false);
        sbGrade.setStarMark((float) entity.getLastAverageScore());
        // Positions are stored as tags so the shared onClick can find the entity in data.
        cancel.setTag(position);
        cancel.setOnClickListener(this);
        confirm.setTag(position);
        confirm.setOnClickListener(this);
        reporToDisclaim.setTag(position);
        reporToDisclaim.setOnClickListener(this);

        // Every action view is reset before the status switch. Without this, a recycled row would
        // keep buttons from its previous status.
        disclaim.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        reporToDisclaim.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        evaluate.setVisibility(View.GONE);
        line.setVisibility((View.VISIBLE));

        // Default colour. Only status "2" switches to the other colour.
        int color = context.getResources().getColor(2131099768);
        // "1" and "2" offer cancel, "3" offers report and confirm, "4" shows the evaluation, and
        // "9" hides the divider. Any other code shows no actions.
        switch (entity.getStatus()) {
            case "1":
                cancel.setVisibility(View.VISIBLE);
                disclaim.setVisibility(View.VISIBLE);
                break;
            case "2":
                cancel.setVisibility(View.VISIBLE);
                disclaim.setVisibility(View.VISIBLE);
                color = context.getResources().getColor(2131099767);
                break;
            case "3":
                reporToDisclaim.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.VISIBLE);
                disclaim.setVisibility(View.VISIBLE);
                break;
            case "4":
                evaluate.setVisibility(View.VISIBLE);
                break;
            case "9":
                line.setVisibility(View.GONE);
                break;
        }
        repairStatus.setTextColor(color);
    }

    public void setListener(RepairActionListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener the click is only tracked.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int position = (int) v.getTag();
        switch (v.getId()) {
            // The cancel button maps to onFirstAction, the report button to onThirdAction, and the
            // confirm button to onSecondAction.
            case 2131296497:
                listener.onFirstAction(data.get(position), position);
                break;
            case 2131296503:
                listener.onThirdAction(data.get(position), position);
                break;
            case 2131296516:
                listener.onSecondAction(data.get(position), position);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return 2131493303;
    }

    /**
     * Callbacks for the row buttons. The entity and its adapter position are passed.
     */
    public interface RepairActionListener {
        void onFirstAction(OnLineRepairEntity entity, int position);

        void onSecondAction(OnLineRepairEntity entity, int position);

        void onThirdAction(OnLineRepairEntity entity, int position);
    }
}
