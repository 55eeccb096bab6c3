/*
 * Binds each MyRecommendEntity into layout_myrecommend_item: the referred customer, project,
 * recommendation time, signing deadline, channel label, avatar and status text. The channel code
 * is turned into a display name by a lookup in the FlexValuesEntity list given at construction, so
 * the labels depend on what that list holds.
 */
package com.evlenor.bigplus.mine.adapter

import android.content.Context
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter.ViewHolder
import com.evlenor.bigplus.entity.mine.MyRecommendEntity
import com.evlenor.bigplus.entity.others.FlexValuesEntity
import com.evlenor.bigplus.utils.FlexValueUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.utils.DateUtils
import com.evlenor.bigpluslib.widget.RoundImageView
import java.util.Date

class RecommendAdapter(context: Context, layoutId: Int, flexValuesEntityList: List<FlexValuesEntity>) : BaseRecyclerAdapter<MyRecommendEntity>(context, layoutId) {
    /**
     * Nothing in this class reassigns this list after construction, and every row is looked up
     * against it.
     */
    private var flexValues: List<FlexValuesEntity> = flexValuesEntityList

    override fun getLayoutId(): Int {
        return R.layout.layout_myrecommend_item
    }

    override fun convert(holder: ViewHolder, data: MyRecommendEntity, position: Int) {
        val recommendTimeView: TextView = holder.getView(R.id.tv_recommend_time)
        val avatarView: RoundImageView = holder.getView(R.id.iv_avatar)
        val nameView: TextView = holder.getView(R.id.tv_name)
        val labelView: TextView = holder.getView(R.id.tv_label)
        val genderPhoneView: TextView = holder.getView(R.id.tv_gender_phone)
        val recommendProjectView: TextView = holder.getView(R.id.tv_recommend_project)
        val countdownView: TextView = holder.getView(R.id.tv_countdown)
        val radioGroup: TextView = holder.getView(R.id.tv_state)
        val contractTipsView: TextView = holder.getView(R.id.tv_sign_tips)

        // subChannel is resolved to a display name through FlexValueUtils.codeToName against
        // flexValues.
        labelView.text = FlexValueUtils.codeToName(data.subChannel, flexValues)
        // reservationTime is taken as epoch milliseconds by Date(long) and formatted to the
        // minute.
        recommendTimeView.text = "推荐时间：" + DateUtils.formatDate(Date(data.reservationTime), "yyyy/MM/dd HH:mm")
        nameView.text = data.customerName
        // The view named for gender and phone is filled with the mobile number alone.
        genderPhoneView.text = data.mobileNum
        recommendProjectView.text = "推荐项目：" + data.projectName
        // An effectiveTime of 0 marks the signing window as expired. Any other value is shown as a
        // date with no time of day.
        countdownView.text = "签约有效期：" + if (data.effectiveTime == 0L) "已过期" else DateUtils.formatDate(Date(data.effectiveTime), "yyyy/MM/dd")
        // The image URL loads into the round avatar view, with image_recommend_user passed as the
        // default drawable.
        ImageLoader2.loadImage(context, data.image, avatarView, R.drawable.image_recommend_user)

        // Only "00" to "05" are mapped. Any other status clears the text.
        when(data.status){
            "00" ->{
                radioGroup.text = "待分配"
            }
            "01" ->{
                radioGroup.text = "未上门"
            }
            "02" ->{
                radioGroup.text = "已上门"
            }
            "03" ->{
                radioGroup.text = "已预定"
            }
            "04" ->{
                radioGroup.text = "已签约"
            }
            "05" ->{
                radioGroup.text = "已失效"
            }
            else ->{
                radioGroup.text = ""
            }
        }
    }
}
