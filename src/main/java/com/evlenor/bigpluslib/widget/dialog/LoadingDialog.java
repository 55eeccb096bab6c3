/*
 * Modal loading dialog whose looping frame animation is started in show and stopped in both
 * dismiss and hide. The back key cancels it, but touches outside it do not.
 */
package com.evlenor.bigpluslib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.evlenor.bigpluslib.R;

public class LoadingDialog extends Dialog
{
    private AnimationDrawable loadingAnim;

    private LoadingDialog(Context context)
    {
        this(context, R.style.lib_loading_dialog);
    }

    public static LoadingDialog create(Context context)
    {
        return new LoadingDialog(context);
    }

    private LoadingDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    @Override
    public void dismiss()
    {
        // loadingAnim is assigned only in show(), so it may still be null here.
        if (loadingAnim != null && loadingAnim.isRunning())
        {
            loadingAnim.stop();
        }

        super.dismiss();
    }

    @Override
    public void hide()
    {
        if (loadingAnim != null && loadingAnim.isRunning())
        {
            loadingAnim.stop();
        }

        super.hide();
    }

    @Override
    public void show()
    {
        super.show();

        setContentView(R.layout.lib_dialog_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        ImageView imageView = findViewById(R.id.iv_loading);
        // The iv_loading background in lib_dialog_loading must be an AnimationDrawable, or this
        // cast throws.
        loadingAnim = (AnimationDrawable) imageView.getBackground();
        // The animation repeats frames until dismiss or hide stops it.
        loadingAnim.setOneShot(false);
        loadingAnim.start();
    }
}
