/*
 * Lets the user pick a city from the server's list by tapping a row, by typing a filter, by
 * jumping with the letter side bar, or by tapping the located current city. loadData fetches the
 * list and asks for location permission; LocationHelper then fills the current-city label and
 * makes it clickable. An accepted pick is saved to SpUtils and posted as CityChooseEvent only when
 * saveCity is true, is always posted as CityChooseForAreaEvent, triggers a web view update, and
 * closes the screen. The cityId and cityCode fields are shared by both pick paths.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter2.CityAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.event2.CityChooseForAreaEvent;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.LogicCodeBlock;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.location.LocationHelper;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.AutoSizeListView;
import com.evlenor.bigpluslib.widget.ClearableEditText;
import com.evlenor.bigpluslib.widget.sidebar.SideBar;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CityChooseActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static, so it is shared across instances: every list pick overwrites it, while location sets
	 * it only when it is still empty.
	 */
	public static String selectedCityName = "";
	private List<CityEntity> cityList;
	/**
	 * Intent key; its boolean is sent as the distribution parameter of the city list request.
	 */
	public static String EXTRA_IS_DISTRIBUTION = "isDistribution";
	@BindView(R.id.city_top_view)
	View cityTopView;
	@BindView(R.id.current_city_tv)
	TextView currentCityTv;
	@BindView(R.id.choose_city_listview)
	AutoSizeListView chooseCityListview;
	@BindView(R.id.current_city_refresh)
	ImageView currentCityRefresh;
	@BindView(R.id.cancel_bt)
	TextView cancelBt;
	@BindView(R.id.mSideBar)
	SideBar mSideBar;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.searchcity_edit)
	ClearableEditText searchcityEdit;
	private CityAdapter cityAdapter;
	private boolean isDistribution;

	private boolean saveCity;  // 是否保存城市，当从城市服务过来选择的时候，不应该修改首页的当前城市
	@Override
	protected void initViews() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_city_choose;
	}

	@Override
	protected void initData() {
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_still);
		cityTopView.setFocusable(true);
		cityTopView.setFocusableInTouchMode(true);
		cityTopView.requestFocus();
		isDistribution = getIntent().getBooleanExtra(EXTRA_IS_DISTRIBUTION, false);
		// Defaults to true, so a caller must pass save_city=false explicitly to leave the stored
		// city unchanged.
		saveCity = getIntent().getBooleanExtra("save_city", true);

		cityAdapter = new CityAdapter(context);
		chooseCityListview.setAdapter(cityAdapter);
	}

	@Override
	protected void loadData() {

		// The refresh button also calls loadData, so each refresh fetches the list again and
		// locates again.
		locateCity();
	}

	/**
	 * 获取定位城市
	 */
	private void locateCity() {
		// The list request starts before permission is asked, so cityList may still be null when
		// the located-city label is tapped; that click then only records analytics.
		loadCityList();
		requestPermissions(
				new PermissionCallback() {
					@Override
					public void onDenied() {
						currentCityTv.setText("定位失败，请打开定位权限");
					}

					@Override
					public void onGranted() {
						// start() begins locating, and onDestroy stops LocationHelper again.
						LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
							@Override
							public void onLocated(BDLocation location, final String city, final double latitude, final double longitude) {
								cityAdapter.notifyDataSetChanged();
								if (!TextUtils.isEmpty(city)) {
									if (currentCityTv != null) {
										// View and preference updates are posted to the UI thread,
										// because the label is changed from inside the location
										// callback.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												//把当前坐标传递到js里面   js_latitude js_longitude
												SpUtils.putString("js_latitude", latitude + "");
												SpUtils.putString("js_longitude", longitude + "");

												// For example, 杭州市 becomes 杭州, which the tap handler
												// compares against list names that also have 市
												// removed.
												final String _city = city.replace("市", "");
												// Fills the shared name only when nothing has been
												// picked earlier, so a manual pick is kept.
												if(TextUtils.isEmpty(selectedCityName)) {
													selectedCityName = _city;
												}
												currentCityTv.setText(_city);
												currentCityTv.setOnClickListener(new View.OnClickListener() {
													@Override
													@SensorsDataInstrumented
													public void onClick(View v) {
														if (cityList == null) {
															SensorsDataAutoTrackHelper.trackViewOnClick(v);
															return;
														}
														boolean isOpen = false;
														// Linear search with 市 removed from each list name;
														// the first match sets the shared cityId and
														// cityCode, and no match leads to the not-yet-open
														// toast.
														for (CityEntity entity : cityList) {
															if (entity.cityname.replace("市", "").equals(_city)) {
																isOpen = true;
																cityId = entity.cityid;
																cityCode = entity.gbcode;
																break;
															}
														}
														if (isOpen) {
															if (saveCity) {
																SpUtils.putString("choose_city", _city);
																SpUtils.putString("city_code", cityCode);
																SpUtils.putString("city_id", cityId + "");
																// Resets the stored area id to empty whenever the
																// city is saved.
																SpUtils.putString("areaIDReturn", "");
																RxBus.getInstance().post(new CityChooseEvent(_city, cityId + ""));
															}
															RxBus.getInstance().post(new CityChooseForAreaEvent(_city, cityId + ""));
															LogicCodeBlock.getInstance().dispatch(LogicCodeBlock.LogicState.UPDATE_WEB_VIEW.value);
															finish();
														} else {
															ToastUtils.showShort("您所在的城市暂未开通");
														}
														SensorsDataAutoTrackHelper.trackViewOnClick(v);

													}
												});

											}
										});
									}
								}
							}
						}).start();
					}
				},
				Manifest.permission_group.LOCATION);
	}

	long cityId;
	String cityCode;
	CityDao cityDao;

	private void loadCityList() {
		cityDao = new CityDao(getDatabaseHelper());
		Map<String, Object> infoParams = new HashMap<>();
		infoParams.put("distribution", isDistribution);
			String infoUrl = ApiUrls.getHost() + ApiUrls.queryCityList;
			// On failure the exception message is shown as a toast, and the current list stays as
			// it was.
			HttpClient.post(infoUrl, this, infoParams, new HttpCallback<BaseResponse<List<CityEntity>>>() {
				@Override
				public void onFailure(Call call, Response response, Exception e) {
					showToast(e.getMessage());
				}

				@Override
				public void onSuccess(BaseResponse<List<CityEntity>> data, Call call, Response response) {
					// When the result fails isNotEmpty, the adapter and side bar keep their
					// previous contents.
					if (StringUtils2.isNotEmpty(data.data)) {
						// The sorted order matters, because getSideLetters collapses only
						// neighbouring equal letters.
						cityList = NumberUtils.sortCities(data.data);
						cityAdapter.setList(cityList);
						mSideBar.setSide(getSideLetters(cityList));
					}

				}
			});
	}

	// 把城市的首字母放入侧边栏的递增数据
	private String[] getSideLetters(List<CityEntity> cityList) {
		// An empty or null list gives null, which is passed straight to setSide.
		if (cityList == null || cityList.size() == 0) {
			return null;
		}
		List<String> letters = new ArrayList<String>();
		// A letter is added only when it differs from the last one added, so the sorted sequence
		// A,A,B,C,C gives [A,B,C], while an unsorted A,B,A gives [A,B,A].
		for (int i = 0; i < cityList.size(); i++) {
			if (i == 0) {
				letters.add(cityList.get(i).sortLetters);
			} else {
				if (!cityList.get(i).sortLetters.equals(letters.get(letters.size() - 1))) {
					letters.add(cityList.get(i).sortLetters);
				}
			}
		}
		String[] result = new String[letters.size()];
		for (int i = 0; i < letters.size(); i++) {
			result[i] = letters.get(i);
		}
		return result;
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				if(cityAdapter.getList() != null) {
					// getPositionForSection returns -1 when no row starts with that letter, and
					// then no scroll happens.
					int position = cityAdapter.getPositionForSection(s.charAt(0));
					// Position 1 scrolls to the same offset as position 0.
					if (position == 1) position = 0;
					if (position != -1) {
						// The offset is a 150dp header plus 45dp per row; for example, position 3
						// scrolls to 150 + 3 × 45 = 285dp, converted to pixels.
						scrollView.scrollTo(0, ScreenUtils2.dp2px(CityChooseActivity.this, 150) + position * ScreenUtils2.dp2px(CityChooseActivity.this, 45));
					}
				}

			}
		});
		chooseCityListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A list pick needs no open-city check, and it keeps the full name without
				// removing 市, unlike the location path.
				String city = cityAdapter.getItem(position).cityname;

				cityId = cityAdapter.getItem(position).cityid;
				cityCode = cityAdapter.getItem(position).gbcode;
				// Unlike the location path, a list pick always overwrites selectedCityName.
				selectedCityName = city;
				if (saveCity) {
					SpUtils.putString("choose_city", city);
					SpUtils.putString("city_code", cityAdapter.getItem(position).gbcode);
					SpUtils.putString("city_id", cityAdapter.getItem(position).cityid + "");
					SpUtils.putString("areaIDReturn", "");
					RxBus.getInstance().post(new CityChooseEvent(city, cityId + ""));
				}
				// Posted even when saveCity is false, so listeners of this event learn of the pick
				// without the stored city changing.
				RxBus.getInstance().post(new CityChooseForAreaEvent(city, cityId + ""));
				LogicCodeBlock.getInstance().dispatch(LogicCodeBlock.LogicState.UPDATE_WEB_VIEW.value);
				finish();
				SensorsDataAutoTrackHelper.trackListView(parent, view, position);
			}
		});
		currentCityRefresh.setOnClickListener(this);
		cancelBt.setOnClickListener(this);

		/*  输入框监听  */
		searchcityEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				String inputcity = searchcityEdit.getText().toString();
				// Non-empty text keeps only the cities whose full name contains it, so typing 州
				// keeps every name containing 州. Empty text, or a list not yet loaded, restores
				// cityList, which may itself still be null.
				if(StringUtils2.isNotEmpty( s.toString()) && cityList != null) {
					List<CityEntity> editcityList = new ArrayList<>();
					for (CityEntity cityEntity : cityList) {
						if (cityEntity.cityname.contains(inputcity)) {
							editcityList.add(cityEntity);
						}
					}
					cityAdapter.setList(editcityList);
					mSideBar.setSide(getSideLetters(editcityList));
					cityAdapter.notifyDataSetChanged();
				}else{
					cityAdapter.setList(cityList);
					mSideBar.setSide(getSideLetters(cityList));
					cityAdapter.notifyDataSetChanged();
				}

			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		// Replaces the default exit transition with the slide-down animation after finishing.
		overridePendingTransition(R.anim.slide_still, R.anim.slide_down_out);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.current_city_refresh) {
			// Runs loadData again, which fetches the list and requests location once more.
			loadData();

		} else if (i == R.id.cancel_bt) {
			finish();

		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the location client that locateCity started.
		LocationHelper.getInstance().stop();
	}
}
