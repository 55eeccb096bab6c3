/*
 * Loads the selectable repair items and submits repair orders for TandemView. Submission checks
 * form fields locally in a fixed order and stops at the first one that fails, reporting code
 * "0000", so only one message is shown at a time. A valid form is converted into request
 * parameters and posted with the token.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.TandemEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.view.TandemView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RepairModel {
    private TandemView view;

    public RepairModel(TandemView view) {
        this.view = view;
    }
    /**
     * Queries items with a fixed classCode and passes response.data, not rows, to showTandems.
     */
    public void loadRepairItems(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("classCode", "baoxiushixiang");
        HttpClient.request(ApiUrls.getHost()+ ApiUrls.queryAllTandemItemList, token, params, new HttpCallback<ListResponse<TandemEntity>>() {
            @Override
            public void onError(String code, String msg) {
                view.onQueryFail(code, msg);
            }

            @Override
            public void onSuccess(ListResponse<TandemEntity> response, Call call, Response response2) {
                view.showTandems(response.data);
            }
        });
    }

    /**
     * Six checks run before any request is made. The first failure reports through onFail and
     * returns, so an empty contact person together with an empty remark yields only the
     * contact-person message.
     */
    public void submitRepair(String token, String contactPerson, String mobileNum,
                            long contractId, String appointTime, TandemEntity itemType1, TandemEntity itemType2, TandemEntity itemType3,
                             Date registerTime, String remark,
                            String houseFullName, String mobileNumber, String personName,
                            List<UpdatePictureEntity> updatePictureEntityList) {

        if (StringUtils2.isEmpty(contactPerson)) {
            view.onFail("0000", "联系人不能为空！");
            return;
        }

        if (StringUtils2.isEmpty(mobileNum)) {
            view.onFail("0000", "联系人电话不能为空！");
            return;
        }
        if (itemType1==null) {
            view.onFail("0000", "请选择报修类型！");
            return;
        }
        if (StringUtils2.isEmpty(remark)) {
            view.onFail("0000", "报修描述不能为空！");
            return;
        }
        if (StringUtils2.isEmpty(personName)) {
            view.onFail("0000", "请输入联系人！");
            return;
        }
        if (StringUtils2.isEmpty(mobileNumber)) {
            view.onFail("0000", "请输入联系电话！");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("leaseContractId", String.valueOf(contractId));
        // registerTime is sent as year-month-day hour:minute:second text, e.g. a time of 9:05:03
        // ends in "09:05:03".
        params.put("startDate", String.valueOf(DateUtils.formatDate(registerTime,"yyyy-MM-dd HH:mm:ss")));
        params.put("remark", String.valueOf(remark));
        params.put("houseFullName", String.valueOf(houseFullName));
        params.put("mobileNum", String.valueOf(mobileNumber));
        params.put("personName", String.valueOf(personName));
        params.put("repairAttachments", updatePictureEntityList);
        // itemType1 is non-null here because of the check above, so its code and id can be read
        // directly.
        params.put("firstItemCode", itemType1.typeCode);
        params.put("firstItemId", itemType1.id);
        if (itemType2!=null) {
            params.put("secondItemCode", itemType2.typeCode);
            params.put("secondItemId", itemType2.id);
            params.put("type", itemType2.type);
        }
        // type comes from the deepest chosen level: when both the second and third items are set,
        // the third's type overwrites the second's, and with only a first item no type is sent.
        if (itemType3!=null) {
            params.put("thirdItemCode", itemType3.typeCode);
            params.put("thirdItemId", itemType3.id);
            params.put("type", itemType3.type);
        }
        // appointTime is sent under the repairItems key.
        params.put("repairItems", appointTime);

        HttpClient.request(ApiUrls.getHost()  + ApiUrls.saveOrUpdateRepairOrder, token, params, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onError(String code, String msg) {
                view.onFail(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                // A successful submission carries no payload; the view only receives
                // onSubmitSuccess.
                view.onSubmitSuccess();
            }
        });
    }
}
