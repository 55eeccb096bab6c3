/*
 * Fetches the image list of one electronic receipt and passes it to a StringListView, keeping that
 * list so getAttachments can return it later.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.view.StringListView;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AttachmentListPresenter {
    /**
     * Each successful load replaces this list rather than adding to it, and the view is handed
     * this same list object.
     */
    private List<String> attachments;
    private StringListView view;

    public AttachmentListPresenter (StringListView view) {
        attachments = new ArrayList<>();
        this.view = view;
    }

    public List<String> getAttachments () {
        // Returns a fresh empty list instead of null, so callers can iterate without a check.
        return attachments == null? new ArrayList<String>():attachments;
    }
    /**
     * 获取电子收款单详情
     * @param receiptId
     */
    public void loadAttachments(String tag, long receiptId) {
        Map<String,Object> map = new HashMap<>();
        // The receipt id is sent as text under the key id.
        map.put("id",String.valueOf(receiptId));
        HttpClient.request(ApiUrls.getHost() + ApiUrls.viewElectronicReceiptImage, tag, map, new HttpCallback<ListResponse<String>>() {
            @Override
            public void onFail(String tag, String errorMsg) {
                view.onFail(tag,errorMsg);
            }

            @Override
            public void onSuccess(ListResponse<String> picList, Call call, Response response2) {
                // Missing rows become an empty list, so showStringList never receives null.
                if(picList.rows == null){
                    picList.rows = new ArrayList<>();
                }
                attachments = picList.rows;
                view.showStringList(attachments);
            }
        });
    }
}
