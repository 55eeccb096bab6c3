/*
 * Collects pictures and a required text description in a modal dialog. Once the presenter reports
 * every picture uploaded, it hands the pictures and the text to a listener. The presenter owns the
 * picture list: each camera shot, album pick or delete changes it first, then pushes
 * presenter.getPictures() into the grid adapter. display must run before anything touches the
 * views, because it sets the layout and creates the adapter. Submitting calls presenter.uploadAll
 * and disables the button, and the presenter answers through onPicturesUploaded or
 * onPictureUploadFail.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.PictureGridAdapter;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Dialog that collects up to five pictures plus a required text description. The presenter uploads
 * them and reports back through the PictureUploadView callbacks.
 */
public class PictureUploadDialog extends Dialog implements View.OnClickListener, PictureUploadView {

    /**
     * display casts it to Activity for the display width, so it must be an Activity.
     */
    private Context context;
    /**
     * display applies title and hint only when they are non-null; otherwise the layout's own texts
     * stay.
     */
    private String title = null;
    private String hint = null;
    private PictureUploadPresenter presenter;
    private SubmitListener submitListener;
    private PictureGridAdapter adapter;
    /**
     * Supplies the camera, the gallery picker and API error-code handling for this dialog.
     */
    private BaseActivity activity;
    /**
     * Static, so it is shared by all instances. Each constructor call sets it to this class's
     * name, and it is passed to presenter.uploadAll on submit.
     */
    public static String className = null;

    /**
     * Both constructors are private, so instances come only from create, which uses the picture
     * upload theme.
     */
    private PictureUploadDialog(Context context, BaseActivity activity) {
        this(context, R.style.picture_upload_dialog, activity);
    }

    public interface SubmitListener {
        void onSubmit(List<UpdatePictureEntity> pictureList, String content);
    }

    public static PictureUploadDialog create(Context context, BaseActivity activity) {
        return new PictureUploadDialog(context, activity);
    }

    private PictureUploadDialog(Context context, int themeResId, BaseActivity activity) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
        // The presenter receives this dialog as its PictureUploadView; that is how the two upload
        // callbacks reach it.
        presenter = new PictureUploadPresenter(this);
        className = PictureUploadDialog.class.getName();
    }

    private void openImagePicker() {
        PictureChoiceDialog.create(context).setOnPictureSourceListener(new PictureChoiceDialog.OnPictureSourceListener() {
            @Override
            public void onCameraClick() {
                // The camera file name is the current time in milliseconds plus ".png", and the
                // photo taken is appended to the presenter's list.
                activity.takePhoto(System.currentTimeMillis() + ".png", new BaseActivity.ImageCallback() {
                    @Override
                    public void onResult(String imgPath) {
                        presenter.addPicture(imgPath);
                        adapter.setPictures(presenter.getPictures());
                    }
                });
            }

            @Override
            public void onAlbumClick() {
                // The current paths go to the picker with a limit of 5. The returned selection
                // then replaces the whole list, so a picture deselected in the picker is dropped.
                activity.pickImages(presenter.getPicturePaths(), 5, new BaseActivity.GalleryCallback() {
                    @Override
                    public void onSelected(List<String> imgPath) {
                        presenter.clearPictures();
                        presenter.addPictures(imgPath);
                        adapter.setPictures(presenter.getPictures());
                    }
                });
            }
        }).showDialog();
    }

    @Override
    public void onPictureUploadFail(String code, String message) {
        // The button is enabled again before the activity handles the error code, so the user can
        // retry.
        resetSubmitButton();
        activity.handleApiCode(code, message, false);
    }

    public void resetSubmitButton() {
        Button submitButton = ((Button) findViewById(R.id.submit_button));
        submitButton.setText("重新提交");
        submitButton.setEnabled(true);
    }

    @Override
    public void onPicturesUploaded() {
        // The description is read again when the upload finishes, so edits made during the upload
        // are included. Without a listener the result goes nowhere.
        String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
        if (submitListener != null) {
            submitListener.onSubmit(presenter.getPictures(), content);
        }
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public PictureUploadDialog setSubmitListener(SubmitListener listener) {
        submitListener = listener;
        return this;
    }


    public void display() {

        show();
        setContentView(R.layout.dialog_picture_upload);
        // Neither an outside touch nor back closes it; only the close icon does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            // Example: a display 1080 px wide gives (int) (1080 * 0.8) = 864 px.
            lp.width = (int) (ScreenUtils2.getDisplayWidth((Activity) context) * 0.8);
            win.setAttributes(lp);
            win.setWindowAnimations(R.style.fade_dialog_anim);
        }

        if (title != null)
            ((TextView) findViewById(R.id.txtTitle)).setText(String.valueOf(title));
        if (hint != null)
            ((EditText) findViewById(R.id.et_content)).setHint(String.valueOf(hint));
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.submit_button).setOnClickListener(this);

        RecyclerView rvList = findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Thumbnails are laid out four to a row.
        rvList.setLayoutManager(new GridLayoutManager(context, 4));
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter is created here, and openImagePicker is reached only through this adapter's
        // add tile. So the callbacks in it that use adapter always find it set.
        rvList.setAdapter(adapter = new PictureGridAdapter(context));
        adapter.setListener(new PictureGridAdapter.OnPictureActionListener() {
            @Override
            public void onPictureClick(UpdatePictureEntity entity, int position) {
                // Opens a viewer over all current picture paths, starting at the tapped position.
                PictureDialog.create(context).showImages(presenter.getPicturePaths(), position);
            }

            @Override
            public void onDeleteClick(UpdatePictureEntity entity, int position) {
                presenter.removePicture(entity);
                adapter.setPictures(presenter.getPictures());
            }

            @Override
            public void onAddClick() {
                openImagePicker();
            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            // hide only takes the window off screen; the dialog object and the presenter's
            // pictures stay as they were.
            hide();
        } else if (viewId == R.id.submit_button) {
            // An empty or whitespace-only description shows a toast and starts no upload.
            String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
            if (StringUtils2.isEmpty(content)) {
                ToastUtils.showLong("请输入未解决情况描述！");
            } else {
                // The button is disabled right after the upload starts, to block repeated submits.
                // onPictureUploadFail and resetSubmitButton enable it again.
                presenter.uploadAll(className);
                ((Button) findViewById(R.id.submit_button)).setText("提交中。。。");
                ((Button) findViewById(R.id.submit_button)).setEnabled(false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
