/*
 * Loads value lists for a set of codes into an in-memory cache and answers lookups from that
 * cache. loadFlexValues clears the cache and requests the codes, using taskId as the request tag.
 * It then copies each returned list under its code key and calls view.onTaskDone; a server error
 * goes to view.onTaskFail instead. The lookup methods read only the cache, so a call made before a
 * load succeeds, or for an unknown code, gets an empty string or an empty list.
 */
package com.evlenor.bigplus.presenter.others;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FlexValuesPresenter {
	private TaskView                        view;
	private Map<String, List<FlexValuesEntity>> cache;

	public FlexValuesPresenter(TaskView view) {
		this.view  = view;
		this.cache = new HashMap<String, List<FlexValuesEntity>>();
	}

	public void loadFlexValues(String taskId, String codes) {
		// Because the cache is cleared first, lookups made while the request is in flight find
		// nothing. A failed load leaves the cache empty rather than holding the earlier results.
		cache.clear();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codes", String.valueOf(codes));
		HttpClient.request(ApiUrls.getHost() + ApiUrls.getFlexValuesByCodes, taskId, params, new HttpCallback<BaseResponse<HashMap<String, List<FlexValuesEntity>>>>() {

			@Override
			public void onServerError(String code, String msg) {
				view.onTaskFail(code, msg);
			}

			@Override
			public void onSuccess(BaseResponse<HashMap<String, List<FlexValuesEntity>>> result, Call call, Response response) {
				// A null map counts as an empty result, so onTaskDone is still called even though
				// nothing was cached.
				if (result.data == null) result.data = new HashMap<>();
				Map<String, List<FlexValuesEntity>> data = result.data;
				for (String key : data.keySet()) {
					List<FlexValuesEntity> list = data.get(key);
					cache.put(key, list);
				}
				view.onTaskDone();
			}
		});
	}

	/**
	 * Returns the code of the first entry whose name equals name. It returns "" when name is null,
	 * when no entry matches, or when superCode is not cached. For example, with the cache {"A":
	 * [(name "x", code "1")]}, getCodeByName("A", "x") returns "1".
	 */
	public String getCodeByName(String superCode, String name) {
		List<FlexValuesEntity> values = cache.containsKey(String.valueOf(superCode)) ?
				                                cache.get(superCode) :
				                                new ArrayList<FlexValuesEntity>();
		String code = "";
		for (FlexValuesEntity entity : values) {
			if (name != null && name.equals(entity.name)) {
				code = entity.code;
				break;
			}
		}
		return code;
	}

	public String getNameByCode(String superCode, String code) {
		String res = "";
		// An empty superCode or code returns "" at once, without reading the cache.
		if (StringUtils2.isEmpty(superCode) || StringUtils2.isEmpty(code)) return res;
		List<FlexValuesEntity> values = cache.containsKey(String.valueOf(superCode)) ?
				                                cache.get(superCode) :
				                                new ArrayList<FlexValuesEntity>();
		for (FlexValuesEntity entity : values) {
			// The first entry with a matching code wins, so a later duplicate code is never
			// reached.
			if (code.equals(entity.code)) {
				res = entity.name;
				break;
			}
		}
		return res;
	}

	public List<String> getNames(String superCode) {
		List<FlexValuesEntity> values = cache.containsKey(String.valueOf(superCode)) ?
				                                cache.get(superCode) :
				                                new ArrayList<FlexValuesEntity>();
		// Names come out in cached order, one for each entity, so duplicate names and null names
		// are kept.
		List<String> names = new ArrayList<>();
		for (FlexValuesEntity entity : values) {
			names.add(entity.name);
		}
		return names;
	}

	/**
	 * On a hit this returns the cached list itself, so any change the caller makes to it also
	 * changes the cache. On a miss it returns a new empty list.
	 */
	public List<FlexValuesEntity> getEntities(String superCode) {
		List<FlexValuesEntity> values = cache.containsKey(String.valueOf(superCode)) ?
				                                cache.get(superCode) :
				                                new ArrayList<FlexValuesEntity>();
		return values;
	}
}
