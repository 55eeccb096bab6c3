/*
 * Loads sign-in history for a time range and performs a sign-in, passing the results to the
 * SignView held by BasePresenter. Both requests use this presenter as the tag. Every callback
 * checks getView() first, so a response that arrives after detachView is dropped without an error.
 */
package com.evlenor.bigplus.presenter.others;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.SignView;
import com.evlenor.bigplus.entity.others.SignHistoryEntity;
import com.evlenor.bigplus.entity.others.TaskFinishEntity;
import com.evlenor.bigplus.presenter.base.BasePresenter;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SignPresenter extends BasePresenter<SignView> {

	public void loadSignHistory(long sTime, long eTime) {
		Map<String, Object> params = new HashMap<>();
		// Both times are sent unchanged as long values under startTime and endTime.
		params.put("startTime", sTime);
		params.put("endTime", eTime);
		HttpClient.request(ApiUrls.getHost() + ApiUrls.signInHistory, this, params, new HttpCallback<ListResponse<SignHistoryEntity>>() {
			@Override
			public void onError(Call call, Response response, Exception e) {
				if (getView() != null) {
					// e.getMessage() can be null, and it is passed to the view as it is.
					getView().onSignFail(e.getMessage());
				}
			}

			@Override
			public void onSuccess(ListResponse<SignHistoryEntity> listResponse, Call call, Response response) {
				if (getView() != null) {
					// The list data is handed over without a null check, so the view must handle a
					// missing list.
					getView().showSignHistory(listResponse.data);
				}
			}
		});
	}

	public void signIn() {
		Map<String, Object> params = new HashMap<>();
		// Sign-in uses the same finishTask endpoint as the other task events, with the fixed key
		// "signin".
		params.put("eventKey", "signin");
		HttpClient.request(ApiUrls.getHost() + ApiUrls.finishTask, this, params, new HttpCallback<BaseResponse<TaskFinishEntity>>() {

			// Failures are reported to the view as well as success.
			@Override
			public void onError(Call call, Response response, Exception e) {
				if (getView() != null) {
					getView().onSignFail(e.getMessage());
				}

			}

			@Override
			public void onSuccess(BaseResponse<TaskFinishEntity> baseResponse, Call call, Response response) {
				if (getView() != null) {
					getView().showSignResult(baseResponse.data);
				}
			}
		});
	}
}
