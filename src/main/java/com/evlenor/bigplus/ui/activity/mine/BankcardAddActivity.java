/*
 * Form for binding a new bank card. The name, ID number, card number and mobile are checked in
 * that order and, if all pass, sent to the presenter with requestSerial. The card number can also
 * be filled from a photo: the picture dialog leads to the camera or gallery, and the chosen file
 * goes to recognizeBankcard. The presenter then answers through onCardNumberRecognized or
 * onRecognitionFail. On onBankcardBound a BankcardChangedEvent is posted so the card list reloads,
 * and the screen closes.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.BankcardSerialEntity;
import com.evlenor.bigplus.event.mine.BankcardChangedEvent;
import com.evlenor.bigplus.presenter.mine.BankcardOcrPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EventManager;
import com.evlenor.bigplus.view.mine.BankcardSerialView;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class BankcardAddActivity extends BaseActivity implements BankcardSerialView {

    @BindView(R.id.et_real_name)
    EditText etUserName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bankcard_number)
    EditText etBankcardId;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    private BankcardOcrPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankcard_add;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // submitForm removes every space from this field before sending, so any spaces shown while
        // typing are not part of the submitted number.
        EventManager.BankcardInputFormatter.attach(etBankcardId);
    }

    @Override
    protected void initViews() {
        presenter = new BankcardOcrPresenter();
        presenter.attachView(this);
    }

    /**
     * Validation stops at the first failing field with a single toast. For example, an empty name
     * together with a bad mobile shows only the name message.
     */
    private void submitForm() {
        String userName = etUserName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        // The card number is not trimmed; instead all spaces are removed, so "6222 0000 1111" is
        // sent as "622200001111". Only emptiness is checked, not length or digits.
        String bankcardId = etBankcardId.getText().toString().replace(" ", "");
        String mobile = etMobile.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入姓名！");
            return;
        }

        if (!PhoneUtils.isIdCard(idCard)) {
            ToastUtils.showShort("请输入正确的身份证号！");
            return;
        }

        if (TextUtils.isEmpty(bankcardId)) {
            ToastUtils.showShort("请输入银行卡号！");
            return;
        }

        if (!PhoneUtils.isMobile(mobile)) {
            ToastUtils.showShort("请输入正确手机号！");
            return;
        }

        // Reached only when all four checks pass; the presenter reports back through
        // onBankcardBound or onFail.
        presenter.requestSerial(userName, idCard, bankcardId, mobile);
    }

    @Override
    public void onFail(String error, String reason) {
        // Delegates to handleApiError and leaves the form as filled, so the user can correct it
        // and submit again.
        handleApiError(error, reason);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick({R.id.btn_submit, R.id.tv_pick_photos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitForm();
                break;
            case R.id.tv_pick_photos:
                showImageSourceDialog();
                break;
        }
    }

    private void showImageSourceDialog() {
        PictureChoiceDialog.create(context).setOnPictureSourceListener(new PictureChoiceDialog.OnPictureSourceListener() {
            @Override
            public void onCameraClick() {
                // takePhoto is given the fixed name bankcard.jpg and hands back a file path, which
                // goes straight to recognition.
                takePhoto("bankcard.jpg", new ImageCallback() {
                    @Override
                    public void onResult(String file) {
                        presenter.recognizeBankcard(file);
                    }
                });
            }

            @Override
            public void onAlbumClick() {
                // A single image is requested; only the first path is used, and a null or empty
                // selection does nothing.
                pickSingleImage(1, false, new GalleryCallback() {
                    @Override
                    public void onSelected(List<String> photos) {
                        if (photos != null && photos.size() > 0) {
                            presenter.recognizeBankcard(photos.get(0));
                        }
                    }
                });

            }
        }).showDialog();
    }

    /**
     * onRecognitionFail is reported to the user as a failed recognition.
     */
    @Override
    public void onRecognitionFail() {
        ToastUtils.showShort("识别失败！");
    }

    @Override
    public void onCardNumberRecognized(String bankcardSerial) {
        // The recognized number replaces whatever was typed, and the cursor is moved to the end so
        // the user can check or edit it.
        etBankcardId.setText(bankcardSerial);
        etBankcardId.requestFocus();
        etBankcardId.setSelection(etBankcardId.getText().length());
    }

    @Override
    public void onBankcardBound(BankcardSerialEntity bankcardSerial) {
        ToastUtils.showShort("添加银行卡成功");
        // Posted before finish so the card list reloads with the new card.
        RxBus.getInstance().post(new BankcardChangedEvent());
        finish();
    }
}
