/*
 * Shows a non-cancelable dialog where the user types an email address and sends it through a
 * SendCallback. showEmailInput shows the dialog, then sets its content and window, fills in any
 * given address and wires the views. Text changes toggle the send button, and each send click is
 * checked as an email before the callback gets it.
 */
package com.evlenor.bigplus.weiget

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evlenor.bigplus.R
import com.evlenor.bigpluslib.utils.PhoneUtils
import com.evlenor.bigpluslib.widget.ClearEditText
import com.evlenor.bigpluslib.utils.ScreenUtils2
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.widget.RxTextView

/**
 * description: 输入邮箱浮层
 */
class EmailInputDialog : Dialog {

    constructor(context: Context) : this(context,R.style.dialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    fun showEmailInput(email:String?,callback: SendCallback?) {
        show()
        setContentView(R.layout.dialog_email_input)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val window =  window
        val layoutParams = window.attributes
        // The width is 80% of the screen, so a 1080 px wide screen gives 864 px.
        layoutParams.width = (ScreenUtils2.getScreenWidth(context) * 0.8).toInt()
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.RightSideAnimation)

        email?.let { findViewById<ClearEditText>(R.id.etEmailAddress).setText(it) }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        
        // Send stays disabled while the field is empty, so a click only reaches the check below
        // when there is some text.
        RxTextView.textChanges(findViewById<ClearEditText>(R.id.etEmailAddress)).subscribe{
            val tvSend = findViewById<TextView>(R.id.tvSend)
            tvSend.isEnabled = it.isNotEmpty()
        }

        com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<TextView>(R.id.tvSend)).map { 
            val etEmailAddress = findViewById<ClearEditText>(R.id.etEmailAddress)
            PhoneUtils.isEmail(etEmailAddress.text.toString())
        }.subscribe {
            // A valid address goes to the callback but the dialog stays open; only the close icon
            // dismisses it.
            if (it) {
                callback?.send(findViewById<ClearEditText>(R.id.etEmailAddress).text.toString())
            } else {
                ToastUtils.showShort(R.string.toast_mail_incorrect)
            }
        }
    }
}
