/*
 * Shows the attachment images of one bill, whose id arrives as extra_bills_id from the record
 * list. loadData asks AttachmentListPresenter for attachments by that id. showStringList fills the
 * container with one full-screen image per URL, and tapping an image opens a PictureDialog at its
 * index. onFail shows an empty message for code "0000" and passes other codes to handleApiError.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.view.StringListView;
import com.evlenor.bigplus.presenter.AttachmentListPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ReceiptDetailsActivity extends BaseActivity implements StringListView {

    @BindView(R.id.ll_container)
    protected LinearLayout mLLContainer;

    private AttachmentListPresenter presenter;
    private long billsId;

    @Override
    protected void initViews() {
        presenter = new AttachmentListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt_details;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra_bills_id")) {
            // The default -1 applies only if the extra cannot be read as a long.
            billsId = intent.getLongExtra("extra_bills_id", -1l);
        } else {
            ToastUtils.showLong(R.string.pass_bills_id);
            finish();
        }
    }

    @Override
    protected void loadData() {
        loadingLayout.showLoadingLayout();
        presenter.loadAttachments(TAG, billsId);
    }

    @Override
    public void showStringList(List<String> imageList) {
        if (loadingLayout == null) return;

        loadingLayout.showNetLayout();

        // Old images are removed first, so repeated results replace the images instead of adding
        // to them.
        mLLContainer.removeAllViews();
        // 添加图片
        ImageClickListener imageClickListener = new ImageClickListener();
        for (int i = 0; i < imageList.size(); i++) {
            String imageUrl = imageList.get(i);

            ImageView imageView = new ImageView(context);
            // Each image takes the full screen width and height, and FIT_XY stretches it to that
            // size.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.getScreenWidth(this), ScreenUtils2.getScreenHeight(this)));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The index stored as the tag becomes the dialog's start position in
            // presenter.getAttachments(), so that list and imageList must be in the same order.
            imageView.setTag(i);
            // 添加事件
            imageView.setOnClickListener(imageClickListener);

            mLLContainer.addView(imageView);
            ImageLoader2.loadImage(context, imageUrl, imageView);
        }
    }

    @Override
    public void onFail(String code, String message) {
        if (loadingLayout == null) return;
        showEmpty();
        // Code "0000" is shown as empty content with the server message, not as an error.
        if ("0000".equals(code)) {
            loadingLayout.showEmptyContent(R.drawable.empty, message, "");
        } else {
            handleApiError(code, message);
        }
    }

    // 图片点击事件
    private class ImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // 弹出对话框
            int position = (Integer) v.getTag();
            PictureDialog.create(context).showImages(presenter.getAttachments(), position);
        }
    }
}
