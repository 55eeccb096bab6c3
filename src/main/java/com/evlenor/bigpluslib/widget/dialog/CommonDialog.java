/*
 * Shows a centered message dialog with a title, a subtitle, a scrollable description, two buttons
 * and a close icon, all filled in by showContent. showContent inflates the layout and binds tvDesc
 * and iv_close, so the gravity and close-icon setters only take effect after it has run. Every
 * click first dismisses the dialog. It then routes to OnConfirmListener for the two buttons or to
 * OnCloseListener for the close icon, and finally reports the click to the Sensors Data tracker.
 */
package com.evlenor.bigpluslib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 通用简单弹出
 */
public class CommonDialog extends Dialog implements View.OnClickListener
{

    private Context context;
    private CommonDialog.OnConfirmListener confirmListener;
    private OnCloseListener closeListener;
    private TextView tvDesc;
    private ImageView iv_close;
    /**
     * These are applied to the title and description each time showContent builds the layout, and
     * nothing in this class reassigns them after construction.
     */
    private int iTitleGravity=Gravity.CENTER;
    private int iContextGravity=Gravity.CENTER;

    public CommonDialog(Context context)
    {
        this(context, R.style.Lib_CommonDialog);
    }

    public static CommonDialog create(Context context)
    {
        return new CommonDialog(context);
    }

    /**
     * Left empty so the back key never closes the dialog, whatever cancelable flag showContent
     * set.
     */
    @Override
    public void onBackPressed()
    {
    }

    public CommonDialog(Context context, int themeResId)
    {
        super(context, themeResId);
        this.context = context;
    }

    public void setCloseListener(OnCloseListener listener)
    {
        closeListener= listener;
    }

    /**
     * Ignored until showContent has bound tvDesc, and showContent resets the gravity to
     * iContextGravity, so call this after showContent.
     */
    public void setDescGravity(int gravity)
    {
        if(tvDesc!= null)
        {
            tvDesc.setGravity(gravity);
        }
    }

    /**
     * Like setDescGravity, this does nothing until showContent has looked up iv_close.
     */
    public void setCloseVisible(boolean show)
    {
        if(iv_close!= null)
        {
            iv_close.setVisibility(show?View.VISIBLE:View.GONE);
        }
    }

    public void showContent(String title, String tips, String desc, String left, String right, boolean bOutsiderCancel, final CommonDialog.OnConfirmListener onConfirmListener) {
        // Showing comes before setContentView, so the findViewById calls below find the inflated
        // views; calling this again reinflates the layout and rebinds every listener.
        show();
        setContentView(R.layout.lib_dialog_common);
        setCanceledOnTouchOutside(bOutsiderCancel);
        // One flag drives both outside-touch dismissal and cancelability, though the back key
        // still does nothing because onBackPressed is empty.
        setCancelable(bOutsiderCancel);
        confirmListener = onConfirmListener;

        Window window = getWindow();
        if (window != null)
        {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 80% of the screen, for example 864 px on a 1080 px screen; context must
            // be an Activity or this cast throws.
            params.width = (int) (ScreenUtils2.getScreenWidth((Activity) context) * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.lib_dialog_anim);
        }
        TextView txtTitle = findViewById(R.id.txtTitle);
        TextView txtTips = findViewById(R.id.txtSubTitle);
        tvDesc = findViewById(R.id.txtDesc);
        TextView txtConfirm = findViewById(R.id.txtConfirm);
        TextView txtCancel = findViewById(R.id.txtCancel);
        iv_close=findViewById(R.id.iv_close);

        txtConfirm.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        txtTitle.setText(title);
        txtTitle.setGravity(iTitleGravity);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        txtTips.setText(tips);
        txtTips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);

        //此处判断当\n,传入的是两个字符的时候,需要把它转换成换行
        tvDesc.setText(desc == null ? null : desc.replace("\\n","\n"));
        tvDesc.setGravity(iContextGravity);
        // A null or empty desc hides the description row.
        tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);

        // The right label goes to the confirm button and the left label to the cancel button, and
        // an empty label hides that button.
        txtConfirm.setText(right);
        txtConfirm.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
        txtCancel.setText(left);
        txtCancel.setVisibility(!TextUtils.isEmpty(left) ? View.VISIBLE : View.GONE);
    }

    public void showWithoutSubTitle(String title, String desc, String left, String right, boolean bOutsiderCancel, final CommonDialog.OnConfirmListener onConfirmListener) {
        showContent(title, "", desc, left, right, bOutsiderCancel, onConfirmListener);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // Dismissal happens before the branch, so listeners run with the dialog already closing,
        // and a click on any other view only dismisses.
        dismiss();
        if (view.getId() == R.id.txtConfirm)
        {
            if (confirmListener != null)
            {
                confirmListener.onConfirm();
            }
        }
        else if (view.getId() == R.id.txtCancel)
        {
            if (confirmListener != null)
            {
                confirmListener.cancel();
            }
        }
        else if(view.getId() == R.id.iv_close)
        {
            // With a close listener, the icon calls it after the dismiss above; without one, the
            // icon just closes the dialog.
            if(closeListener!= null)
            {
                closeListener.close();
            }
            else
            {
                dismiss();
            }

        }
        // Tracking runs after any listener call, so a listener that throws skips the report.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnConfirmListener
    {
        void onConfirm();

        void cancel();
    }

    public interface OnCloseListener
    {
        void close();
    }
}
