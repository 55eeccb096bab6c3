/*
 * Shows the details of one refund request. start() launches it with a "refund_id" extra, which
 * initData reads before setting up a horizontal, view-only picture list. loadData fetches the
 * refund record by that id and fills every section, with refundStatus deciding the header text and
 * image and how many progress steps are highlighted. Click handling covers three actions:
 * reapplying, dialling the store, and entering return shipping details; the shipping submit
 * reloads the page when it succeeds. Both the reapply and phone clicks read refundDetail, which is
 * only set once a load has succeeded.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.PicturePickerAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.entity.mine.RefundDetailEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.weiget.ExpressInfoDialog;
import com.evlenor.bigplus.weiget.HorizontalLineTextView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退款详情页面
 */

public class RefundDetailActivity extends BaseActivity {

    /**
     * Read from the "refund_id" extra in initData; sent as "id" when querying the refund and as
     * "refundId" when saving shipping details.
     */
    private String refundId;

    @BindView(R.id.order_detail_goods_img)
    ImageView orderDetailGoodsImg;
    @BindView(R.id.order_detail_goods_name)
    TextView orderDetailGoodsName;
    @BindView(R.id.order_detail_goods_attrs)
    TextView orderDetailGoodsAttrs;
    @BindView(R.id.order_detail_goods_count)
    TextView orderDetailGoodsCount;
    @BindView(R.id.order_detail_goods_amount)
    HorizontalLineTextView orderDetailGoodsAmount;
    @BindView(R.id.refund_name)
    TextView refundName;
    @BindView(R.id.refund_phone)
    TextView refundPhone;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_amount)
    TextView refundAmount;

    @BindView(R.id.order_detail_shop_civ)
    CircleImageView orderDetailShopCiv;
    @BindView(R.id.order_detail_shop_name)
    TextView orderDetailShopName;

    @BindView(R.id.refund_detail_order_no)
    TextView refundDetailOrderNo;
    @BindView(R.id.refund_detail_pay_no)
    TextView refundDetailPayNo;
    @BindView(R.id.refund_detail_refund_no)
    TextView refundDetailRefundNo;

    @BindView(R.id.order_detail_sale_amount)
    TextView orderDetailSaleAmount;

    @BindView(R.id.refund_way)
    TextView refundWay;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.order_detail_hotel_time)
    TextView orderDetailHotelTime;
    @BindView(R.id.order_detail_hotel_long)
    TextView orderDetailHotelLong;
    @BindView(R.id.order_detail_hotel_ll)
    LinearLayout orderDetailHotelLl;
    @BindView(R.id.refundDetail_state)
    TextView refundDetailState;
    @BindView(R.id.refundDetail_state_bg)
    ImageView refundDetailStateBg;
    @BindView(R.id.refundStep1)
    TextView refundStep1;
    @BindView(R.id.refundStepTime1)
    TextView refundStepTime1;
    @BindView(R.id.refundStep2)
    TextView refundStep2;
    @BindView(R.id.refundStepTime2)
    TextView refundStepTime2;
    @BindView(R.id.refundStep3)
    TextView refundStep3;
    @BindView(R.id.refundStepTime3)
    TextView refundStepTime3;
    @BindView(R.id.refundAmount_ll)
    LinearLayout refundAmountLl;
    @BindView(R.id.refund_detail_remarks)
    TextView refundDetailRemarks;
    @BindView(R.id.recyclerview_pictures)
    RecyclerView recyclerviewPictures;
    @BindView(R.id.refund_detail_remark_ll)
    LinearLayout refundDetailRemarkLl;
    @BindView(R.id.express_company)
    TextView expressCompany;
    @BindView(R.id.express_no)
    TextView expressNo;
    @BindView(R.id.express_detail_ll)
    LinearLayout expressDetailLl;
    @BindView(R.id.refund_detail_apply)
    TextView refundDetailApply;
    @BindView(R.id.refund_detail_express)
    TextView refundDetailExpress;
    @BindView(R.id.approve_detail)
    TextView approveDetail;
    @BindView(R.id.approve_detail_ll)
    LinearLayout approveDetailLl;

    /**
     * Built in initData with its add button hidden, filled by loadData from imageList, and read
     * back in onPictureClick to build the preview list.
     */
    private PicturePickerAdapter pictureAdapter;
    /**
     * Null until the first successful load, then replaced on every reload, including the reload
     * after shipping details are submitted.
     */
    private RefundDetailEntity refundDetail;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing instance of this
     * screen in the task.
     */
    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("refund_id", refundId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_refund_detail3;
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // When the extra is missing, a toast says the refund id was not passed and finish() is
        // called; the method does not return, so the picture list setup below still runs with
        // refundId left null.
        if (intent.hasExtra("refund_id")) {
            refundId = intent.getStringExtra("refund_id");
        } else {
            ToastUtils.showLong("退款单id未传过来");
            finish();
        }

        // Pictures scroll horizontally, and hiding the add button makes the list display-only.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewPictures.setLayoutManager(layoutManager);
        pictureAdapter = new PicturePickerAdapter(context);
        pictureAdapter.setShowAddButton(false);
        recyclerviewPictures.setAdapter(pictureAdapter);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Relies on pictureAdapter already having been created by initData. The add and delete
        // callbacks are left empty because this screen never lets the user edit pictures.
        pictureAdapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {
            @Override
            public void onAddClick() {
            }

            @Override
            public void onDeleteClick(UpdatePictureEntity picture, int position) {
            }

            @Override
            public void onPictureClick(UpdatePictureEntity picture, int position) {
                // Paths are collected in adapter order, so the clicked position points at the same
                // picture inside the preview dialog.
                List<String> images = new ArrayList<>();
                for (UpdatePictureEntity updatePictureEntity : pictureAdapter.getPictures()) {
                    images.add(updatePictureEntity.getPath());
                }
                PictureDialog.create(context).showImages(images, position);
            }
        });
    }

    @OnClick({R.id.refund_detail_express, R.id.refund_detail_phone, R.id.refund_detail_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_detail_apply:
                // Hands the loaded refund record to the apply screen so the new request starts
                // from it.
                RefundApplyActivity.startFromRefund(context, refundDetail);
                break;
            case R.id.refund_detail_phone:
                // An empty store number makes the click do nothing; otherwise a confirm dialog
                // shows the number as its title, with cancel and make-call buttons.
                String mobile = refundDetail.storeMobile;
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }

                CommonDialog.create(context).showWithoutSubTitle(mobile, "", context.getResources().getString(R.string.common_tip_cancel),context.getResources().getString(R.string.common_tip_make_call), false, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.refund_detail_express:
                // The dialog hands back the courier name and tracking number, which are posted
                // immediately.
                ExpressInfoDialog.create(context).showInput(new ExpressInfoDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String expressName, String expressNo) {
                        submitExpressNo(expressName, expressNo);
                    }
                });
                break;
        }
    }

    /**
     * Posts refundId, expressName and expressNo to the save-express endpoint. On success it shows
     * a toast saying the tracking number was filled in, then calls loadData, so the shipping
     * section appears and the shipping button hides once writeExpressTime comes back set. Errors
     * go to handleApiCode with false.
     */
    private void submitExpressNo(String expressName, String expressNo) {
        hideLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("refundId", refundId);
        params.put("expressName", expressName);
        params.put("expressNo", expressNo);

        HttpClient.request(ApiUrls.getHost() + ApiUrls.saveExpress, this, params, new HttpCallback<BaseResponse<String>>() {
            @Override
            public void onError(String code, String message) {
                showEmpty();

                handleApiCode(code, message, false);
            }

            @Override
            public void onSuccess(BaseResponse<String> response, Call call, Response response1) {
                showEmpty();

                ToastUtils.showShort("填写单号成功");

                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading state is shown until the request ends; success switches to content, and
        // failure goes to handleApiError.
        loadingLayout.showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("id", refundId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryRefundInfo, this, params, new HttpCallback<BaseResponse<RefundDetailEntity>>() {
            @Override
            public void onError(String code, String message) {
                handleApiError(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<RefundDetailEntity> response, Call call, Response response1) {
                loadingLayout.showContent();
                refundDetail = response.data;

                // Falls back to the default product image when the store has no logo URL.
                if (TextUtils.isEmpty(refundDetail.storeLogoUrl)) {
                    orderDetailShopCiv.setImageResource(R.mipmap.ic_default_product);
                } else {
                    ImageLoader2.loadCircleImage(context, NavigationUtils.toImageUrl(refundDetail.storeLogoUrl), orderDetailShopCiv);
                }
                orderDetailShopName.setText(refundDetail.storeName);

                // The hotel row is hidden first and only shown again for orderType "4". Resetting
                // it on every load matters because loadData runs again after a shipping submit.
                orderDetailHotelLl.setVisibility(View.GONE);
                // An empty or missing item list leaves the goods views untouched. Otherwise only
                // the first item is shown.
                if (refundDetail.itemList == null || refundDetail.itemList.size() == 0) {
                } else {
                    RefundDetailEntity.ItemListBean itemListBean = refundDetail.itemList.get(0);
                    ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(itemListBean.goodsImageUrl), orderDetailGoodsImg);
                    orderDetailGoodsName.setText(itemListBean.goodsAlias);
                    orderDetailGoodsAttrs.setText(itemListBean.goodsAttrs);
                    orderDetailGoodsCount.setText("X" + itemListBean.goodsCount);
                    // marketPrice goes into the HorizontalLineTextView and goodsAmount into the
                    // sale price. For orderType "4" with goodsAmount 199, the sale price reads
                    // "¥199均价" (average price), and the market price becomes INVISIBLE, keeping
                    // its space in the layout.
                    orderDetailGoodsAmount.setText("¥" + itemListBean.marketPrice);

                    orderDetailSaleAmount.setText("¥" + itemListBean.goodsAmount);
                    if (TextUtils.equals(refundDetail.orderType, "4")) {
                        orderDetailSaleAmount.setText("¥" + itemListBean.goodsAmount + "均价");
                    }

                    orderDetailGoodsAmount.setVisibility(TextUtils.equals(refundDetail.orderType, "4") ? View.INVISIBLE : View.VISIBLE);

                    if (TextUtils.equals(refundDetail.orderType, "4")) {
                        orderDetailHotelLl.setVisibility(View.VISIBLE);
                        // Check-in and check-out dates are formatted as yyyy/MM/dd and joined by
                        // "至" ("to"). A stay of checkInDays 2 shows "X2晚" (two nights).
                        orderDetailHotelTime.setText(DateUtils.formatDate(itemListBean.checkInDate, "yyyy/MM/dd") + "至" + DateUtils.formatDate(itemListBean.checkOutDate, "yyyy/MM/dd"));
                        orderDetailHotelLong.setText("X" + itemListBean.checkInDays + "晚");
                    }
                }

                // The reason code is turned into a display name using the flex values that
                // GiftFlexValuesDao returns from the local database for super code "82001".
                refundReason.setText(FlexValueUtils.giftCodeToName(refundDetail.refundReason, new GiftFlexValuesDao(getDatabaseHelper()).queryBySuperCode("82001")));
                refundName.setText(refundDetail.contactName);
                refundPhone.setText(refundDetail.contactMobile);
                // The refund method is always the fixed text "原路返回", meaning the money returns the
                // same way it was paid.
                refundWay.setText("原路返回");
                refundMoney.setText("¥" + refundDetail.paidAmount);
                refundAmountLl.setVisibility(View.VISIBLE);
                // The approved refund amount is shown only at status "4"; every other status shows
                // "待审核" (pending review). Status "3" later hides this row entirely.
                if ("4".equals(refundDetail.refundStatus)) {
                    refundAmount.setText("¥" + refundDetail.refundAmount);
                } else {
                    refundAmount.setText("待审核");
                }
                // An empty applyDetail hides only the remarks text; whether the whole remark block
                // hides depends on the image check below.
                if (TextUtils.isEmpty(refundDetail.applyDetail)) {
                    refundDetailRemarks.setVisibility(View.GONE);
                } else {
                    refundDetailRemarks.setText(refundDetail.applyDetail);
                }
                refundDetailOrderNo.setText(refundDetail.orderNo);
                refundDetailPayNo.setText(refundDetail.payNo);
                refundDetailRefundNo.setText(refundDetail.refundNo);

                // The remark block is hidden only when there are no images and no applyDetail. For
                // example, with remark text but no images, the list hides while the block keeps
                // its layout visibility and shows the text.
                if (refundDetail.imageList == null || refundDetail.imageList.size() <= 0) {
                    recyclerviewPictures.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(refundDetail.applyDetail)) {
                        refundDetailRemarkLl.setVisibility(View.GONE);
                    }
                } else {
                    refundDetailRemarkLl.setVisibility(View.VISIBLE);

                    recyclerviewPictures.setVisibility(View.VISIBLE);
                    List<UpdatePictureEntity> pictures = new ArrayList<>();
                    for (String picture : refundDetail.imageList) {
                        UpdatePictureEntity updatePicture = new UpdatePictureEntity();
                        // Each image path is converted with toImageUrl before being wrapped, which
                        // is the same conversion used for the goods and logo images.
                        updatePicture.setPath(NavigationUtils.toImageUrl(picture));
                        pictures.add(updatePicture);
                    }
                    pictureAdapter.setPictures(pictures);
                }

                // The shipping section shows only after shipping has been recorded, which is
                // signalled by a non-null writeExpressTime.
                expressDetailLl.setVisibility(View.GONE);
                if (refundDetail.writeExpressTime != null) {
                    expressDetailLl.setVisibility(View.VISIBLE);
                    expressCompany.setText(refundDetail.expressName);
                    expressNo.setText(refundDetail.expressNo);
                }

                // The reapply button and approval-reason section are reset to hidden before the
                // status branches. Step 1, the application, is always highlighted and shows
                // applyTime as yyyy/MM/dd HH:mm.
                refundDetailApply.setVisibility(View.GONE);
                approveDetailLl.setVisibility(View.GONE);
                refundStep1.setTextColor(getResources().getColor(R.color.colorTextActive));
                refundStepTime1.setTextColor(getResources().getColor(R.color.colorTextActive));
                refundStepTime1.setText(DateUtils.formatDate(refundDetail.applyTime, "yyyy/MM/dd HH:mm"));
                // Status "1" reads "审核中" (under review). Any status outside "1" to "4" leaves the
                // header and steps 2 and 3 as the layout defines them.
                if ("1".equals(refundDetail.refundStatus)) {
                    refundDetailState.setText("请耐心等待，审核中");
                    refundDetailStateBg.setImageResource(R.mipmap.refund_applying);
                } else if ("2".equals(refundDetail.refundStatus)) {
                    // The button for entering shipping details appears only when returnGoods is 1
                    // and no shipping has been recorded. After a successful submit, the reload
                    // sees writeExpressTime set and hides it.
                    refundDetailExpress.setVisibility(refundDetail.returnGoods == 1 && refundDetail.writeExpressTime == null ? View.VISIBLE : View.GONE);
                    refundDetailState.setText("审核成功");
                    refundDetailStateBg.setImageResource(R.mipmap.refund_check_success);

                    refundStep2.setText("审核成功");
                    refundStep2.setTextColor(getResources().getColor(R.color.colorTextActive));
                    refundStepTime2.setVisibility(View.VISIBLE);
                    refundStepTime2.setTextColor(getResources().getColor(R.color.colorTextActive));
                    refundStepTime2.setText(DateUtils.formatDate(refundDetail.approveTime, "yyyy/MM/dd HH:mm"));
                } else if ("3".equals(refundDetail.refundStatus)) {
                    // For a failed review ("审核失败"), the approver's note is shown, step 2 gets the
                    // approveTime, and the refund amount row is hidden because nothing will be
                    // refunded.
                    approveDetailLl.setVisibility(View.VISIBLE);
                    approveDetail.setText(refundDetail.approveDetail);
                    refundDetailState.setText("审核失败");
                    refundDetailStateBg.setImageResource(R.mipmap.refund_check_success);

                    refundStep2.setText("审核失败");
                    refundStep2.setTextColor(getResources().getColor(R.color.colorTextActive));
                    refundStepTime2.setVisibility(View.VISIBLE);
                    refundStepTime2.setTextColor(getResources().getColor(R.color.colorTextActive));
                    refundStepTime2.setText(DateUtils.formatDate(refundDetail.approveTime, "yyyy/MM/dd HH:mm"));

                    refundAmountLl.setVisibility(View.GONE);
                } else if ("4".equals(refundDetail.refundStatus)) {
                    // Status "4" ("退款成功", refund succeeded) highlights all three steps. Step 2
                    // uses approveTime and step 3 uses refundTime, both formatted as yyyy/MM/dd
                    // HH:mm.
                    refundDetailState.setText("退款成功");
                    refundDetailStateBg.setImageResource(R.mipmap.pic_guarantee);

                    refundStep2.setText("审核成功");
                    refundStep2.setTextColor(getResources().getColor(R.color.colorTextActive));
                    refundStepTime2.setVisibility(View.VISIBLE);
                    refundStepTime2.setTextColor(getResources().getColor(R.color.colorTextActive));
                    refundStepTime2.setText(DateUtils.formatDate(refundDetail.approveTime, "yyyy/MM/dd HH:mm"));

                    refundStep3.setText("退款成功");
                    refundStep3.setTextColor(getResources().getColor(R.color.colorTextActive));
                    refundStepTime3.setVisibility(View.VISIBLE);
                    refundStepTime3.setTextColor(getResources().getColor(R.color.colorTextActive));
                    refundStepTime3.setText(DateUtils.formatDate(refundDetail.refundTime, "yyyy/MM/dd HH:mm"));
                }
            }
        });

    }
}
