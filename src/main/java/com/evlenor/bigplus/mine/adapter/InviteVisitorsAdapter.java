/*
 * Lists visitor invitations and lets the user cancel, view the QR code for, or edit each one,
 * depending on its status string. Cancelling goes from CancelClickListener through the shared
 * confirmation dialog to DialogCallback and back into cancelInvite. That method posts the invite
 * id to the server and, on success, marks the entity "02" and redraws, so the row switches to its
 * cancelled layout without reloading the list.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.InviteVisitorsEntity;
import com.evlenor.bigplus.ui.activity.mine.AddVisitorsActivity;
import com.evlenor.bigplus.ui.activity.mine.AddVisitorsQrCodeActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class InviteVisitorsAdapter extends BaseRecyclerAdapter<InviteVisitorsEntity> {

    /**
     * The shared confirmation dialog; CancelClickListener creates it lazily and reuses it for
     * every row.
     */
    CommonDialog dialog;

    public InviteVisitorsAdapter(Context context) {
        super(context, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_invite_visitors_layout;
    }

    /**
     * 撤销访客信息
     */
    final void cancelInvite(InviteVisitorsEntity entity) {
        // Sends the invite id to the cancel endpoint. On error it shows a toast of the code joined
        // directly to the message.
        HashMap paramMap = new HashMap<>();
        paramMap.put("id", entity.getId());
        HttpClient.post(ApiUrls.getHost() + "/crm/wxAccess/control/cancelInvite", context, paramMap, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onError(String code, String message) {
                ToastUtils.showShort(code + message);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response response2) {
                // A null data payload counts as not cancelled, so the row keeps its current
                // status.
                if (response.data != null) {
                    // The status is set locally to the value convert renders as cancelled, so no
                    // refetch is needed; notifyDataSetChanged redraws every row.
                    entity.setStatus("02");
                    InviteVisitorsAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void convert(ViewHolder mHolder, final InviteVisitorsEntity visitorsEntity, int pos) {

        // Null entries are skipped, and the holder's views keep what they showed.
        if (visitorsEntity == null) {
            return;
        }

        TextView tv_visitors_info = mHolder.getView(R.id.tv_visitors_info);
        TextView tv_home_info = mHolder.getView(R.id.tv_home_info);
        TextView tv_valid_time_info = mHolder.getView(R.id.tv_valid_time_info);
        TextView tv_cancel_invite = mHolder.getView(R.id.tv_cancel_invite);
        TextView tv_invite_code = mHolder.getView(R.id.tv_invite_code);
        TextView tv_to_edit = mHolder.getView(R.id.tv_to_edit);

        tv_visitors_info.setText(visitorsEntity.getVisitor() + " " + visitorsEntity.getMobile());
        tv_home_info.setText("拜访物业房号: " + visitorsEntity.getHouseFullName());

        String status = visitorsEntity.getStatus();
        // "01" shows the validity window plus the cancel and QR buttons. "02" and "03" hide both
        // buttons, show edit, and replace the window with the cancelled or expired text.
        if ("01".equals(status)) {
            tv_valid_time_info.setVisibility(View.VISIBLE);
            tv_cancel_invite.setVisibility(View.VISIBLE);
            tv_invite_code.setVisibility(View.VISIBLE);
            tv_to_edit.setVisibility(View.GONE);
            // Start and end are epoch milliseconds passed through Long.valueOf, formatted as
            // "yyyy-MM-dd HH:mm" and joined with a hyphen.
            String startDate = DateUtils.formatMillis(Long.valueOf(visitorsEntity.getStartDate()), "yyyy-MM-dd HH:mm");
            String endDate = DateUtils.formatMillis(Long.valueOf(visitorsEntity.getEndDate()), "yyyy-MM-dd HH:mm");
            tv_valid_time_info.setText("密码有效时间: " + startDate + "-" + endDate);
        } else if ("02".equals(status)) {
            tv_valid_time_info.setText("密码有效时间：已取消");
            tv_cancel_invite.setVisibility(View.GONE);
            tv_invite_code.setVisibility(View.GONE);
            tv_to_edit.setVisibility(View.VISIBLE);
        } else if ("03".equals(status)) {
            tv_valid_time_info.setText("密码有效时间：已失效");
            tv_cancel_invite.setVisibility(View.GONE);
            tv_invite_code.setVisibility(View.GONE);
            tv_to_edit.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind ties the cancel button to this row's entity.
        tv_cancel_invite.setOnClickListener(new CancelClickListener(this, visitorsEntity));

        //生成或者查看二维码
        tv_invite_code.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The QR screen gets only the fields it shows, as separate extras.
                Intent intent = new Intent(context, AddVisitorsQrCodeActivity.class);
                intent.putExtra("visitorCode", visitorsEntity.getVisitorCode());
                intent.putExtra("houseFullName", visitorsEntity.getHouseFullName());
                intent.putExtra("startDate", visitorsEntity.getStartDate());
                intent.putExtra("endDate", visitorsEntity.getEndDate());
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //编辑
        tv_to_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(context, AddVisitorsActivity.class);
                // The whole entity goes in one extra, which requires its class to be Serializable
                // or Parcelable.
                intent.putExtra("InviteVisitorsEntity", visitorsEntity);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }
}
