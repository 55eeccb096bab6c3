/*
 * Declares a source of the shared rent request plus a refresh hook.
 */
package com.evlenor.bigplus.ui.activity.store

import com.evlenor.bigplus.entity.house.RentListRequest

interface RentListProvider {

    fun getRentRequest(): RentListRequest

    fun refresh()
}
