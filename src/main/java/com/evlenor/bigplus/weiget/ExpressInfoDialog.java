/*
 * Shows a non-cancelable dialog that collects a company name and a tracking number and hands both,
 * trimmed, to a submit listener. showInput displays the window first, then sets its layout, sizes
 * it to 80% of the screen width and wires the close and submit buttons, so the context passed in
 * must be an Activity. Submitting checks the company first, then the number, and only dismisses
 * and calls the listener when both are filled. Closing dismisses without notifying anyone, and
 * every click is reported to the analytics helper.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExpressInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private EditText companyInput;
    private EditText expressNoInput;

    public ExpressInfoDialog(Context context) {
        this(context, R.style.MessageDialog);
    }

    public ExpressInfoDialog(Context context, int res) {
        super(context, res);
        this.context = context;
    }

    public static ExpressInfoDialog create(Context context) {
        return new ExpressInfoDialog(context);
    }

    private OnSubmitListener listener;

    public void showInput(OnSubmitListener listener) {

        show();

        // The content is set after show(); the views looked up below exist only once this layout
        // is in place.
        setContentView(R.layout.dialog_express_info);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The cast requires an Activity context. The width is 0.8 of the screen width, e.g.
            // 1080 px gives 864 px.
            lp.width = (int) (ScreenUtils2.getScreenWidth((Activity) context) * 0.8);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.DialogAnimation2);
        }

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView dialogSubmit = findViewById(R.id.dialog_submit);
        companyInput = findViewById(R.id.et_company);
        expressNoInput = findViewById(R.id.et_express_no);

        ivClose.setOnClickListener(this);
        dialogSubmit.setOnClickListener(this);

        // Clicks can only arrive after this method returns, so the listener is in place before any
        // submit.
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the framework ignores the back key here and the
        // dialog stays open.
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.dialog_submit:
                String company = companyInput.getText().toString().trim();
                String expressNo = expressNoInput.getText().toString().trim();
                // Each early return repeats the analytics call, so the click is tracked once on
                // every exit path.
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.showShort("请输入公司名称");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(expressNo)) {
                    ToastUtils.showShort("请输入快递单号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Reached only when both fields are non-empty after trimming, e.g. input ' ABC '
                // is passed on as 'ABC'.
                dismiss();
                if (listener != null) {
                    listener.onSubmit(company, expressNo);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSubmitListener {
        void onSubmit(String company, String expressNo);
    }
}
