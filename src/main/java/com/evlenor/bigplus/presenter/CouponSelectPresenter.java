/*
 * Loads the coupons usable against a fee and keeps each coupon's choosable and checked flags
 * consistent with the user's picks. A coupon is eligible only if activated is 1 and isProjectUse
 * equals "1". Picking a non-repeatable coupon makes every other eligible coupon unchoosable;
 * picking a repeatable one leaves only repeatable coupons choosable. checkedCoupons is rebuilt
 * from the loaded list's checked flags after each load and each manual change, so it ends up
 * holding the loaded entity objects.
 */
package com.evlenor.bigplus.presenter;

import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsEntity;
import com.evlenor.bigplus.view.CardCouponView;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CouponSelectPresenter {
    private CardCouponView view;
    /**
     * List from the last successful load; starts empty.
     */
    private List<CanUseCardCouponsEntity> coupons;
    /**
     * Before a load, holds the preselected coupons given to setCheckedCoupons, which are matched
     * to loaded coupons by id only.
     */
    private ArrayList<CanUseCardCouponsEntity> checkedCoupons;

    public CouponSelectPresenter(CardCouponView view) {
        this.view = view;
        coupons = new ArrayList<>();
        checkedCoupons = new ArrayList<>();
    }

    /**
     * 重置优惠券可用人情况
     */
    private void updateCheckedState(){
        // Eligible coupons are first marked choosable; the passes below then narrow this according
        // to what is already checked.
        for (CanUseCardCouponsEntity coupon : coupons) {
            if(coupon.getActivated() == 1 && ObjectUtils.equals(coupon.getIsProjectUse(),"1")){
                coupon.setCanChoice(true);
            }
        }

        boolean hasNonDuplicateChecked = false;
        boolean hasDuplicateChecked = false;
        // Keeps the id of the last non-repeatable match, which is the only coupon left choosable
        // in the pass below.
        long checkedCouponId = -1;

        for (CanUseCardCouponsEntity coupon : coupons) {
            for (CanUseCardCouponsEntity check : checkedCoupons) {
                if(coupon.getId() == check.getId()){
                    coupon.setChecked(true);
                    if(coupon.isRepeat()){
                        hasDuplicateChecked = true;
                    }else{
                        hasNonDuplicateChecked = true;
                        checkedCouponId = coupon.getId();
                    }
                    // Stops at the first id match, so a duplicate id in checkedCoupons marks the
                    // coupon only once.
                    break;
                }
            }
        }

        if(hasNonDuplicateChecked){
            for (CanUseCardCouponsEntity coupon : coupons) {
                coupon.setCanChoice(coupon.getActivated()==1 &&  ObjectUtils.equals(coupon.getIsProjectUse(),"1") && coupon.getId() == checkedCouponId);
            }
        }

        // Runs after the non-repeatable pass, so when both kinds are checked this pass sets the
        // final flags. For example, with repeatable 2 and non-repeatable 3 checked, 3 ends up not
        // choosable.
        if(hasDuplicateChecked){
            for (CanUseCardCouponsEntity coupon : coupons) {
                coupon.setCanChoice(coupon.getActivated()==1 &&  ObjectUtils.equals(coupon.getIsProjectUse(),"1") && coupon.isRepeat());
            }
        }

        // Swaps the preselected objects for the matching loaded ones; ids missing from the new
        // list are dropped.
        checkedCoupons.clear();
        for (CanUseCardCouponsEntity coupon : coupons) {
            if(coupon.isChecked()){
                checkedCoupons.add(coupon);
            }
        }
    }

    public void loadCoupons(String httpTag, String deductName, String deductCode, String projectId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(deductName));
        map.put("deductibles", String.valueOf(deductCode));

        // projectId is sent only when it is non-empty.
        if(projectId != null && !TextUtils.isEmpty(projectId)){
            map.put("projectId",projectId);
        }

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.enabledCards,
                httpTag,
                map,
                new HttpCallback<ListResponse<CanUseCardCouponsEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(ListResponse<CanUseCardCouponsEntity> response, Call call,
                                  Response res) {
                        if (response.data == null) response.data = new ArrayList<>();
                        // Replaces the whole list, so flags set on the previous list's objects are
                        // not carried over.
                        coupons = response.data;
                        updateCheckedState();
                        view.showCanUseCoupons(coupons);
                    }
                });
    }

    public ArrayList<CanUseCardCouponsEntity> getCheckedCoupons() {
        return checkedCoupons == null ? new ArrayList<>() : checkedCoupons;
    }

    /**
     * 用户进行了手动选择逻辑
     */
    public void setCouponChecked(CanUseCardCouponsEntity coupon, boolean checked){
        // The flag is set first, so the uncheck branch's scan no longer counts this coupon as
        // checked.
        coupon.setChecked(checked);
        if(checked){
            if(coupon.isRepeat()){
                for (CanUseCardCouponsEntity item : coupons) {
                    if(item.getActivated()==1 &&  ObjectUtils.equals(item.getIsProjectUse(),"1") && item.getId() != coupon.getId()){
                        // Other eligible coupons stay choosable only if they are repeatable; the
                        // picked coupon's own flag is left as it is.
                        item.setCanChoice(item.isRepeat());
                    }
                }
            }else{
                for (CanUseCardCouponsEntity item : coupons) {
                    if(item.getActivated()==1 &&  ObjectUtils.equals(item.getIsProjectUse(),"1") && item.getId() != coupon.getId()){
                        item.setCanChoice(false);
                    }
                }
            }
        }else{
            if(coupon.isRepeat()){
                // Looks for any other eligible, checked, repeatable coupon; while one remains, the
                // limit to repeatable coupons stays in place.
                boolean hasOtherRepeatChecked = false;
                for (CanUseCardCouponsEntity item : coupons) {
                    if(item.getActivated()==1 &&  ObjectUtils.equals(item.getIsProjectUse(),"1") && item.isRepeat() && item.isChecked()){
                        hasOtherRepeatChecked = true;
                        break;
                    }
                }
                // Once the last repeatable pick is removed, every eligible coupon becomes
                // choosable again.
                if(!hasOtherRepeatChecked){
                    for (CanUseCardCouponsEntity item : coupons) {
                        if(item.getActivated()==1 &&  ObjectUtils.equals(item.getIsProjectUse(),"1")){
                            item.setCanChoice(true);
                        }
                    }
                }
            }else{
                for (CanUseCardCouponsEntity item : coupons) {
                    if(item.getActivated()==1 &&  ObjectUtils.equals(item.getIsProjectUse(),"1")){
                        item.setCanChoice(true);
                    }
                }
            }
        }
        // Rebuilt from the flags in list order, so getCheckedCoupons matches what the view shows.
        checkedCoupons.clear();
        for (CanUseCardCouponsEntity coupon1 : coupons) {
            if(coupon1.isChecked()){
                checkedCoupons.add(coupon1);
            }
        }
    }

    public void setCheckedCoupons(ArrayList<CanUseCardCouponsEntity> checkedCoupons) {
        this.checkedCoupons = checkedCoupons == null ? new ArrayList<>() : checkedCoupons;
    }
}
