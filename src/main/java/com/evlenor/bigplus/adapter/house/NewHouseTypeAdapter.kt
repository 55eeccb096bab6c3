/*
 * Shows a floor plan with its image, its name plus a room summary, a starting monthly rent and a
 * VR marker. As a side effect of binding, it writes the room summary back into the entity's
 * houseType.
 */
package com.evlenor.bigplus.adapter.house

import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.HouseTypeEntity
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.NumberUtils
import com.evlenor.bigpluslib.image.ImageLoader2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class NewHouseTypeAdapter : BaseQuickAdapter<HouseTypeEntity, BaseViewHolder>(R.layout.item_house_type) {

	override fun convert(holder: BaseViewHolder, data: HouseTypeEntity) {
		ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(data.imagePath), holder.getView(R.id.iv_house_type))
		if (ObjectUtils.isNotEmpty(data.name)) {
			// Zero counts are skipped: houseNum 2, hallNum 0, toiletNum 1 gives "2室1卫". All zeros
			// give an empty summary, leaving the name followed by a space.
			val stringBuffer = StringBuffer()
			if (data.houseNum != 0 || data.hallNum != 0 || data.toiletNum != 0) {
				if (data.houseNum != 0)
					stringBuffer.append(data.houseNum.toString() + "室")
				if (data.hallNum != 0)
					stringBuffer.append(data.hallNum.toString() + "厅")
				if (data.toiletNum != 0)
					stringBuffer.append(data.toiletNum.toString() + "卫")
			}
			data.houseType = stringBuffer.toString()
			holder.setText(R.id.tv_house_type_name, data.name + " " + stringBuffer)
		} else {
			// With no name, both the text and houseType are cleared, even when room counts are
			// set.
			data.houseType = ""
			holder.setText(R.id.tv_house_type_name, "")
		}

		if (data.rentAmountDemand != null) {
			SpanUtils.with(holder.getView(R.id.tv_house_type_price))
					.append("¥").setFontSize(12, true)
					.append(NumberUtils.stripTrailingZeros(data.rentAmountDemand) + "/月起").setFontSize(14, true).setBold()
					.create()
		} else {
			// The price is blanked without rentAmountDemand so a recycled view does not keep the
			// previous item's price.
			holder.setText(R.id.tv_house_type_price, "")
		}
		holder.setGone(R.id.tv_vr, ObjectUtils.isNotEmpty(data.vrUrl))
	}
}
