/*
 * Binds repair orders to rows and turns button taps into callbacks. convert fills the order
 * number, picture, house, report time, repair type and status. Type and status names come from the
 * FlexValuesPresenter given at construction. It then hides every optional control and shows again
 * only those the status code calls for. Each button stores its row position as a tag and shares
 * this adapter as its click listener. onClick reads the tag back, fetches the entity from data and
 * routes it to one of three RepairActionListener methods registered through setListener.
 */
package com.evlenor.bigplus.adapter.service;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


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
    /**
     * Optional. While null, taps are only tracked and trigger no action.
     */
    private RepairActionListener listener;
    /**
     * Resolves codes to display names. convert dereferences it on every bind, so it must not be
     * null.
     */
    private FlexValuesPresenter presenter;

    public OnLineRepairAdapter(Context context, FlexValuesPresenter presenter, int headerCount) {
        super(context, headerCount);
        this.presenter = presenter;
    }


    @Override
    public void convert(ViewHolder holder, OnLineRepairEntity entity, int position) {
        TextView orderNumber = holder.getView(R.id.tv_order_number);
        RoundImageView imageView = holder.getView(R.id.riv_icon);
        imageView.setNeedCut(true);
        TextView houseName = holder.getView(R.id.tv_property_name);
        TextView repairTime = holder.getView(R.id.tv_reporting_time);
        TextView repairType = holder.getView(R.id.tv_repair_type);
        TextView repairStatus = holder.getView(R.id.tv_order_state);
        TextView repairRemark = holder.getView(R.id.tv_order_desc);
        LinearLayout disclaim = holder.getView(R.id.ll_buttons);
        Button cancel = holder.getView(R.id.bt_cancel_order);
        Button confirm = holder.getView(R.id.bt_unresolved);
        Button reporToDisclaim = holder.getView(R.id.bt_go_evaluate);
        TextView evaluateTV = holder.getView(R.id.tv_score);
        StarBar sbGrade = holder.getView(R.id.starBar);
        LinearLayout evaluate = holder.getView(R.id.ll_score);
        View line = holder.getView(R.id.view_bottom_line);

        orderNumber.setText(String.valueOf(entity.getOrderNumber()));

        // A non-empty first picture address becomes a full URL through NavigationUtils; otherwise
        // the default repair drawable is shown.
        if (!StringUtils2.isEmpty(entity.getFirstAliyunAddress())) {
            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(entity.getFirstAliyunAddress()), imageView);
        } else {
            ImageLoader2.loadResource(context, R.drawable.image_repair_default, imageView);
        }
        houseName.setText(String.valueOf(entity.getHouseFullName()));
        // repairTime is taken as epoch milliseconds and includes hours and minutes, unlike the
        // date-only adapters.
        repairTime.setText(DateUtils.formatDate(new Date(entity.getRepairTime()), "yyyy/MM/dd HH:mm"));

        // Free-text repair items take priority. Only when they are null or empty is the type code
        // translated through code list "1008904".
        if (TextUtils.isEmpty(entity.getRepairItems())) {
            repairType.setText(this.presenter.getNameByCode("1008904", entity.getType()));
        } else {
            repairType.setText(entity.getRepairItems());
        }
        repairStatus.setText(this.presenter.getNameByCode("1008903", entity.getStatus()));
        repairRemark.setText(String.valueOf(entity.getRemark()));
        // The remark text is set, but the view is hidden on every bind, so this row never shows
        // it.
        repairRemark.setVisibility(View.GONE);
        // The score's default string form is followed directly by the unit string. The star bar
        // below shows the same value as read-only stars.
        evaluateTV.setText(String.valueOf(entity.getLastAverageScore() + context.getString(R.string.string_branch)));
        sbGrade.setCanMark(false);
        sbGrade.setStarMark((float) entity.getLastAverageScore());
        // Tags hold the position passed to this bind; onClick casts them back to int to index
        // data.
        cancel.setTag(position);
        cancel.setOnClickListener(this);
        confirm.setTag(position);
        confirm.setOnClickListener(this);
        reporToDisclaim.setTag(position);
        reporToDisclaim.setOnClickListener(this);

        // Everything is reset before the switch because views are recycled. A row that once showed
        // buttons would otherwise keep them for a status that shows none.
        disclaim.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        reporToDisclaim.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        evaluate.setVisibility(View.GONE);
        line.setVisibility((View.VISIBLE));

        // Default colour. Only status "2" switches it to text_light_grey.
        int color = context.getResources().getColor(R.color.text_grey_disabled);
        // Switching on a String throws NullPointerException for a null status. "1" and "2" show
        // cancel, "3" shows reporToDisclaim and confirm, "4" shows the score block, and "9" hides
        // the bottom line. Any other code keeps the reset state.
        switch (entity.getStatus()) {
            case "1":
                cancel.setVisibility(View.VISIBLE);
                disclaim.setVisibility(View.VISIBLE);
                break;
            case "2":
                cancel.setVisibility(View.VISIBLE);
                disclaim.setVisibility(View.VISIBLE);
                color = context.getResources().getColor(R.color.text_light_grey);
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
        // Tracking still runs on this early return, so untracked clicks never occur.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int position = (int) v.getTag();
        // cancel calls onFirstAction, confirm (bt_unresolved) calls onSecondAction, and
        // reporToDisclaim (bt_go_evaluate) calls onThirdAction. Any other id calls nothing.
        switch (v.getId()) {
            case R.id.bt_cancel_order:
                // data is the inherited item list, indexed with the tag stored at bind time.
                listener.onFirstAction(data.get(position), position);
                break;
            case R.id.bt_go_evaluate:
                listener.onThirdAction(data.get(position), position);
                break;
            case R.id.bt_unresolved:
                listener.onSecondAction(data.get(position), position);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_item_online_repair;
    }

    /**
     * Each callback receives the tapped row's entity and the position stored in the button tag.
     */
    public interface RepairActionListener {
        void onFirstAction(OnLineRepairEntity entity, int position);

        void onSecondAction(OnLineRepairEntity entity, int position);

        void onThirdAction(OnLineRepairEntity entity, int position);
    }
}
