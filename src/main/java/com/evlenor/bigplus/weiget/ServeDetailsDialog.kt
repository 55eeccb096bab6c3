/*
 * Shows a full-screen list of store services in a dialog. Each show() runs setupDialog anew,
 * building a fresh Dialog, layout and adapter filled with the list passed to the constructor.
 * dismiss() closes the most recent one.
 */
package com.evlenor.bigplus.weiget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenor.bigplus.R
import com.evlenor.bigplus.entity.house.HouseServeEntity
import com.evlenor.bigplus.ui.activity.store.StoreServiceDetailsAdapter
import com.evlenor.bigpluslib.utils.ScreenUtils2

/**
 * description: 商店里的服务详情浮层
 */
class ServeDetailsDialog(mContext: Context,serveVoList:List<HouseServeEntity>) {
    private var dialog: Dialog? = null
    private val context = mContext
    private var closeView: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private val serveList = serveVoList

    private fun setupDialog() {
        dialog = Dialog(context,R.style.dialog)
        // The dialog is shown while the window gets screen width and height, no dim and a bottom
        // animation, then hidden until show() makes it visible.
        dialog?.show()
        val layout = View.inflate(context, R.layout.dialog_store_serve_details,null)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = ScreenUtils2.getScreenWidth(context)
        layoutParams?.height = ScreenUtils2.getScreenHeight(context)

        val window = dialog?.window
        window?.setContentView(layout)
        window?.attributes = layoutParams
        // With a dim amount of 0 the screen behind is not darkened, even though the window covers
        // the full screen.
        window?.setDimAmount(0f)
        window?.setWindowAnimations(R.style.BottomNormalAnimation)
        dialog?.hide()

        closeView = layout.findViewById(R.id.ivClose)
        recyclerView = layout.findViewById(R.id.rvServe)

        closeView?.setOnClickListener { dismiss() }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        val adapter = StoreServiceDetailsAdapter()
        recyclerView?.adapter = adapter
        adapter.setNewData(serveList)
    }

    fun dismiss() {
        // dialog is null before the first show(), so dismiss() then does nothing.
        dialog?.dismiss()
    }

    fun show() {
        setupDialog()
        dialog?.show()
    }
}
