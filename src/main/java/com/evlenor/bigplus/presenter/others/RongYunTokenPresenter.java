/*
 * Requests a chat token from the rongYunToken endpoint with no parameters and reports problems
 * through an ErrorView. A request error shows one fixed message, and a response with an empty
 * token shows another. Only a non-empty token is passed on to saveToken.
 */
package com.evlenor.bigplus.presenter.others;

import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.ErrorView;
import com.evlenor.bigplus.entity.others.RongYunTokenEntity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 融云TOKEN获取
 */

public class RongYunTokenPresenter {

	private ErrorView view;

	public RongYunTokenPresenter(ErrorView view) {
		this.view = view;
	}

	public void fetchToken() {
		Map<String, Object> params = new HashMap<>();
		// The presenter instance itself is used as the request tag.
		HttpClient.request(ApiUrls.getHost() + ApiUrls.rongYunToken, this, params, new HttpCallback<BaseResponse<RongYunTokenEntity>>() {
			@Override
			public void onError(Call call, Response response, Exception e) {
				// The exception is not shown to the user; the view gets the same text for every
				// failure.
				view.showError("聊天接口请求失败");
			}

			@Override
			public void onSuccess(BaseResponse<RongYunTokenEntity> baseResponse, Call call, Response response) {
				// showError does not stop the flow, so return before saveToken for an empty
				// token.
				if (TextUtils.isEmpty(baseResponse.data.rongYunToken)) {
					view.showError("获取TOKEN失败!");
					return;
				}
				saveToken(baseResponse.data);
			}
		});
	}

	private void saveToken(RongYunTokenEntity data) {
	}

}
