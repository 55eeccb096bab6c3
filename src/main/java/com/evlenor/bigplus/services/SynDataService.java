/*
 * Refreshes locally cached reference data each time the service is started. onStartCommand fires
 * four independent asynchronous requests. The city list and three families of value sets are
 * written into OrmLite tables through their DAOs, while the splash and login-background entities
 * are stored through SpUtils. Each table is emptied only when a non-empty response arrives, and is
 * then refilled row by row. For the two image entities, the metadata is saved at once and the
 * image is downloaded on a background thread, after which the entity is saved again with its local
 * path.
 */
package com.evlenor.bigplus.services;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.entity.others.LoginBgEntity;
import com.evlenor.bigplus.entity.others.SplashEntity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.j256.ormlite.android.apptools.OrmLiteBaseService;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SynDataService extends OrmLiteBaseService<DatabaseHelper> {

	/**
	 * Used as the log tag, and as the request tag for the splash and login-background requests.
	 */
	private final String tag = "SynDataService";

	/**
	 * Each DAO is created from getHelper() just before its request is sent, and is used again
	 * inside that request's success callback.
	 */
	private CityDao         cityDao;
	private FlexValuesDao   flexValuesDao;
	private GiftFlexValuesDao giftFlexValuesDao;
	private HouseFlexValuesDao houseFlexValuesDao;

	/**
	 * The download runs on a new thread because Glide's downloadOnly(...).get() blocks until the
	 * file is ready.
	 */
	private void cacheLoginBgImage(final LoginBgEntity loginBg) {
		if (loginBg == null || TextUtils.isEmpty(loginBg.getTypeImg())) return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File imgFile = Glide.with(getApplicationContext())
							.load(loginBg.getTypeImg())
							.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
							.get();
					// If the file is missing or empty, the login_bg entry saved earlier, which has
					// no local path, stays in place.
					if (imgFile == null || !imgFile.exists() || imgFile.length() <= 0) return;
					loginBg.setImgLocalFilePath(imgFile.getAbsolutePath());
					// Overwrites the entry written by syncLoginBg with the same entity, now
					// carrying its local file path.
					SpUtils.putObject("login_bg", loginBg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Follows the same flow as cacheLoginBgImage, but under the splash_msg key.
	 */
	private void cacheSplashImage(final SplashEntity splashEntity) {
		if (splashEntity == null || TextUtils.isEmpty(splashEntity.getTypeImg()))
			return;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File imgFile = Glide.with(getApplicationContext())
							.load(splashEntity.getTypeImg())
							.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
							.get();
					if (imgFile == null || !imgFile.exists() || imgFile.length() <= 0) return;
					splashEntity.setImgLocalFilePath(imgFile.getAbsolutePath());
					SpUtils.putObject("splash_msg", splashEntity);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	//======================= Network Requests =======================//

	private void syncLoginBg() {
		Map<String, Object> params = new HashMap<>();
		HttpClient.request(ApiUrls.getHost() + ApiUrls.imgForLogin, tag, params, new HttpCallback<BaseResponse<LoginBgEntity>>() {
			@Override
			public void onServerError(String code, String msg) {
				// The error is only logged, and the previously saved login_bg entry is kept.
				Logger.e(String.valueOf(code + msg));
			}

			@Override
			public void onSuccess(BaseResponse<LoginBgEntity> loginBgEntityBaseResponse, Call call, Response response) {
				// A null payload becomes an empty entity, so login_bg is still overwritten and the
				// old image metadata is replaced.
				if (loginBgEntityBaseResponse.data == null) {
					loginBgEntityBaseResponse.data = new LoginBgEntity();
				}
				LoginBgEntity bgEntity = loginBgEntityBaseResponse.data;
				// Saved before the download, so the metadata is stored even if the image fetch
				// fails.
				SpUtils.putObject("login_bg", bgEntity);
				String imgUrl = bgEntity.getTypeImg();
				// A download starts only for a non-empty image URL.
				if (imgUrl != null && imgUrl.length() > 0) {
					cacheLoginBgImage(bgEntity);
				}
			}
		});
	}

	private void syncSplash() {
		Map<String, Object> params = new HashMap<>();
		HttpClient.request(ApiUrls.getHost() + ApiUrls.imgForAdv, tag, params, new HttpCallback<BaseResponse<SplashEntity>>() {
			@Override
			public void onServerError(String code, String msg) {
				Logger.e(String.valueOf(code + msg));
			}

			@Override
			public void onSuccess(BaseResponse<SplashEntity> splashEntityBaseResponse, Call call, Response response) {
				// As with the login background, a null payload replaces splash_msg with an empty
				// entity.
				if (splashEntityBaseResponse.data == null) {
					splashEntityBaseResponse.data = new SplashEntity();
				}
				SplashEntity splashEntity = splashEntityBaseResponse.data;
				// Written first without a local path; cacheSplashImage rewrites it once the file
				// exists.
				SpUtils.putObject("splash_msg", splashEntity);
				String imgUrl = splashEntity.getTypeImg();
				if (imgUrl != null && imgUrl.length() > 0) {
					cacheSplashImage(splashEntity);
				}
			}
		});
	}

	private void syncCities() {
		// Created before the request, so the success callback has a DAO to write with.
		cityDao = new CityDao(getHelper());
		Logger.i("同步城市数据...", tag);
		Map<String, Object> params = new HashMap<>();
		HttpClient.request(ApiUrls.getHost() + ApiUrls.queryCityList, this, params, new HttpCallback<BaseResponse<List<CityEntity>>>() {
			@Override
			public void onError(Call call, Response response, Exception e) {
				Logger.e("同步城市数据Error." + e.getMessage(), tag);
			}

			@Override
			public void onSuccess(BaseResponse<List<CityEntity>> listBaseResponse, Call call, Response response) {
				Logger.i("同步城市数据Success.", tag);
				List<CityEntity> data = listBaseResponse.data;
				// A null list leaves the city table untouched.
				if (data == null) return;
				// An empty list also keeps the existing rows, because deleteAll runs only when
				// there is at least one city to write.
				if (data.size() != 0) {
					cityDao.deleteAll();
				}
				for (CityEntity cityEntity : data) {
					cityDao.createOrUpdate(cityEntity);
				}
			}
		});
	}

	/**
	 * 同步值集数据
	 */
	private void syncFlexValues() {
		flexValuesDao = new FlexValuesDao(getHelper());
		Logger.i("同步值集数据...", tag);
		// The codes are joined with commas into a single string, which is sent as the codes
		// parameter.
		StringBuffer codes = new StringBuffer();
		codes.append("1001005")
				.append(",1008904")
				.append(",1001002")
				.append(",1008963")
				.append(",1008932")
				.append(",1008903")
				.append(",1008891")
				.append(",1000013")
				.append(",1000010")
				.append(",1000106")
				.append(",1000107")
				.append(",1009556")
				.append(",1009557")
				.append(",1009555")
				.append(",1010011")
				.append(",1010010")
				.append(",1010008")
				.append(",1008662")
				.append(",1010008")
				.append(",1010006")
				.append(",10100010")
				.append(",10100011")
				.append(",80020")
				.append(",1008657")
				.append(",1008671")
				.append(",1009350")
				.append(",1100026")
				.append(",1100027")
				.append(",1100028")
				.append(",1007801");
		Map<String, Object> params = new HashMap<>();
		params.put("codes", String.valueOf(codes));
		HttpClient.request(ApiUrls.getHost() + ApiUrls.getFlexValuesByCodes, this, params, new HttpCallback<BaseResponse<HashMap<String, List<FlexValuesEntity>>>>() {
			@Override
			public void onError(Call call, Response response, Exception e) {
				Logger.e("同步值集数据Error." + e.getMessage(), tag);
			}

			@Override
			public void onSuccess(BaseResponse<HashMap<String, List<FlexValuesEntity>>> hashMapBaseResponse, Call call, Response response) {
				Logger.i("同步值集数据Success.", tag);
				HashMap<String, List<FlexValuesEntity>> data = hashMapBaseResponse.data;
				// A null map leaves the table untouched, and an empty map also keeps the old rows.
				if (data == null) return;
				if (data.size() != 0) {
					flexValuesDao.deleteAll();
				}

				// The response groups entries under their parent code. That key is copied into
				// each entity's superCode before saving, so every stored row records which code it
				// belongs to.
				for (Map.Entry<String, List<FlexValuesEntity>> entry : data.entrySet()) {
					String superCode = entry.getKey();
					List<FlexValuesEntity> value = entry.getValue();
					for (FlexValuesEntity flexValuesEntity : value) {
						flexValuesEntity.superCode = superCode;
						flexValuesDao.createOrUpdate(flexValuesEntity);
					}
				}
			}
		});

		// 有礼平台
		giftFlexValuesDao = new GiftFlexValuesDao(getHelper());
		// The gift value sets use the getFlexValues endpoint and their own table, and do not
		// depend on the request above.
		StringBuffer giftCodes = new StringBuffer();
		giftCodes.append("70001")
				.append(",82001")
				.append(",80001")
				.append(",80002")
				.append(",82002");
		Map<String, Object> giftParams = new HashMap<>();
		giftParams.put("codes", String.valueOf(giftCodes));
		HttpClient.request(ApiUrls.getHost() + ApiUrls.getFlexValues, this, giftParams, new HttpCallback<BaseResponse<HashMap<String, List<GiftFlexValuesEntity>>>>() {
			@Override
			public void onError(Call call, Response response, Exception e) {
				Logger.e("同步有礼平台值集 Error." + e.getMessage(), tag);
			}

			@Override
			public void onSuccess(BaseResponse<HashMap<String, List<GiftFlexValuesEntity>>> hashMapBaseResponse, Call call, Response response) {
				Logger.i("同步有礼平台值集 Success.", tag);
				HashMap<String, List<GiftFlexValuesEntity>> data = hashMapBaseResponse.data;
				if (data == null) return;
				// The same rule applies here: only a non-empty map clears the gift table.
				if (data.size() != 0) {
					giftFlexValuesDao.deleteAll();
				}

				for (Map.Entry<String, List<GiftFlexValuesEntity>> entry : data.entrySet()) {
					String superCode = entry.getKey();
					List<GiftFlexValuesEntity> value = entry.getValue();
					for (GiftFlexValuesEntity giftFlexValuesEntity : value) {
						giftFlexValuesEntity.superCode = superCode;
						giftFlexValuesDao.createOrUpdate(giftFlexValuesEntity);
					}
				}
			}
		});

		// 房源平台值集
		houseFlexValuesDao = new HouseFlexValuesDao(getHelper());
		// The house value sets use the getFlexValuesHs endpoint and a third table, again without
		// depending on the other two requests.
		StringBuffer houseCodes = new StringBuffer();
		houseCodes.append("3000000")
				.append(",3000005")
				.append(",10000003")
				.append(",50026")
				.append(",11011");
		Map<String, Object> houseParams = new HashMap<>();
		houseParams.put("codes", String.valueOf(houseCodes));
		HttpClient.request(ApiUrls.getHost() + ApiUrls.getFlexValuesHs, this, houseParams, new HttpCallback<BaseResponse<HashMap<String, List<HouseFlexValuesEntity>>>>() {
			@Override
			public void onError(Call call, Response response, Exception e) {
				Logger.e("同步房源平台值集 Error." + e.getMessage(), tag);
			}

			@Override
			public void onSuccess(BaseResponse<HashMap<String, List<HouseFlexValuesEntity>>> hashMapBaseResponse, Call call, Response response) {
				Logger.i("同步房源平台值集 Success.", tag);
				HashMap<String, List<HouseFlexValuesEntity>> data = hashMapBaseResponse.data;
				if (data == null) return;
				// Only a non-empty map clears the house table.
				if (data.size() != 0) {
					houseFlexValuesDao.deleteAll();
				}

				for (Map.Entry<String, List<HouseFlexValuesEntity>> entry : data.entrySet()) {
					String superCode = entry.getKey();
					List<HouseFlexValuesEntity> value = entry.getValue();
					for (HouseFlexValuesEntity houseFlexValuesEntity : value) {
						houseFlexValuesEntity.superCode = superCode;
						houseFlexValuesDao.createOrUpdate(houseFlexValuesEntity);
					}
				}
			}
		});
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.i("数据同步服务已启动...", tag);
		// The four sync calls only send requests and then return. Their responses are handled
		// later, in any order, and each one writes to its own table or preference key.
		syncCities();
		syncFlexValues();
		syncSplash();
		syncLoginBg();
		// Nothing here stops the service after syncing; the superclass decides the return value.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
