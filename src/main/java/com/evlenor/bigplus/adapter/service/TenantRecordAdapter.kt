/*
 * Fills one tenant filing row from a TenantRecordEntity: four lines, each a label and a value
 * built with SpanUtils, and a fail-reason block. The filing status code becomes a display name
 * through FlexValueUtils.codeToName, using the recordTypeFlexList given at construction. Status
 * "03" also reveals the entity's message.
 */
package com.evlenor.bigplus.adapter.service

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.entity.others.FlexValuesEntity
import com.evlenor.bigplus.entity.service.TenantRecordEntity
import com.evlenor.bigplus.utils.FlexValueUtils

/**
 * recordTypeFlexList is only read in convert, as the lookup table for turning status codes into
 * names.
 */
class TenantRecordAdapter(context: Context, layoutId: Int,private var recordTypeFlexList: List<FlexValuesEntity>) :
    BaseRecyclerAdapter<TenantRecordEntity>(context, layoutId) {

    override fun getLayoutId(): Int {
        return R.layout.item_tenant_record
    }

    /**
     * The views are looked up by id on every bind, and each label line is rebuilt from scratch, so
     * nothing carries over from a recycled row except the remark text.
     */
    override fun convert(holder: ViewHolder, data: TenantRecordEntity, position: Int) {
        val mTvRenterName = holder.getView<TextView>(R.id.tvTenantName)
        val mTvRenterPhone = holder.getView<TextView>(R.id.tvTenantPhone)
        val mTvLiveType = holder.getView<TextView>(R.id.tvTenantType)
        val mTvRecordStatus = holder.getView<TextView>(R.id.tvRecordStatus)

        val rlRecord = holder.getView<RelativeLayout>(R.id.rlRecord)
        val mLlFailReason = holder.getView<LinearLayout>(R.id.llRemark)
        val mTvRecordFailReason = holder.getView<TextView>(R.id.tvRemark)

        // Each style call applies to the text appended just before it, so the label is dark and
        // the value grey; appendSpace inserts a 14dp gap converted to pixels.
        mTvRenterName.text = SpanUtils()
                .append("租客姓名")
                .setFontSize(14,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_121214))
                .appendSpace(SizeUtils.dp2px(14f))
                .append(data.fullName + "（${if (data.gender.equals("1")) "女" else "男"}）")
                .setFontSize(14,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_787991))
                .create()

        mTvRenterPhone.text = SpanUtils()
                .append("手机号码")
                .setFontSize(14,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_121214))
                .appendSpace(SizeUtils.dp2px(14f))
                .append(data.mobileNum ?: "")
                .setFontSize(14,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_787991))
                .create()

        mTvLiveType.text = SpanUtils()
                .append("入住类型")
                .setFontSize(14,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_121214))
                .appendSpace(SizeUtils.dp2px(14f))
                .append(if (data.sign.equals("1")) "签约人" else "入住人")
                .setFontSize(14,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_787991))
                .create()

        mTvRecordStatus.text = SpanUtils()
                .append("备案状态")
                .setFontSize(14,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_121214))
                .appendSpace(SizeUtils.dp2px(14f))
                .append(FlexValueUtils.codeToName(data.status,recordTypeFlexList))
                .setFontSize(14,true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_787991))
                .create()

        // Only status "03" shows the block. When it is hidden, tvRemark keeps whatever text a
        // recycled row last had, but the whole llRemark container is GONE.
        if (data.status.equals("03")) {
            mLlFailReason.visibility = View.VISIBLE
            mTvRecordFailReason.text = data.message
        } else {
            mLlFailReason.visibility = View.GONE
        }
    }
}
