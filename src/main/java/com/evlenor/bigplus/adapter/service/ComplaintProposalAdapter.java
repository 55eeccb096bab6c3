/*
 * Binds complaint and suggestion records into list rows showing code, picture, submit time, type
 * name, status text and color, content and overall score. convert first hides the optional buttons
 * and sections, then shows some of them according to the status string. Both buttons carry the row
 * position as their tag and send clicks to this adapter. onClick looks up the record and forwards
 * it to the listener set through setActionListener: the add button goes to the primary callback
 * and the customer-service button to the secondary one. Clicks made while no listener is set are
 * only tracked.
 */
package com.evlenor.bigplus.adapter.service;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.ComplaintProposalEntity;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StatusMapper;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.RoundImageView;
import com.evlenor.bigpluslib.widget.StarBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

/**
 * 投诉与建议列表
 */

public class ComplaintProposalAdapter extends BaseRecyclerAdapter<ComplaintProposalEntity> implements View.OnClickListener {

    public ComplaintProposalAdapter(Context context, FlexValuesPresenter presenter, int headerCount) {
        super(context, headerCount);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.complaint_proposal_item_layout;
    }

    /**
     * Resets all optional views to their default visibility before the status switch, so a
     * recycled row keeps nothing from a record with a different status.
     */
    @Override
    public void convert(ViewHolder holder, ComplaintProposalEntity entity, int position) {
        TextView orderNo = holder.getView(R.id.tv_order_no);
        RoundImageView icon = holder.getView(R.id.riv_icon);
        icon.setNeedCut(true);
        TextView submitTime = holder.getView(R.id.tv_submit_time);
        TextView addComplaintOrProposalType = holder.getView(R.id.tv_add_complaint_or_proposal_type);
        TextView complaintOrProposalStatus = holder.getView(R.id.tv_complaint_or_proposal_status);
        TextView addComplaintOrProposalContent = holder.getView(R.id.tv_add_complaint_or_proposal_content);
        LinearLayout llAdd = holder.getView(R.id.ll_add);
        Button btnAddComplaint = holder.getView(R.id.btn_add_complaint);
        Button btnCusService = holder.getView(R.id.btn_cus_service);
        TextView tvScoreValue = holder.getView(R.id.tv_score_value);
        StarBar starBar = holder.getView(R.id.star);
        LinearLayout llEvaluate = holder.getView(R.id.ll_evaluate);
        View mline = holder.getView(R.id.line);

        btnAddComplaint.setTag(position);
        btnAddComplaint.setOnClickListener(this);
        btnCusService.setTag(position);
        btnCusService.setOnClickListener(this);

        // An empty picture path loads the bundled default image instead of a URL.
        if (!StringUtils2.isEmpty(entity.getPicturePath())) {
            ImageLoader2.loadUrl(context, NavigationUtils.toImageUrl(entity.getPicturePath()), icon);
        } else {
            ImageLoader2.loadResource(context, R.drawable.default_img, icon);
        }

        orderNo.setText(String.valueOf(entity.getCode()));
        submitTime.setText(DateUtils.formatDate(new Date(entity.getSubmitTime()), "yyyy/MM/dd HH:mm:ss"));
        // The type code is resolved to a name through the presenter. Status text and status color
        // both come from StatusMapper for the same status string.
        addComplaintOrProposalType.setText(presenter.getNameByCode("1008932", entity.getType()));
        String statuStr = StatusMapper.getApplyStatusText(entity.getStatus());
        complaintOrProposalStatus.setText(statuStr);
        complaintOrProposalStatus.setTextColor(StatusMapper.getApplyStatusColor(entity.getStatus()));
        addComplaintOrProposalContent.setText(String.valueOf(entity.getContent()));
        // The score's string form is concatenated with the unit string from resources.
        tvScoreValue.setText(String.valueOf(entity.getOverallScore() + context.getString(R.string.fen)));
        // Display only: setCanMark(false) keeps the user from changing the stars.
        starBar.setCanMark(false);
        starBar.setStarMark((float) entity.getOverallScore());
        llAdd.setVisibility(View.GONE);
        btnAddComplaint.setVisibility(View.GONE);
        btnCusService.setVisibility(View.GONE);
        llEvaluate.setVisibility(View.GONE);
        mline.setVisibility(View.VISIBLE);
        // the status code decides which buttons and sections are shown
        switch (entity.getStatus()) {
            // Statuses 1 and 2 show the add button and its section; 4 shows the evaluation block;
            // 5 hides the divider line; 6 shows the section with the customer-service button. Any
            // other status leaves the reset state above.
            case "1":
            case "2":
                btnAddComplaint.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.VISIBLE);
                break;
            case "4":
                llEvaluate.setVisibility(View.VISIBLE);
                break;
            case "5":
                mline.setVisibility(View.GONE);
                break;
            case "6":
                llAdd.setVisibility(View.VISIBLE);
                btnCusService.setVisibility(View.VISIBLE);
                break;
        }
    }

    private FlexValuesPresenter presenter;
    /**
     * Null until setActionListener is called; onClick checks for that before use.
     */
    private ProposalActionListener listener;

    /**
     * The primary callback comes from the add-complaint button and the secondary one from the
     * customer-service button, each with the record and its index in data.
     */
    public interface ProposalActionListener {
        void onPrimaryAction(ComplaintProposalEntity item, int index);

        void onSecondaryAction(ComplaintProposalEntity item, int index);
    }

    public void setActionListener(ProposalActionListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without a listener the click is still tracked, and the early return skips the tag
        // lookup.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The tag is the row position set in convert.
        int index = (int) view.getTag();
        ComplaintProposalEntity c = data.get(index);
        switch (view.getId()) {
            case R.id.btn_add_complaint:
                listener.onPrimaryAction(c, index);
                break;
            case R.id.btn_cus_service:
                listener.onSecondaryAction(c, index);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
