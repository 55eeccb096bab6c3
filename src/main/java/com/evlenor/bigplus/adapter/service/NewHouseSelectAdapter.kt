/*
 * Binds RentListEntity items to item_house_select rows and opens the house detail screen on tap.
 * convert fills the text fields, hands the cover URL and leaseType to HouseLabelImageView, and
 * rebuilds the tag flow through fillTags. It then picks a discounted or a normal price display.
 * The click listener on vv_right first records an analytics click and then launches
 * HouseDetailActivity.
 */
package com.evlenor.bigplus.adapter.service

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.RentListEntity
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.FlowLayout
import com.evlenor.bigplus.weiget.HouseLabelImageView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewHouseSelectAdapter : BaseQuickAdapter<RentListEntity, BaseViewHolder>(R.layout.item_house_select) {


    private fun fillTags(layout: FlowLayout, tags: Array<String>?) {
        // Removing old children first keeps reused rows from piling up tags. Null or empty tags
        // hide the layout; otherwise one item_room_tag_one view is added per tag.
        layout.removeAllViews()
        if (tags == null || tags.isEmpty()) {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            for (tag in tags) {
                val v = View.inflate(layout.context, R.layout.item_room_tag_one, null)
                (v.findViewById<View>(R.id.tv_tag) as TextView).text = tag
                layout.addView(v)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, entity: RentListEntity) {
        val flgSign = holder.getView<View>(R.id.flg) as ImageView
        val tvTitle = holder.getView<View>(R.id.tv_desc) as TextView
        val tvRectMatkText = holder.getView<View>(R.id.tv_attr) as TextView
        val tvPrice = holder.getView<View>(R.id.tv_rent) as TextView
        val tvOriginPrice = holder.getView<View>(R.id.tv_rent_one) as TextView
        val tvDiscount = holder.getView<View>(R.id.tv_discount) as TextView
        val tvAddrDesc = holder.getView<View>(R.id.tv_desc_location) as TextView
        val ivHouseBg = holder.getView<View>(R.id.flhv_bg) as HouseLabelImageView
        val flowLayout = holder.getView<View>(R.id.flow_layout) as FlowLayout
        val viewAll = holder.getView<View>(R.id.vv_right) as View
        tvTitle.text = entity.title
        tvAddrDesc.text = entity.location
        tvRectMatkText.text = entity.attr
        ivHouseBg.setImageAndBadge(entity.url, entity.leaseType)
        fillTags(flowLayout, entity.tags)

        //判断是否为折扣房源
        if (ObjectUtils.isNotEmpty(entity.bargainPrice) && entity.currentDate > entity.startingTime && entity.currentDate < entity.endTime) {
            // This branch runs only while bargainPrice is non-empty and currentDate lies strictly
            // between startingTime and endTime. It shows the plain price struck through and uses
            // the bargain price as the main price.
            tvOriginPrice.visibility = View.VISIBLE
            tvOriginPrice.text = entity.price
            //划线
            tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The discount text always gets the 折 suffix. When discount is empty the view is
            // hidden, so the suffix never shows on its own.
            tvDiscount.text = "${NumberUtils.stripTrailingZeros(entity.discount)}折"
            tvDiscount.visibility = if (ObjectUtils.isNotEmpty(entity.discount)) View.VISIBLE else View.GONE
            tvPrice.text = entity.bargainPrice
        } else {
            tvOriginPrice.visibility = View.GONE
            tvDiscount.visibility = View.GONE
            tvPrice.text = entity.price
        }
        ivHouseBg.setTagText(entity.cTag)
        flgSign.visibility = if (entity.isDistributed == 1) View.VISIBLE else View.GONE
        viewAll.setOnClickListener {
            // adapterPosition is zero-based, so the first row is tracked as 房源1.
            SensorDataHelper.trackAppClick(SensorDataHelper.SensorPropertyPage.HOME_PAGE.pageName, SensorDataHelper.SensorPropertyModule.GOOD_HOUSE_MODULE.moduleName, "房源${(holder.adapterPosition + 1)}")
            // A roomId of 0 is sent as an empty room id string. Any other value is passed as its
            // decimal text, with houseEntrustId and imagePath passed in both cases.
            if (entity.roomId == 0L) {
                HouseDetailActivity.startHouseDetail(mContext, entity.houseEntrustId.toString(), "", entity.imagePath)
                return@setOnClickListener
            }
            HouseDetailActivity.startHouseDetail(mContext, entity.houseEntrustId.toString(), entity.roomId.toString(), entity.imagePath)
        }
    }

}
