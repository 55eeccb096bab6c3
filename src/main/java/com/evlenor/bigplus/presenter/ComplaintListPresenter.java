/*
 * Pages through the complaint list and lets the user reply to a complaint. refreshComplaints and
 * loadNextPage set currentPage, then both call one private loader. On success the loader either
 * replaces or extends the accumulated list and records that page as lastPage. Because lastPage
 * moves only after a success, a failed next-page request asks for the same page number on the next
 * try. Replies are a separate request, and their success only notifies the view.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.ComplaintProposalEntity;
import com.evlenor.bigplus.view.ComplaintListView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ComplaintListPresenter {
    private ComplaintListView view;
    /**
     * Last page that loaded successfully; next-page requests ask for lastPage + 1.
     */
    private int lastPage = 1;
    /**
     * Page number of the most recent request; the success callback checks against it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Rows gathered across pages: replaced on page 1 and appended to for later pages.
     */
    private List<ComplaintProposalEntity> complaints;

    public ComplaintListPresenter(ComplaintListView view) {
        this.view = view;
    }

    private void loadComplaints(String httpTag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", "");
        map.put("pageSize", pageSize);
        map.put("page", currentPage);
        // Captured so the callback can tell whether its page is still the one requested. For
        // example, a refresh (page 1) started while page 3 is in flight makes the page-3 reply
        // stale.
        final int page = currentPage;

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.complaints,
                httpTag,
                map,
                new HttpCallback<ListResponse<ComplaintProposalEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onLoadFail(code, msg);
                    }

                    @Override
                    public void onSuccess(ListResponse<ComplaintProposalEntity> response, Call call,
                                  Response res) {
                        // A response for a page that is no longer the one requested is dropped.
                        if (page != currentPage) return;
                        if (response.rows == null) response.rows = new ArrayList<>();
                        if(currentPage == 1){
                            // Page 1 keeps the response's own list object as the accumulated list.
                            complaints = response.rows;
                        }else{
                            complaints.addAll(response.rows);
                        }
                        // The second argument tells the view whether more pages may remain: with
                        // pageSize 10, 10 rows give true and 7 rows give false. The third argument
                        // marks a refresh.
                        view.showComplaints(complaints,response.rows.size()>=pageSize,currentPage == 1);
                        lastPage = currentPage;
                    }
                }
        );
    }

    public void replyComplaint(String httpTag, long id, String reply){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("content", String.valueOf(reply));

        HttpClient.request(
                ApiUrls.getHost() + ApiUrls.queryCommentReply,
                httpTag,
                map,
                new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onError(String code, String msg) {
                        view.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(
                            BaseResponse<Void> response,
                            Call call, Response res) {
                        view.onReplySuccess();
                    }
                }
        );
    }

    public void loadNextPage(String httpTag){
        // Built from lastPage, not currentPage, so repeated calls after failures keep asking for
        // the same page.
        currentPage = lastPage + 1;
        loadComplaints(httpTag);
    }

    public void refreshComplaints(String httpTag){
        currentPage = 1;
        loadComplaints(httpTag);
    }
}
