/*
 * Shows one house facility per item, where the item is a code string. The layoutType passed at
 * construction picks horizontal or vertical spacing for the row container, and a fixed table maps
 * the code to an icon. The displayed name is looked up from the flex value list also given at
 * construction.
 */
package com.evlenor.bigplus.adapter.house

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity
import com.evlenor.bigplus.utils.FlexValueUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 房屋配套设施
 * */
internal class NewHouseFacilityAdapter(private val layoutType: Int,flexValuesEntityList: List<HouseFlexValuesEntity>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_house_facility) {
    /**
     * Kept for the adapter's whole life; each bind passes it together with the code to
     * FlexValueUtils.houseCodeToName.
     */
    private val flexValues = flexValuesEntityList
    override fun convert(holder: BaseViewHolder, data: String) {
        // The views are read as nullable and used with ?., so a layout lacking one of these ids
        // just skips that step.
        val iv: ImageView? = holder.getView(R.id.iv_image)
        val llDivide: LinearLayout? = holder.getView(R.id.ll_divide)
        val tv: TextView? = holder.getView(R.id.tv_facility_name)

        // Type 0 gives a wrap-content row with 10dp left and 20dp right padding; any other value
        // gives a full-width row with 20dp below. Fresh LayoutParams replace the old ones on every
        // bind.
        when (layoutType) {
            0 -> {
                //横向布局
                llDivide?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                llDivide?.setPadding(SizeUtils.dp2px(10f),0,SizeUtils.dp2px(20f),0)

            }
            else -> {
                //竖向布局
                llDivide?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                llDivide?.setPadding(0,0,0,SizeUtils.dp2px(20f))

            }

        }

        // Codes "0" through "13" each pick their own icon; any other code, such as "14", keeps
        // facility_add_black.
        var drawableIcon = R.mipmap.facility_add_black
        when(data){
            "0" -> {
                drawableIcon = R.mipmap.facility_air_black
            }
            "1" -> {
                drawableIcon = R.mipmap.facility_wash_black
            }
            "2" -> {
                drawableIcon = R.mipmap.facility_bed_black
            }
            "3" -> {
                drawableIcon = R.mipmap.facility_tv_black
            }
            "4" -> {
                drawableIcon = R.mipmap.facility_water_black
            }
            "5" -> {
                drawableIcon = R.mipmap.facility_refrigerator_black
            }
            "6" -> {
                drawableIcon = R.mipmap.facility_pan_black
            }
            "7" -> {
                drawableIcon = R.mipmap.facility_sofa_black
            }
            "8" -> {
                drawableIcon = R.mipmap.facility_gas_black
            }
            "9" -> {
                drawableIcon = R.mipmap.facility_call_black
            }
            "10" -> {
                drawableIcon = R.mipmap.facility_desk_black
            }
            "11" -> {
                drawableIcon = R.mipmap.facility_sterilizer_black
            }
            "12" -> {
                drawableIcon = R.mipmap.facility_window_black
            }
            "13" -> {
                drawableIcon = R.mipmap.facility_microwave_black
            }

        }
        iv?.setImageResource(drawableIcon)
        tv?.text = FlexValueUtils.houseCodeToName(data, flexValues)
    }
}
