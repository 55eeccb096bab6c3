/*
 * Offers camera or album as a picture source in a dialog as wide as the screen and reports the
 * choice through OnPictureSourceListener. Instances come only from create, since both constructors
 * are private. showDialog shows the dialog, inflates the layout and wires four click targets.
 * onClick dismisses on any of them and then notifies the listener, for camera or album only.
 */
package com.evlenor.bigpluslib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlenor.bigpluslib.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;

/**
 * Describe:图片选择弹窗
 */
public class PictureChoiceDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnPictureSourceListener listener;

    public static PictureChoiceDialog create(Context context) {
        return new PictureChoiceDialog(context);
    }

    public PictureChoiceDialog setOnPictureSourceListener(OnPictureSourceListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 图片来源监听
     */
    public interface OnPictureSourceListener {
        void onCameraClick();

        void onAlbumClick();
    }

    private PictureChoiceDialog(Context context) {
        this(context, R.style.lib_CommonDialog);
    }

    private PictureChoiceDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * 展示弹窗
     */
    public void showDialog() {
        show();
        setContentView(R.layout.lib_dialog_choice_picture);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from the screen width read through an Activity, so the context given
            // to create must be an Activity.
            params.width = ScreenUtils2.getScreenWidth((Activity) context);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.lib_dialog_anim);
        }
        findViewById(R.id.view_cancel).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // view_cancel and tv_cancel only dismiss. Without a listener, camera and album also just
        // dismiss.
        dismiss();
        if (id == R.id.tv_camera) {
            if (listener != null) listener.onCameraClick();
        } else if (id == R.id.tv_album) {
            if (listener != null) listener.onAlbumClick();
        }
    }
}
