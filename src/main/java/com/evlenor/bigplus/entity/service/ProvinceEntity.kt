/*
 * Holds a province's name and id, and shows the name as a LinkageView linkage item's text.
 */
package com.evlenor.bigplus.entity.service

import com.evlenor.bigplus.weiget.LinkageView
import java.io.Serializable

/**
 *  省份
 */
data class ProvinceEntity(
        var provincename: String?,
        var provinceid: String?
) : Serializable, LinkageView.LinkageAdapter.LinkageItem {

    override fun getText(): String? {
       // May return null, since provincename is nullable.
       return provincename
    }
}
