/*
 * Shows a bottom sheet that lists facilities in a six-column grid. The Dialog is built lazily on
 * the first show() and reused after that, so the lists passed to the constructor are bound only
 * once, when the adapter is created.
 */
package com.evlenor.bigplus.weiget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.adapter.house.NewHouseFacilityAdapter
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity
import com.evlenor.bigpluslib.utils.ScreenUtils2

class FacilityDialog(
    context: Context?,
    flexValuesEntityList: List<HouseFlexValuesEntity>,
    facilityList: List<String>
) {
    private val context = context
    private var dialog: Dialog? = null
    private var recyclerView: RecyclerView? = null
    private var closeView: ImageView? = null
    private val flexValuesList = flexValuesEntityList
    private val facilityList = facilityList

    fun show(){
        if (dialog == null){
            setupDialog()
        }
        dialog?.show()
    }

    /**
     * Dismisses the window but keeps the dialog, so the same dialog and its list come back on the next show().
     */
    fun dismiss(){
        if (dialog?.isShowing == true){
            dialog?.dismiss()
        }
    }

    private fun setupDialog() {
        dialog = Dialog(context, R.style.dialog)
        // The dialog is shown while its window gets full screen width, bottom gravity and a slide
        // animation, then hidden, so nothing appears until show() reaches dialog?.show().
        dialog?.show()
        val layout = View.inflate(context, R.layout.dialog_facility_info, null)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = ScreenUtils2.getScreenWidth(context)

        val window = dialog?.window
        window?.setContentView(layout)
        window?.attributes = layoutParams
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomNormalAnimation)
        dialog?.hide()

        recyclerView = layout?.findViewById(R.id.rvFacility)
        closeView = layout?.findViewById(R.id.ivClose)

        // Six columns, so 14 facilities fill two full rows and put two items on a third.
        recyclerView?.layoutManager = GridLayoutManager(context, 6)
        // The adapter gets the flex values list at construction and the facility strings as its
        // data.
        val adapter = NewHouseFacilityAdapter(1, flexValuesList)
        recyclerView?.adapter = adapter
        adapter.replaceData(facilityList)

        closeView?.setOnClickListener {
            dismiss()
        }

    }
}
