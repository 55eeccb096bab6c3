/*
 * Reports a completed task to the finishTask endpoint and passes the result to a TaskFinishView.
 * finishTask turns the EVENT_KEY into the request's eventKey string and sends it with the caller's
 * tag. On success it calls showTaskFinish with the original key, a non-null entity and the
 * caller's showDialog flag. A server error never reaches the view.
 */
package com.evlenor.bigplus.presenter.others;

import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.TaskFinishView;
import com.evlenor.bigplus.entity.others.TaskFinishEntity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 完成任务
 */
public class FinishTaskPresenter {

	private TaskFinishView view;

	public FinishTaskPresenter(TaskFinishView tav) {
		this.view = tav;
	}

	public void finishTask(Object tag, final EVENT_KEY eventKey, final boolean showDialog) {
		String eventKeyName = "";
		// REGISTER and H5_REGISTER both send "register", and the view can still tell them apart
		// because the original eventKey is passed back to it. A null eventKey throws
		// NullPointerException at this switch.
		switch (eventKey) {
		case REGISTER:
		case H5_REGISTER:
			eventKeyName = "register";
			break;
		case USE_APP:
			eventKeyName = "useapp";
			break;
		case PAY_BILL:
			eventKeyName = "paybill";
			break;
		default:
			break;
		}
		// A constant without a mapping leaves the name empty, and no request is sent.
		if (TextUtils.isEmpty(eventKeyName)) {
			return;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("eventKey", eventKeyName);
		HttpClient.request(ApiUrls.getHost() + ApiUrls.finishTask, tag, params, new HttpCallback<BaseResponse<TaskFinishEntity>>() {
			@Override
			public void onSuccess(BaseResponse<TaskFinishEntity> baseResponse, Call call, Response response) {
				// The view always receives an entity, never null, even when the response has no
				// data.
				if (baseResponse.data == null) {
					baseResponse.data = new TaskFinishEntity();
				}
				view.showTaskFinish(eventKey, baseResponse.data, showDialog);
			}

			@Override
			public void onServerError(String code, String msg) {
			}
		});
	}

	public enum EVENT_KEY {
		/**
		 * 注册
		 */
		REGISTER,
		/**
		 * 使用APP
		 */
		USE_APP,
		/**
		 * 缴费
		 */
		PAY_BILL,
		/**
		 * H5注册
		 */
		H5_REGISTER
	}

}
