/*
 * Two-option chooser. Callers create it, optionally set the two listeners, call display, and then
 * may set the first option's text. display shows the dialog at full screen width and wires the
 * cancel view and both options to onClick. Every such click dismisses the dialog, and a click on
 * either option then calls its matching listener.
 */
package com.evlenor.bigpluslib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @描述: 两个按钮的选择Dialog
 */
public class TwoChoiceDialog extends Dialog implements View.OnClickListener
{
    private OnFirstChoiceListener firstListener;
    private OnSecondChoiceListener secondListener;
    private Context context;

    private TwoChoiceDialog(Context context)
    {
        this(context, R.style.lib_CommonDialog);
    }

    public static TwoChoiceDialog create(Context context)
    {
        return new TwoChoiceDialog(context);
    }

    private TwoChoiceDialog(Context context, int themeResId)
    {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * This reaches tv_one only after display has inflated lib_dialog_two_choice, and a null text
     * keeps the label from the layout. It returns this so calls can be chained.
     */
    public TwoChoiceDialog setFirstText(String text)
    {
        if (text != null)
        {
            ((TextView) findViewById(R.id.tv_one)).setText(text);
        }
        return this;
    }

    public TwoChoiceDialog setFirstListener(OnFirstChoiceListener listener)
    {
        firstListener = listener;
        return this;
    }

    public TwoChoiceDialog setSecondListener(OnSecondChoiceListener listener)
    {
        secondListener = listener;
        return this;
    }

    public void display()
    {
        show();
        setContentView(R.layout.lib_dialog_two_choice);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        Window window = getWindow();
        if (window != null)
        {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width equals the full screen width, and the context must be an Activity or this
            // cast throws.
            params.width = ScreenUtils2.getScreenWidth((Activity) this.context);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.lib_dialog_anim);
        }

        // view_cancel has no branch in onClick, so it only dismisses the dialog.
        findViewById(R.id.view_cancel).setOnClickListener(this);
        findViewById(R.id.tv_one).setOnClickListener(this);
        findViewById(R.id.tv_two).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        int id = v.getId();
        // The dialog closes before the listener runs, and an option with no listener set just
        // closes it.
        dismiss();
        if (id == R.id.tv_one)
        {
            if (firstListener != null)
            {
                firstListener.onSelected();
            }
        }
        else if (id == R.id.tv_two)
        {
            if (secondListener != null)
            {
                secondListener.onSelected();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnFirstChoiceListener
    {
        void onSelected();
    }

    public interface OnSecondChoiceListener
    {
        void onSelected();
    }
}
