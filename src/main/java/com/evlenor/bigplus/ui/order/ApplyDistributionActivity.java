/*
 * Lets the user request delivery of part of an order. loadData fetches the order detail and fills
 * the address, store, goods and quantity views, recording how many units remain. The user may then
 * edit the address, pick a time window and write a remark, and confirming the dialog posts the
 * delivery request. Shared fields carry state between these steps: orderDetail holds the address
 * that the editor, loadDefaultAddress and submitDistribution read and write, while remainCount,
 * deliveryCount and priceUnitText come from the loaded order and feed the completion summary. On
 * success it opens the completion screen, posts a DistributionChangedEvent and finishes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.entity.mine.MyAddressEntity;
import com.evlenor.bigplus.entity.mine.OrderDetailEntity;
import com.evlenor.bigplus.entity.mine.OrderDistributionEntity;
import com.evlenor.bigplus.entity.mine.OrderGoodsEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.event.order.DistributionChangedEvent;
import com.evlenor.bigplus.ui.activity.gift.EditeAddressActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.weiget.GoodsNumView;
import com.evlenor.bigplus.weiget.HorizontalLineTextView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.dialog.ChoiceDisttimeDialog;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 申请配送页面
 */
public class ApplyDistributionActivity extends BaseActivity {

  @BindView(R.id.apply_dist_address)
  TextView applyDistAddress;
  @BindView(R.id.apply_dist_build)
  TextView applyDistBuild;
  @BindView(R.id.apply_dist_goods_amount)
  HorizontalLineTextView applyDistGoodsAmount;
  @BindView(R.id.apply_dist_goods_attrs)
  TextView applyDistGoodsAttrs;
  @BindView(R.id.apply_dist_goods_count)
  TextView applyDistGoodsCount;
  @BindView(R.id.apply_dist_goods_img)
  ImageView applyDistGoodsImg;
  @BindView(R.id.apply_dist_goods_name)
  TextView applyDistGoodsName;
  @BindView(R.id.apply_dist_name)
  TextView applyDistName;
  @BindView(R.id.apply_dist_num_switch)
  GoodsNumView applyDistNumSwitch;
  @BindView(R.id.apply_dist_number)
  TextView applyDistNumber;
  @BindView(R.id.apply_dist_remainning)
  TextView applyDistRemainning;
  @BindView(R.id.apply_dist_remark)
  EditText applyDistRemark;
  @BindView(R.id.apply_dist_remark_num)
  TextView applyDistRemarkNum;
  @BindView(R.id.apply_dist_sale_amount)
  TextView applyDistSaleAmount;
  @BindView(R.id.apply_dist_shop_civ)
  CircleImageView applyDistShopCiv;
  @BindView(R.id.apply_dist_shop_name)
  TextView applyDistShopName;
  @BindView(R.id.apply_dist_time)
  TextView applyDistTime;

  /**
   * loadOrderDetail fills orderDetail. loadDefaultAddress reads orderDetail.distributionVo and
   * assumes both are set; the address click and submitDistribution check them first.
   */
  private String orderId;
  private OrderDetailEntity orderDetail;
  /**
   * Start and end of the requested delivery window; initData sets a default pair, the time dialog
   * replaces both, and both are sent with the request and shown in the summary.
   */
  private Date startTime;
  private Date endTime;
  /**
   * Remark limit in characters, used by the input filter and the text watcher; the watcher shows
   * the literal "300" in the capped case, so the two have to stay equal.
   */
  private int maxRemarkLength = 300;
  private String remarkCountText;
  /**
   * Set when the remark reaches the limit, so the truncation and the tip run once per overflow and
   * not again in the watcher call that the truncating setText triggers.
   */
  private boolean remarkOverLimit = false;
  /**
   * remainCount is the order quantity not yet delivered, and deliveryCount is the ordinal of this
   * delivery; loadOrderDetail sets both and submitDistribution reads them for the summary.
   */
  private int remainCount, deliveryCount;
  /**
   * Unit name appended to counts in the summary; it stays empty unless the order has at least one
   * goods item.
   */
  private String priceUnitText = "";
  /**
   * Becomes true once a server address has replaced the order's address, and is sent as
   * modifyAddr.
   */
  private boolean addressModified;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_apply_distrbution;
  }

  @Override
  protected void initViews() {
  }

  @Override
  protected void initData() {
    // The key must match the extra written by start.
    orderId = getIntent().getStringExtra("order_id_dist");
    startTime = DateUtils.getDefaultStartTime();
    endTime = DateUtils.getEndTime(startTime);
    // The label shows the full date and time of the start, then only the hour and minute of the
    // end.
    applyDistTime.setText(DateUtils.format(startTime, "yyyy/MM/dd HH:mm") + "-" + DateUtils.format(endTime, "HH:mm"));
  }

  @Override
  protected void setListeners() {
    super.setListeners();

    // Before any typing, the counter shows 0 characters used.
    applyDistRemarkNum.setText(String.format(getResources().getString(R.string.format_distribution_rest_text), "0"));
    applyDistRemark.setFilters(new InputFilter[]{new EmojiLengthFilter(maxRemarkLength)});
    applyDistRemark.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Example: if the text reaches 305 characters, it is cut to its first 300 and the counter
        // shows 300; deleting back to 299 clears the flag and the counter follows the length
        // again.
        int length = s.toString().length();
        if (length >= maxRemarkLength) {
          if (!remarkOverLimit) {
            remarkOverLimit = true;
            // setText re-enters afterTextChanged, and because the flag is already set, that nested
            // call skips this block.
            applyDistRemark.setText(s.toString().substring(0, maxRemarkLength));
            remarkCountText = String.format(getResources().getString(R.string.format_distribution_rest_text), "300");
            showStatus(R.string.tip_distribution_remark_limit);
          }
        } else {
          remarkCountText = String.format(getResources().getString(R.string.format_distribution_rest_text), "" + length);
          remarkOverLimit = false;
        }
        applyDistRemarkNum.setText(remarkCountText);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 103 is the request code used when opening the address editor; the returned Intent is not
    // read, and the address is fetched again from the server instead.
    if (resultCode == RESULT_OK && requestCode == 103) {
      loadDefaultAddress();
    }
  }

  @OnClick({R.id.apply_dist_addr_layout, R.id.apply_dist_time_layout, R.id.apply_dist_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.apply_dist_addr_layout:
        // The editor is pre-filled from the order's current address, so the click does nothing
        // until an address has loaded.
        if (orderDetail == null || orderDetail.distributionVo == null) {
          break;
        }
        Intent intent = new Intent(context, EditeAddressActivity.class);
        intent.putExtra(EditeAddressActivity.KEY_IS_EDIT, true);
        MyAddressEntity addressEntity = new MyAddressEntity();
        OrderDistributionEntity distributionVo = orderDetail.distributionVo;
        addressEntity.addressDetail = distributionVo.addressDetail;
        addressEntity.cityId = distributionVo.cityId;
        addressEntity.cityName = distributionVo.cityName;
        addressEntity.countyId = distributionVo.countyId;
        addressEntity.countyName = distributionVo.countyName;
        addressEntity.mobile = distributionVo.mobile;
        addressEntity.name = distributionVo.name;
        addressEntity.projectId = distributionVo.projectId;
        addressEntity.projectName = distributionVo.projectName;
        addressEntity.provinceId = distributionVo.provinceId;
        addressEntity.provinceName = distributionVo.provinceName;
        addressEntity.projectAlias = distributionVo.projectAlias;
        intent.putExtra(EditeAddressActivity.KEY_ADDRESS_ENTITY, addressEntity);
        intent.putExtra(EditeAddressActivity.KEY_STORE_ID, orderDetail.storeId);
        // The editor is opened in edit mode with a copy of the address and the order's store id;
        // the result comes back in onActivityResult.
        startActivityForResult(intent, 103);
        break;
      case R.id.apply_dist_time_layout:
        final ChoiceDisttimeDialog dateDialog = new ChoiceDisttimeDialog(this);
        // Dates can be picked from now up to DateUtils.getMaxDate; the chosen range replaces both
        // fields and the label uses the same format as initData.
        dateDialog.setType(ChoiceDisttimeDialog.TYPE.YEAR_MONTH_DAY)
            .setStartDate(new Date())
            .setEndDate(DateUtils.getMaxDate())
            .setDateRangeListener(new ChoiceDisttimeDialog.DateRangeListener() {
              @Override
              public void onDateRangeSelected(Date startDate, Date endDate) {
                dateDialog.releasePickers();
                startTime = startDate;
                endTime = endDate;
                applyDistTime.setText(DateUtils.format(startDate, "yyyy/MM/dd HH:mm") + "-"
                    + DateUtils.format(endDate, "HH:mm"));
              }
            }).showWithDate(new Date());
        break;
      case R.id.apply_dist_commit:
        // The request is only sent on confirm; cancel leaves the form as it is.
        CommonDialog.create(context)
            .showWithoutSubTitle("是否提交配送单？", "", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
              @Override
              public void onConfirm() {
                submitDistribution();
              }

              @Override
              public void cancel() {
              }
            });
        break;
    }
  }

  @Override
  protected void loadData() {
    // The loading state stays until loadOrderDetail's callback shows content or an error.
    loadingLayout.showLoading();

    loadOrderDetail(orderId);
  }

  public void loadDefaultAddress() {
    hideLoading();

    // The request has no parameters; the returned address overwrites each address field of
    // orderDetail.distributionVo in place, and those fields are what submitDistribution later
    // sends.
    HashMap<String, Object> params = new HashMap<>();
    HttpClient.request(ApiUrls.getHost() + ApiUrls.wxSelAddress,
        this, params, new HttpCallback<BaseResponse<MyAddressEntity>>() {
          @Override
          public void onError(Call call, Response response, Exception e) {
            loadingLayout.showError();
            showToast(e.getMessage());
            showEmpty();
          }

          @Override
          public void onSuccess(BaseResponse<MyAddressEntity> myAddressEntityBaseResponse,
                        Call call, Response response) {
            MyAddressEntity addressEntity = myAddressEntityBaseResponse.data;
            orderDetail.distributionVo.addressDetail = addressEntity.addressDetail;
            orderDetail.distributionVo.cityId = addressEntity.cityId;
            orderDetail.distributionVo.cityName = addressEntity.cityName;
            orderDetail.distributionVo.countyId = addressEntity.countyId;
            orderDetail.distributionVo.countyName = addressEntity.countyName;
            orderDetail.distributionVo.mobile = addressEntity.mobile;
            orderDetail.distributionVo.name = addressEntity.name;
            orderDetail.distributionVo.projectId = addressEntity.projectId;
            orderDetail.distributionVo.projectName = addressEntity.projectName;
            orderDetail.distributionVo.provinceId = addressEntity.provinceId;
            orderDetail.distributionVo.provinceName = addressEntity.provinceName;
            orderDetail.distributionVo.projectAlias = addressEntity.projectAlias;
            // The full receipt address joins province, city, county and detail with no separators,
            // and the label shows this string.
            orderDetail.distributionVo.recieptAddr = addressEntity.provinceName + addressEntity.cityName
                + addressEntity.countyName + addressEntity.addressDetail;

            addressModified = true; //选择了新地址，标记修改过

            applyDistName.setText(orderDetail.distributionVo.name + orderDetail.distributionVo.mobile);
            applyDistBuild.setText(orderDetail.distributionVo.projectAlias);
            applyDistAddress.setText(orderDetail.distributionVo.recieptAddr);
            showEmpty();
          }
        });
  }

  public void loadOrderDetail(String orderId) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("id", orderId);
    HttpClient.request(ApiUrls.getHost() + ApiUrls.getOrderDetail, this, params,
        new HttpCallback<BaseResponse<OrderDetailEntity>>() {
          @Override
          public void onError(Call call, Response response, Exception e) {
            loadingLayout.showError();
            showToast(e.getMessage());
          }

          @Override
          public void onSuccess(BaseResponse<OrderDetailEntity> baseResponse,
                        Call call, Response response) {
            // Stored before any view update so that the address click, loadDefaultAddress and
            // submitDistribution can read it.
            orderDetail = baseResponse.data;

            // Without a distribution address, the contact, address and delivery-number labels stay
            // unset and deliveryCount keeps its default of 0.
            if (orderDetail.distributionVo != null) {
              applyDistName.setText(orderDetail.distributionVo.name + orderDetail.distributionVo.mobile);
              applyDistBuild.setText(orderDetail.distributionVo.projectAlias);
              applyDistAddress.setText(orderDetail.distributionVo.recieptAddr);
              deliveryCount = orderDetail.distributionVo.distributionNumber + 1; //计算本次配送是第几单
              applyDistNumber.setText(context.getString(R.string.format_times, (deliveryCount + "")));
            }

            //配送数量
            remainCount = orderDetail.count - orderDetail.distributionCount;
            // Example: an order count of 10 with 3 already delivered gives remainCount 7; the
            // selector gets 1 and 7, and reports the rest count to the listener as the number
            // changes.
            applyDistNumSwitch.setData(1, remainCount, new GoodsNumView.NumChangeListener() {
              @Override
              public void onNumChanged(int newNum, int restNum) {
                applyDistRemainning.setText(context.getString(R.string.format_distribution_remainning, (restNum + "")));
              }
            });
            // The first rest text assumes one unit is selected: with remainCount 7 it shows 6,
            // before the listener reports any change.
            applyDistRemainning.setText(context.getString(R.string.format_distribution_remainning,
                (remainCount - 1) + ""));

            String shopLogourl = orderDetail.storeLogoUrl;
            // An empty logo URL falls back to a local drawable.
            if (TextUtils.isEmpty(shopLogourl)) {
              applyDistShopCiv.setImageResource(R.drawable.ic_shopping_car);
            } else {
              ImageLoader2.loadLogo(context, NavigationUtils.toImageUrl(shopLogourl), applyDistShopCiv);
            }
            applyDistShopName.setText(orderDetail.storeName);

            // Orders without items still show content, but the goods views stay empty and
            // priceUnitText keeps its empty default.
            if (orderDetail.itemList == null || orderDetail.itemList.size() == 0) {
              loadingLayout.showContent();
              return;
            }
            // Only the first item is displayed.
            OrderGoodsEntity orderGoodsEntity = orderDetail.itemList.get(0);
            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(orderGoodsEntity.goodsImageUrl), applyDistGoodsImg);
            applyDistGoodsName.setText(orderGoodsEntity.goodsName);
            applyDistGoodsAttrs.setText(orderGoodsEntity.goodsAttrs);
            applyDistGoodsCount.setText("X" + orderGoodsEntity.goodsCount);
            applyDistGoodsAmount.setText("¥" + orderGoodsEntity.marketPrice);
            applyDistSaleAmount.setText("¥" + orderGoodsEntity.goodsAmount);

            GiftFlexValuesDao dao = new GiftFlexValuesDao(getDatabaseHelper());
            // Units come from cached flex values under a fixed parent code, and the item's
            // priceUnit code is mapped to its display name.
            List<GiftFlexValuesEntity> unitValues = dao.queryBySuperCode("70001");
            priceUnitText = FlexValueUtils.giftCodeToName(orderGoodsEntity.priceUnit, unitValues);

            loadingLayout.showContent();
          }
        });
  }

  /**
   * 申请配送
   */
  public void submitDistribution() {
    // The count is read from the selector before validation, and it is both sent and used in the
    // summary.
    int goodsCount = applyDistNumSwitch.getNum();
    // The address check comes first, because every address field below is read from
    // distributionVo.
    if (orderDetail == null || orderDetail.distributionVo == null) {
      showToast("请选择配送地址");
      return;
    }
    if (startTime == null || endTime == null) {
      showToast("请选择配送时间");
      return;
    }
    // The remark is trimmed before sending; an empty box sends an empty string.
    String remark = applyDistRemark.getText().toString().trim();

    HashMap<String, Object> params = new HashMap<>();
    params.put("orderId", orderId);
    params.put("goodsCount", goodsCount);
    params.put("doorTimeStart", DateUtils.formatDateTime(startTime));
    params.put("doorTimeEnd", DateUtils.formatDateTime(endTime));
    params.put("detail", remark);
    params.put("addressDetail", orderDetail.distributionVo.addressDetail);
    params.put("cityId", orderDetail.distributionVo.cityId);
    params.put("cityName", orderDetail.distributionVo.cityName);
    params.put("countyId", orderDetail.distributionVo.countyId);
    params.put("countyName", orderDetail.distributionVo.countyName);
    params.put("mobile", orderDetail.distributionVo.mobile);
    params.put("name", orderDetail.distributionVo.name);
    params.put("projectId", orderDetail.distributionVo.projectId);
    params.put("projectName", orderDetail.distributionVo.projectName);
    params.put("provinceId", orderDetail.distributionVo.provinceId);
    params.put("provinceName", orderDetail.distributionVo.provinceName);
    params.put("projectAlias", orderDetail.distributionVo.projectAlias);
    // Tells the server whether the address came from loadDefaultAddress rather than from the order
    // itself.
    params.put("modifyAddr", addressModified);

    hideLoading();

    HttpClient.request(ApiUrls.getHost() + ApiUrls.addDistribution, this, params,
        new HttpCallback<BaseResponse<OrderDistributionEntity>>() {
          @Override
          public void onError(Call call, Response response, Exception e) {
            showToast(e.getMessage());
            showEmpty();
          }

          @Override
          public void onSuccess(BaseResponse<OrderDistributionEntity> baseResponse,
                        Call call, Response response) {
            showEmpty();
            OrderDistributionEntity distEntity = baseResponse.data;

            CompleteBean completeBean = new CompleteBean();
            completeBean.orderId = orderId;
            // Each summary field is built from orderDetail as it is when the response arrives,
            // which includes any address loaded by loadDefaultAddress.
            completeBean.contactInfo = orderDetail.distributionVo.name + orderDetail.distributionVo.mobile;
            completeBean.projectAlias = orderDetail.distributionVo.projectAlias;
            completeBean.address = orderDetail.distributionVo.recieptAddr;
            // The delivery number is followed by the ordinal in brackets; for example,
            // deliveryCount 3 appends the format_times text for 3.
            completeBean.distributionNo = distEntity.distributionNo + "("
                + getString(R.string.format_times, deliveryCount + "") + ")";
            completeBean.deliveryTime = DateUtils.format(startTime, "yyyy/MM/dd HH:mm") + "-" + DateUtils.format(endTime,
                "HH:mm");
            // Example: 2 units with unit name "box" gives "2box"; with no goods item the number
            // appears alone.
            completeBean.distributionAmount = goodsCount + priceUnitText;
            // What remains after this delivery: with remainCount 7 and 2 sent, this reads 5
            // followed by the unit name.
            completeBean.remainAmount = (remainCount - goodsCount) + priceUnitText;
            CompleteActivity.startSend(context, completeBean);
            // Posted so that subscribers learn a delivery was added, after the completion screen
            // is launched and before this form closes.
            RxBus.getInstance().post(new DistributionChangedEvent());
            finish();
          }
        });
  }

  /**
   * Entry point; the order id is passed under the key that initData reads.
   */
  public static void start(Context context, String orderId) {
    Intent intent = new Intent(context, ApplyDistributionActivity.class);
    intent.putExtra("order_id_dist", orderId);
    context.startActivity(intent);
  }
}
