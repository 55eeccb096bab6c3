/*
 * Holds the state of a payment confirmation: the collection being paid, the card and voucher
 * coupons the user picked, the server's breakdown of how those coupons are used, and the order
 * data returned after submission. The constructor derives the deductible fee codes from items that
 * still have a balance, and loadCouponNumber sends them to count usable coupons. Once coupons are
 * set, loadCardDesc and submitReceipt send the combined coupon ids with the bill ids. The amount
 * getters sum use amounts from the last loaded breakdown. The order getters read the JSON kept
 * from the last successful submitReceipt.
 */
package com.evlenor.bigplus.presenter;

import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsEntity;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsNumberEntity;
import com.evlenor.bigplus.entity.service.ChoicedCardDescEntity;
import com.evlenor.bigplus.entity.service.ChoicedCardDescItemEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionItemEntity;
import com.evlenor.bigplus.entity.service.ConfirmPaymentDataEntity;
import com.evlenor.bigplus.view.CardCouponDetailView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.MoneyUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ConfirmPaymentPresenter {
    private CardCouponDetailView view;
    /**
     * Last coupon count from the server; null until loadCouponNumber succeeds.
     */
    private CanUseCardCouponsNumberEntity couponNumber;

    private ArrayList<CanUseCardCouponsEntity> cardCoupons;

    private ArrayList<CanUseCardCouponsEntity> voucherCoupons;
    /**
     * Starts as an empty entity and is replaced by each successful loadCardDesc. The amount
     * getters reflect that last load, not a selection changed since.
     */
    private ChoicedCardDescEntity cardDesc;
    private ConfirmCollectionEntity collection;
    /**
     * Comma-separated fee codes, computed once in the constructor.
     */
    private String deductibles = "";
    /**
     * Data from the last successful submitReceipt; null before one.
     */
    private JsonObject orderJson;

    public ConfirmPaymentPresenter(CardCouponDetailView view, ConfirmCollectionEntity collection) {
        cardDesc = new ChoicedCardDescEntity();
        this.view = view;
        this.cardCoupons = new ArrayList<>();
        this.voucherCoupons = new ArrayList<>();
        // A null collection is replaced, so later getters and requests have an object to read.
        this.collection = collection == null ? new ConfirmCollectionEntity() : collection;

        List<ConfirmCollectionItemEntity> items = this.collection.getReceiptItems();

        items = items == null ? new ArrayList<>() : items;

        // fee codes of the items that still have an outstanding amount
        String deductNames = "";
        for (int i = 0; i < items.size(); i++) {
            ConfirmCollectionItemEntity item = items.get(i);
            // An item counts when its amount minus its receipted amount is above zero. For
            // example, 100.00 and 60.00 leave 40.00, so its fee code is included; 100.00 and
            // 100.00 leave zero, so it is skipped.
            if (item.getAmount().subtract(item.getReceiptedAmount()).doubleValue() > 0) {
                // A comma is added only after something has been written, so items A and C with
                // balances give "A,C" with no leading comma.
                if (deductNames.trim().length() > 0) {
                    deductNames += ",";
                }
                deductNames += item.getFeeCode();
            }
        }
        this.deductibles = deductNames;
    }

    /**
     * Sums the use amount of every consume record whose card id equals one of the given coupons'
     * ids, then formats the total with the "0.00" pattern. If nothing matches or there are no
     * records, it formats zero.
     */
    private String formatUsedAmount(List<CanUseCardCouponsEntity> coupons) {
        BigDecimal amount = new BigDecimal(0);
        List<ChoicedCardDescItemEntity> items = cardDesc.getCardConsumeRecords();
        items = items == null ? new ArrayList<>() : items;
        for (CanUseCardCouponsEntity coupon : coupons) {
            for (ChoicedCardDescItemEntity item : items) {
                if (coupon.getId() == item.getCardId()) {
                    amount = amount.add(item.getUseAmount());
                }
            }
        }
        return MoneyUtils.format(amount, "0.00");
    }

    /**
     * Joins the ids in list order with commas; for example, ids 5 and 9 give "5,9". A null or
     * empty list gives "".
     */
    private String joinCouponIds(List<CanUseCardCouponsEntity> coupons) {
        String ids = "";
        if (coupons == null) return ids;
        for (int i = 0; i < coupons.size(); i++) {
            if (i != 0) ids = ids + ",";
            ids = ids + coupons.get(i).getId();
        }
        return ids;
    }

    private String joinAllCouponIds() {
        String cardIds = joinCouponIds(cardCoupons);
        String voucherIds = joinCouponIds(voucherCoupons);

        String ids = "";
        ids += cardIds;
        // The separator is added only when both parts are non-empty. For example, cards "5" with
        // vouchers "" give "5", and cards "5" with vouchers "8,9" give "5,8,9".
        if (!StringUtils2.isEmpty(cardIds) && !StringUtils2.isEmpty(voucherIds)) {
            ids += ",";
        }
        ids += voucherIds;
        return ids;
    }

    public CanUseCardCouponsNumberEntity getCouponNumber() {
        return couponNumber == null ? new CanUseCardCouponsNumberEntity() : couponNumber;
    }

    public void loadCouponNumber(String httpTag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deductibles", String.valueOf(deductibles));

        // projectId is sent only when it is present.
        if(!TextUtils.isEmpty(collection.getProjectId())){
            map.put("projectId", collection.getProjectId());
        }

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.enabledCardMoney,
                httpTag,
                map,
                new HttpCallback<BaseResponse<CanUseCardCouponsNumberEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onSubmitFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CanUseCardCouponsNumberEntity> response, Call call,
                                  Response res) {
                        if (response.data == null) response.data = new CanUseCardCouponsNumberEntity();
                        // Cached so getCouponNumber can return it later.
                        couponNumber = response.data;
                        view.showCouponCount(response.data);
                    }
                });
    }

    public void loadCardDesc(String httpTag) {
        HashMap<String, String> map = new HashMap<>();
        String billIds = getCollection().getBillIds();
        // The ids come from whatever setCardCoupons and setVoucherCoupons last stored, so those
        // must be called first to price the current selection.
        map.put("couponIds", String.valueOf(joinAllCouponIds()));
        map.put("billIds", String.valueOf(billIds));

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.getReceiptVoByCoupon,
                httpTag,
                map,
                new HttpCallback<BaseResponse<ChoicedCardDescEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(
                            BaseResponse<ChoicedCardDescEntity> response,
                            Call call, Response res) {
                        if (response.data == null) response.data = new ChoicedCardDescEntity();
                        cardDesc = response.data;
                        view.showChosenCardDesc(cardDesc);
                    }
                }
        );
    }

    public int getCouponCount() {
        return getCardCoupons().size() + getVoucherCoupons().size();
    }

    public String getCardCouponsAmount() {
        return formatUsedAmount(getCardCoupons());
    }

    public ArrayList<CanUseCardCouponsEntity> getCardCoupons() {
        return cardCoupons == null ? new ArrayList<>() : cardCoupons;
    }

    public String getVoucherAmount() {
        return formatUsedAmount(getVoucherCoupons());
    }

    public ChoicedCardDescEntity getCardDesc() {
        return cardDesc == null ? new ChoicedCardDescEntity() : cardDesc;
    }

    public ArrayList<CanUseCardCouponsEntity> getVoucherCoupons() {
        return voucherCoupons == null ? new ArrayList<>() : voucherCoupons;
    }

    public ConfirmCollectionEntity getCollection() {
        return collection == null ? new ConfirmCollectionEntity() : collection;
    }

    public String getDeductibles() {
        return deductibles == null ? "" : deductibles;
    }

    public void submitReceipt(String httpTag, String read, String biometrics) {
        HashMap<String, String> map = new HashMap<>();
        map.put("billIds", String.valueOf(getCollection().getBillIds()));
        map.put("couponIds", String.valueOf(joinAllCouponIds()));
        // The read argument is sent unchanged as the receipt amount. biometrics is sent as
        // receiptType and also handed back to the view.
        map.put("receiptAmount", String.valueOf(read));
        map.put("receiptType", biometrics);

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.customerQpPay,
                httpTag,
                map,
                new HttpCallback<BaseResponse<JsonObject>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onCardFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<JsonObject> response, Call call,
                                  Response res) {
                        // Missing data becomes an empty JsonObject, so after a successful submit
                        // the order getters convert an object rather than null.
                        if (response.data == null) response.data = new JsonObject();
                        orderJson = response.data;
                        view.showCardResponse(orderJson, biometrics);
                    }
                });
    }

    /**
     * Converts the stored JSON to ConfirmPaymentDataEntity on each call and parses orderAmount as
     * a whole number. Before any submit, Gson yields a null entity, and the try returns 0. An
     * empty or non-integer value such as "12.50" also gives 0.
     */
    public long getOrderAmount() {
        ConfirmPaymentDataEntity entity = new Gson().fromJson(orderJson, ConfirmPaymentDataEntity.class);
        long value = 0;
        try {
            value = Long.parseLong(entity.getOrderAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Same conversion as getOrderAmount; any exception leaves the result as "".
     */
    public String getOrderNo() {
        ConfirmPaymentDataEntity entity = new Gson().fromJson(orderJson, ConfirmPaymentDataEntity.class);
        String value = "";
        try {
            value = entity.getOrderNo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getOrderDatetime() {
        ConfirmPaymentDataEntity entity = new Gson().fromJson(orderJson, ConfirmPaymentDataEntity.class);
        String value = "";
        try {
            value = entity.getOrderDatetime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * null is stored as an empty list, so joinCouponIds and the getters always see a list.
     */
    public void setCardCoupons(ArrayList<CanUseCardCouponsEntity> cardCoupons) {
        this.cardCoupons = cardCoupons == null ? new ArrayList<>() : cardCoupons;
    }

    public void setVoucherCoupons(ArrayList<CanUseCardCouponsEntity> voucherCoupons) {
        this.voucherCoupons = voucherCoupons == null ? new ArrayList<>() : voucherCoupons;
    }
}
