/*
 * Builds the refund application screen from either an order detail or an existing refund detail
 * passed in the launching Intent. It fills the shop, first item, hotel stay, contact and amount
 * views from whichever one is present, then collects a reason, a remark and evidence pictures. The
 * chosen pictures live in PictureUploadPresenter, and PicturePickerAdapter is redrawn from
 * presenter.getPictures() after each change. Submitting requires a reason, then asks the presenter
 * to upload every picture; its onPicturesUploaded callback gathers the uploaded addresses and
 * posts the refund request. On success a RefundSubmittedEvent goes out on RxBus and the user is
 * taken to MyRefundActivity.
 */
package com.evlenor.bigplus.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.entity.mine.OrderDetailEntity;
import com.evlenor.bigplus.entity.mine.OrderGoodsEntity;
import com.evlenor.bigplus.entity.mine.RefundDetailEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.event.order.RefundSubmittedEvent;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.weiget.HorizontalLineTextView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 申请退款页面。
 * 展示订单或退款单信息，支持上传售后凭证图片和填写退款原因。
 */
public class RefundApplyActivity extends BaseActivity implements PictureUploadView {

    /** 商家头像 */
    @BindView(R.id.order_detail_shop_civ)
    CircleImageView orderDetailShopCiv;
    /** 店铺名称 */
    @BindView(R.id.order_detail_shop_name)
    TextView orderDetailShopName;
    /** 商品图片 */
    @BindView(R.id.order_detail_goods_img)
    ImageView orderDetailGoodsImg;
    /** 商品名称 */
    @BindView(R.id.order_detail_goods_name)
    TextView orderDetailGoodsName;
    /** 商品属性 */
    @BindView(R.id.order_detail_goods_attrs)
    TextView orderDetailGoodsAttrs;
    /** 销售价 */
    @BindView(R.id.order_detail_sale_amount)
    TextView orderDetailSaleAmount;
    /** 市场价（划线） */
    @BindView(R.id.order_detail_goods_amount)
    HorizontalLineTextView orderDetailGoodsAmount;
    /** 商品数量 */
    @BindView(R.id.order_detail_goods_count)
    TextView orderDetailGoodsCount;
    /** 酒店信息容器 */
    @BindView(R.id.order_detail_hotel_ll)
    LinearLayout orderDetailHotelLl;
    /** 酒店入住时间 */
    @BindView(R.id.order_detail_hotel_time)
    TextView orderDetailHotelTime;
    /** 酒店入住天数 */
    @BindView(R.id.order_detail_hotel_long)
    TextView orderDetailHotelLong;
    /** 退款原因 */
    @BindView(R.id.refund_reason)
    TextView refundReason;
    /** 联系人姓名 */
    @BindView(R.id.refund_name)
    TextView refundName;
    /** 联系人电话 */
    @BindView(R.id.refund_phone)
    TextView refundPhone;
    /** 申请退款方式 */
    @BindView(R.id.refund_way)
    TextView refundWay;

    /** 申请退款金额 */
    @BindView(R.id.refund_money)
    TextView refundMoney;
    /** 申请退款描述 */
    @BindView(R.id.refund_remark)
    EditText refundRemark;
    /** 描述已输入字数 */
    @BindView(R.id.refund_remark_num)
    TextView refundRemarkNum;
    /** 退款凭证 */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Refund reason options read from the local flex-value cache under super code 82001 in
     * initViews; their names feed the reason choice dialog.
     */
    private List<GiftFlexValuesEntity> reasonList;


    /**
     * Compared against the raw char length in the text watcher. The input filter in setListeners
     * and the counter text for the cut-off case each write 250 on their own, so changing this
     * field alone leaves those at 250.
     */
    private int maxRemarkLength = 250; //最多可以输入250个字
    /**
     * Set before the truncating setText, which re-enters afterTextChanged; that nested call sees
     * at most 250 chars and clears the flag again.
     */
    private boolean remarkLimitReached = false; //用于记录输入是否已经超过规定的字数
    private String remarkCountText;//已输入字数的提示文本
    /**
     * Sent as orderId in submitRefund. With an order detail it comes from the first item, so it
     * stays null when that order has no items; with a refund detail it comes from the detail
     * itself.
     */
    private String orderId;
    /**
     * Set from the order_detail extra. When non-null it takes precedence over refundDetail in both
     * initData and submitRefund; initData sets at most one of the two.
     */
    private OrderDetailEntity orderDetail;
    /**
     * Redrawn with presenter.getPictures() after each add, clear or delete so that it shows what
     * the presenter holds.
     */
    private PicturePickerAdapter pictureAdapter;
    /**
     * Holds the chosen pictures and uploads them, reporting back through this activity's
     * onPicturesUploaded or onPictureUploadFail.
     */
    private PictureUploadPresenter presenter;
    /**
     * Null until a reason is picked in the choice dialog; validateAndUpload refuses to submit
     * while it is empty.
     */
    private String selectedReason;// 申请退款原因
    /**
     * Set from the refund_detail extra, and only when no order_detail extra is present.
     */
    private RefundDetailEntity refundDetail;

    /**
     * 提交退款申请到服务器。
     *
     * @param urlList 已上传图片的地址
     */
    private void submitRefund(List<String> urlList) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // The contact comes from the same source initData used for the name and phone views, so
        // the request matches what the user saw: hotel orders use the order's own contact, other
        // orders the distribution record, and a refund detail its member fields.
        if (orderDetail != null) {
             /* 酒店订单直接使用联系人信息 */
            if (TextUtils.equals(orderDetail.type, "4")) {
                params.put("contactName", orderDetail.contactName);
                params.put("contactMobile", orderDetail.contactMobile);
            } else {
                params.put("contactName", orderDetail.distributionVo.name);
                params.put("contactMobile", orderDetail.distributionVo.mobile);
            }
        } else {
            params.put("contactName", refundDetail.memberName);
            params.put("contactMobile", refundDetail.memberMobile);
        }
        // Sends the reason text itself, the name picked from reasonList, not its index.
        params.put("refundReason", selectedReason);
        // The remark is trimmed; an untouched remark goes out as an empty string.
        params.put("applyDetail", refundRemark.getText().toString().trim());
        // Remote addresses in the presenter's picture order, built by onPicturesUploaded; empty
        // when no pictures were added.
        params.put("imageList", urlList);
        hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.createRefund, this, params, new HttpCallback<BaseResponse<Object>>() {

            @Override
            public void onError(String code, String message) {
                // Both outcomes call showEmpty first to leave the waiting state; on error
                // handleApiCode then deals with the server's code and message.
                showEmpty();
                handleApiCode(code, message, false);
            }

            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse, Call call, Response response) {
                showEmpty();
                showToast("提交退款申请成功");
                // Posted before leaving so any subscriber to RefundSubmittedEvent learns of the
                // new refund; the screen then opens MyRefundActivity and finishes itself.
                RxBus.getInstance().post(new RefundSubmittedEvent());
                Intent intent = new Intent(context, MyRefundActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 校验表单并触发图片上传和退款提交。
     */
    private void validateAndUpload() {
        // The reason is the only required field; pictures and remark may be left empty.
        if(TextUtils.isEmpty(selectedReason)){
            ToastUtils.showShort("请选择退款原因");
            return;
        }
        hideLoading();
        // Submission continues in onPicturesUploaded, which sends the uploaded addresses.
        presenter.uploadAll(TAG);
    }

    /**
     * 从订单详情列表启动目标页。
     *
     * @param context 上下文
     * @param orderDetail 订单详情
     */
    public static void startFromOrder(Context context, OrderDetailEntity orderDetail) {
        // The detail travels as a Serializable extra under order_detail, the key initData checks
        // first.
        Intent intent = new Intent(context, RefundApplyActivity.class);
        intent.putExtra("order_detail", orderDetail);
        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing instance of this screen
        // in the task are cleared instead of stacking a second copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 从退款订单详情列表启动目标页。
     *
     * @param context 上下文
     * @param refundDetail 退款详情
     */
    public static void startFromRefund(Context context, RefundDetailEntity refundDetail) {
        Intent intent = new Intent(context, RefundApplyActivity.class);
        // Stored under refund_detail, which initData reads only when order_detail is absent.
        intent.putExtra("refund_detail", refundDetail);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 弹出图片选择入口，支持拍照和相册选择。
     */
    private void showPhotoPicker() {
        // The camera adds one picture to what is already chosen, while the album replaces the
        // whole selection.
        PictureChoiceDialog.create(context).setOnPictureSourceListener(new PictureChoiceDialog.OnPictureSourceListener() {
            @Override
            public void onCameraClick() {
                // Names the photo file by the current time in milliseconds, so shots taken at
                // different milliseconds don't share a name.
                takePhoto(System.currentTimeMillis() + ".png", new ImageCallback() {
                    @Override
                    public void onResult(String path) {
                        presenter.addPicture(path);
                        pictureAdapter.setPictures(presenter.getPictures());
                    }
                });
            }

            @Override
            public void onAlbumClick() {
                // Passes the current paths and a limit of 5; the code treats the returned list as
                // the full selection, which is why the presenter is cleared before the list is
                // added.
                pickImages(presenter.getPicturePaths(), 5, new GalleryCallback() {
                    @Override
                    public void onSelected(List<String> pathList) {
                        presenter.clearPictures();
                        presenter.addPictures(pathList);
                        pictureAdapter.setPictures(presenter.getPictures());
                    }
                });
            }
        }).showDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_apply;
    }

    /**
     * Nothing is fetched here; all content comes from the launching Intent in initData.
     */
    @Override
    protected void loadData() {

    }

    /**
     * @param message 错误信息
     * @param code    错误码
     */
    @Override
    public void onPictureUploadFail(String code, String message) {
        // A failed upload stops the submission: submitRefund is never reached, so no refund
        // request is sent and the form stays as filled.
        showEmpty();
        handleApiCode(code, message, false);
    }

    @Override
    protected void initData() {
        // The order detail wins when both extras are present; with neither, the screen closes and
        // the rest of setup is skipped.
        if (getIntent().hasExtra("order_detail")) {
            orderDetail = (OrderDetailEntity) getIntent().getSerializableExtra("order_detail");
        } else if (getIntent().hasExtra("refund_detail")) {
            refundDetail = (RefundDetailEntity) getIntent().getSerializableExtra("refund_detail");
        } else {
            finish();
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Evidence pictures scroll in a horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // setListeners attaches its action listener to this adapter, so the adapter has to exist
        // before setListeners runs.
        pictureAdapter = new PicturePickerAdapter(context);
        mRecyclerview.setAdapter(pictureAdapter);
        if (orderDetail != null) {
            // A missing logo URL falls back to the bundled shop icon.
            if (TextUtils.isEmpty(orderDetail.storeLogoUrl)) {
                orderDetailShopCiv.setImageResource(R.drawable.shop_icon);
            } else {
                ImageLoader2.loadAvatar(context, NavigationUtils.toImageUrl(orderDetail.storeLogoUrl), orderDetailShopCiv);
            }

            orderDetailShopName.setText(orderDetail.storeName);

            // The hotel row starts hidden and is shown only for a hotel order that has at least
            // one item.
            orderDetailHotelLl.setVisibility(View.GONE);
            // Only the first item is displayed; with no items the goods views keep their layout
            // defaults.
            if (orderDetail.itemList != null && orderDetail.itemList.size() != 0) {
                OrderGoodsEntity orderGoodsEntity = orderDetail.itemList.get(0);
                orderId = orderGoodsEntity.orderId;
                ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(orderGoodsEntity.goodsImageUrl), orderDetailGoodsImg);

                orderDetailGoodsName.setText(orderGoodsEntity.goodsAlias);

                orderDetailGoodsAttrs.setText(orderGoodsEntity.goodsAttrs);
                // The count is shown as X followed by the number, e.g. X2 for two units.
                orderDetailGoodsCount.setText("X" + orderGoodsEntity.goodsCount);

                // The market price goes into the struck-through view and the item's goodsAmount
                // into the sale price.
                orderDetailGoodsAmount.setText("¥" + orderGoodsEntity.marketPrice);
                orderDetailSaleAmount.setText("¥" + orderGoodsEntity.goodsAmount);


                // Type "4" marks a hotel order, the same test submitRefund uses.
                if (TextUtils.equals(orderDetail.type, "4")) {
                    orderDetailHotelLl.setVisibility(View.VISIBLE);
                    // Check-in and check-out dates, each as yyyy/MM/dd, are joined by 至, and the
                    // night count is shown as X plus the number followed by 晚.
                    String setInDate = DateUtils.formatDate(orderGoodsEntity.checkInDate, "yyyy/MM/dd") + "至" + DateUtils.formatDate(orderGoodsEntity.checkOutDate, "yyyy/MM/dd");
                    orderDetailHotelTime.setText(setInDate);
                    orderDetailHotelLong.setText("X" + orderGoodsEntity.checkInDays + "晚");
                }
            }
            // The contact shown here is what submitRefund later sends for this order.
            if (TextUtils.equals(orderDetail.type, "4")) {
                refundName.setText(orderDetail.contactName);
                refundPhone.setText(orderDetail.contactMobile);
            } else {
                refundName.setText(orderDetail.distributionVo.name);
                refundPhone.setText(orderDetail.distributionVo.mobile);
            }
            refundWay.setText("原路退回");
            // The amount is the order's payAmount; it is only displayed and is not part of the
            // request.
            refundMoney.setText("¥" + orderDetail.payAmount);
        } else {
            // Same views for a refund detail, but orderId is read straight from the detail, the
            // hotel test uses orderType, and contact and amount come from the member fields and
            // paidAmount.
            if (TextUtils.isEmpty(refundDetail.storeLogoUrl)) {
                orderDetailShopCiv.setImageResource(R.drawable.shop_icon);
            } else {
                ImageLoader2.loadAvatar(context, NavigationUtils.toImageUrl(refundDetail.storeLogoUrl), orderDetailShopCiv);
            }

            orderDetailShopName.setText(refundDetail.storeName);
            orderId = refundDetail.orderId;
            orderDetailHotelLl.setVisibility(View.GONE);
            if (refundDetail.itemList != null && refundDetail.itemList.size() != 0) {
                RefundDetailEntity.ItemListBean itemListBean = refundDetail.itemList.get(0);
                ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(itemListBean.goodsImageUrl), orderDetailGoodsImg);
                orderDetailGoodsName.setText(itemListBean.goodsAlias);

                orderDetailGoodsAttrs.setText(itemListBean.goodsAttrs);
                orderDetailGoodsCount.setText("X" + itemListBean.goodsCount);

                orderDetailGoodsAmount.setText("¥" + itemListBean.marketPrice);
                orderDetailSaleAmount.setText("¥" + itemListBean.goodsAmount);


                if (TextUtils.equals(refundDetail.orderType, "4")) {
                    orderDetailHotelLl.setVisibility(View.VISIBLE);
                    String setInDate = DateUtils.formatDate(itemListBean.checkInDate, "yyyy/MM/dd") + "至" + DateUtils.formatDate(itemListBean.checkOutDate, "yyyy/MM/dd");
                    orderDetailHotelTime.setText(setInDate);
                    orderDetailHotelLong.setText("X" + itemListBean.checkInDays + "晚");
                }
            }
            refundName.setText(refundDetail.memberName);
            refundPhone.setText(refundDetail.memberMobile);
            refundWay.setText("原路退回");
            refundMoney.setText("¥" + refundDetail.paidAmount);
        }
    }

    @Override
    protected void initViews() {
        // Reads reason options through the base activity's database helper; the list is fixed for
        // the life of the screen.
        reasonList = new GiftFlexValuesDao(getDatabaseHelper()).queryBySuperCode("82001");
        // Read by every picture action, by the submit step and by onPicturesUploaded.
        presenter = new PictureUploadPresenter(this);
    }


    @Override
    protected void setListeners() {
        super.setListeners();
        // The counter starts at 0 using the number_num format string.
        refundRemarkNum.setText(String.format(getResources().getString(R.string.number_num), "0"));
        // EmojiLengthFilter caps input at 250; the watcher below checks maxRemarkLength again by
        // plain char length.
        refundRemark.setFilters(new InputFilter[]{new EmojiLengthFilter(250)});
        refundRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts UTF-16 chars, so a single emoji can count as two here.
                int len = editable.toString().length();
                // Over the limit, e.g. 260 chars pasted: the text is cut to the first 250, the
                // counter text is set to 250 and the warning shows once; the truncating setText
                // re-enters with 250 chars, takes the else branch and clears the flag.
                if (len > maxRemarkLength) {
                    if (!remarkLimitReached) {
                        remarkLimitReached = true;
                        refundRemark.setText(editable.toString().substring(0, maxRemarkLength));
                        remarkCountText = String.format(getResources().getString(R.string.number_num), "250");
                        showStatus(R.string.remark_length_overtop);
                    }
                } else {
                    remarkCountText = String.format(getResources().getString(R.string.number_num), len + "");
                    remarkLimitReached = false;
                }
                // Shows whatever counter text the branches above last computed.
                refundRemarkNum.setText(RefundApplyActivity.this.remarkCountText);
            }
        });

        // Tapping a picture opens a viewer over all current paths at the tapped position; delete
        // removes it from the presenter and redraws; the add tile opens the source picker.
        pictureAdapter.setListener(new PicturePickerAdapter.OnPictureActionListener() {
            @Override
            public void onPictureClick(UpdatePictureEntity entity, int position) {
                PictureDialog.create(context).showImages(presenter.getPicturePaths(), position);
            }

            @Override
            public void onDeleteClick(UpdatePictureEntity entity, int position) {
                presenter.removePicture(entity);
                pictureAdapter.setPictures(presenter.getPictures());
            }

            @Override
            public void onAddClick() {
                showPhotoPicker();
            }
        });
    }

    @OnClick({R.id.refund_reason_layout, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_reason_layout:
                // Names are taken from reasonList each time the dialog opens, and the selected
                // index is looked up in this same list.
                List<String> reasons = FlexValueUtils.extractGiftNames(reasonList);
                ChoiceListDialog dialog = new ChoiceListDialog(this);
                dialog.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int select) {
                        selectedReason = reasons.get(select);
                        refundReason.setText(selectedReason);
                        // The reason text turns black once a reason has been chosen.
                        refundReason.setTextColor(getResources().getColor(R.color.black));

                        dialog.resetPicker();
                    }
                });
                dialog.showItems(reasons);
                break;
            case R.id.submit:
                // Submit only validates and starts the uploads; the request itself is sent later
                // from onPicturesUploaded.
                validateAndUpload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPicturesUploaded() {
        // Reached after presenter.uploadAll succeeds; reads each picture's remote address in list
        // order, e.g. three pictures give a three-entry imageList and none gives an empty one.
        List<UpdatePictureEntity> pictures = presenter.getPictures();
        List<String> urlList = new ArrayList<>();
        for (UpdatePictureEntity entity : pictures) {
            urlList.add(entity.getAliyunAddress());
        }
        submitRefund(urlList);
    }
}
