/*
 * Entry screen for face capture that reuses the entrance-guard layout, hiding the entrance block,
 * showing the content block and setting its own title. The take-photo button requests the camera
 * and storage permission groups through requestPermissions. If they are granted it opens
 * TakePhotoActivity and closes itself; if not, it shows a toast.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;

public class EntranceGuardFaceActivity extends BaseActivity {

    @BindView(R.id.ll_entrance)
    protected LinearLayout ll_entrance;
    @BindView(R.id.rt_content)
    protected RelativeLayout rt_content;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        titleView.setmCenterDesc("人脸信息录入");
        // The layout is the same one EntranceGuardActivity uses, so this screen switches the two
        // blocks to show only the capture content.
        ll_entrance.setVisibility(View.GONE);
        rt_content.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrance_guard;
    }

    @OnClick({R.id.btn_take_photo})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                requestPermissions(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(context, TakePhotoActivity.class));
                        // Closing this screen after starting capture means back navigation from
                        // the camera does not land here again.
                        finish();
                    }

                    @Override
                    public void onDenied() {
                        // A denial only shows the camera-permission message, and the user can tap
                        // the button again to retry.
                        ToastUtils.showLong(R.string.permission_camera_tips);
                    }
                }, Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
                break;
            default:
                break;
        }
    }
}
