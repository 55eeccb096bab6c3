/*
 * Shows one rental contract: its terms, its attachments and the actions allowed for its status.
 * Loading is a chain of callbacks. loadData fetches the "1001005" dictionary, onTaskDone then asks
 * ContractModel for the details, and showContractDetail fetches a project register flag before
 * fillContractDetails draws the screen. The termination and change buttons store applyType, then
 * ask whether a request already exists, and showRequestExists reads applyType to pick the next
 * screen. Attachment taps go through a storage-permission check and a confirm dialog before a
 * signed OkGo download, and a downloaded file is opened through a FileProvider URI. Sending the
 * contract by email goes through EmailInputDialog and the presenter, and ends in onEmailSent or
 * onFail.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.ContractEnclosureAdapter;
import com.evlenor.bigplus.api.TenantApi;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.CheckRequestIsExistEntity;
import com.evlenor.bigplus.entity.service.ContractDetailsEnclosureEntity;
import com.evlenor.bigplus.entity.service.ContractDetailsEntity;
import com.evlenor.bigplus.entity.service.RegisterFlagEntity;
import com.evlenor.bigplus.presenter.ContractModel;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.view.ContractView;
import com.evlenor.bigplus.weiget.EmailInputDialog;
import com.evlenor.bigpluslib.BaseApplication;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.FileNameUtils;
import com.evlenor.bigpluslib.utils.NetworkUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StatusMapper;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 合同详情
 */

public class ContractDetailsActivity extends BaseActivity implements ContractView, TaskView {

	/**
	 * These views are bound by ButterKnife from R.layout.activity_contract_details. The async
	 * callbacks below check a bound view or loadingLayout for null before using the screen.
	 */
	@BindView(R.id.tv_contract_number)
	protected TextView mTVContractNumber;
	@BindView(R.id.tv_rent_property_name)
	protected TextView mTVPropertyName;
	@BindView(R.id.tv_rent_lease_term)
	protected TextView mTVLeaseTerm;
	@BindView(R.id.tv_rent)
	protected TextView mTVRent;
	@BindView(R.id.tv_deposit)
	protected TextView mTVDeposit;
	@BindView(R.id.tv_contract_state)
	protected TextView mTVContractState;
	@BindView(R.id.recycler_view)
	protected RecyclerView mRecyclerView;
	@BindView(R.id.ll_buttons_container)
	protected LinearLayout mLLButtonsContainer;
	@BindView(R.id.tv_tenant_information)
	protected TextView mTVTenantInformation;
	@BindView(R.id.tv_geographical_position)
	protected TextView mTVGeographicalPosition;
	@BindView(R.id.ll_rent)
	protected LinearLayout mLLRent;
	@BindView(R.id.ll_rent_information)
	protected LinearLayout mLLRentInformation;
	@BindView(R.id.ll_police_record)
	protected LinearLayout mLLPoliceRecord;
	@BindView(R.id.view_line_annex)
	protected View mViewLineAnnex;
	@BindView(R.id.tv_rent_date)
	protected TextView mTVRentDate;
	@BindView(R.id.tv_rent_reason)
	protected TextView mTVRentReason;
	@BindView(R.id.tv_rent_type)
	protected TextView mTVRentType;

	@BindView(R.id.ll_geographical_position)
	protected LinearLayout mLLGeographicalPosition;

	@BindView(R.id.ll_send_email)
	protected LinearLayout llSendEmail;
	@BindView(R.id.tv_send_email)
	protected TextView tvSendEmail;

	@BindView(R.id.ll_room_rent)
	protected LinearLayout mLlRoomRent;
	@BindView(R.id.ll_room_deposit)
	protected LinearLayout mLlRoomDeposit;

	private ContractEnclosureAdapter enclosureAdapter;
	private ContractModel contractDetailsPresenter;
	private FlexValuesPresenter dictPresenter;
	/**
	 * Both ids default to -1 when their intent extras are missing. projectId is only checked
	 * through the contract id extra, never on its own.
	 */
	private long contractId;
	private long projectId;
	private EmailInputDialog emailDialog;

	/**
	 * checkRequestEntity holds the last answer from checkRequestExist. applyType (0 for
	 * termination, 1 for change) is set before that request and read back in showRequestExists.
	 */
	CheckRequestIsExistEntity checkRequestEntity;
	private int applyType;
	/**
	 * These are the display values for the tenant line, taken from intent extras. Either one may
	 * be null.
	 */
	String contractName,contractNum;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_contract_details;
	}

	/**
	 * finish() does not return from this method. When the contract id extra is missing, the name
	 * extras are still read and the list is still set up.
	 */
	@Override
	protected void initData() {
		Intent extras = getIntent();
		if (extras.hasExtra("extra_contract_id")) {
			contractId = extras.getLongExtra("extra_contract_id", -1);
			projectId = extras.getLongExtra("extra_project_id", -1);
		} else {
			ToastUtils.showLong(R.string.coontract_his_detail_error);
			finish();
		}
		contractName = extras.getStringExtra("extra_contract_name");
		contractNum = extras.getStringExtra("extra_contract_num");

		initRecyclerView();
	}

	/**
	 * The adapter has to exist before setListeners attaches its item click listener.
	 */
	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		enclosureAdapter = new ContractEnclosureAdapter(context, 0);
		mRecyclerView.setAdapter(enclosureAdapter);
	}

	@Override
	protected void initViews() {
		contractDetailsPresenter = new ContractModel(this);
		dictPresenter = new FlexValuesPresenter(this);
	}

	/**
	 * enclosureAdapter is created in initRecyclerView, which runs from initData, and this method
	 * depends on that.
	 */
	@Override
	protected void setListeners() {
		super.setListeners();
		enclosureAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, final Object item, int position) {
				// Tapping an attachment asks for the storage permission group first. Only after it
				// is granted does the confirm dialog appear, and its onConfirm starts the
				// download.
				requestPermissions(new BaseActivity.PermissionCallback() {
					@Override
					public void onDenied() {
						ToastUtils.showLong(R.string.denied_manipulate_attachment);
					}

					@Override
					public void onGranted() {
						final ContractDetailsEnclosureEntity entity = (ContractDetailsEnclosureEntity) item;
						CommonDialog.create(context)
								.showWithoutSubTitle(getString(R.string.confirm_to_download) + entity.getAttachment(),
										"", getString(R.string.cancel), getString(R.string.download),
										false, new CommonDialog.OnConfirmListener() {
											@Override
											public void onConfirm() {
												downloadAttachment(entity);
											}

											@Override
											public void cancel() {

											}
										});
					}
				}, Manifest.permission_group.STORAGE);
			}
		});
	}

	/**
	 * The dictionary has to load first: fillContractDetails later maps the cancellation reason
	 * code through it. Its completion arrives in onTaskDone, which starts the contract request.
	 */
	@Override
	protected void loadData() {
		loadingLayout.showLoading();
		// 加载数据字典
		dictPresenter.loadFlexValues(TAG, "1001005");
	}

	/**
	 * The termination and change buttons differ only in applyType. Both make the same existence
	 * check, so the branch taken in showRequestExists depends entirely on the value set here.
	 */
	@OnClick({ R.id.btn_rent_termination, R.id.btn_rent_change,R.id.tv_send_email,R.id.ll_room_list})
	protected void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_rent_termination:
				applyType = 0;
				contractDetailsPresenter.checkRequestExist(TAG, contractId);
				break;
			case R.id.btn_rent_change:
				applyType = 1;
				contractDetailsPresenter.checkRequestExist(TAG, contractId);
				break;
			case R.id.tv_send_email:
				// The dialog is kept in a field so that onEmailSent and onFail can dismiss it. It
				// is prefilled with the user's stored email, which onEmailSent updates after a
				// successful send.
				emailDialog = new EmailInputDialog(ContractDetailsActivity.this);
				emailDialog.showEmailInput(AppApplication.userData.getEmail(),
						email -> sendEmail(email));
				break;
			case R.id.ll_room_list:
				Intent intent = new Intent(context, RenterListActivity.class);
				intent.putExtra("extra_contract_id", contractId);
				startActivity(intent);
				break;
		}
	}

	/**
	 * The local file name is the last path segment of the storage address, with ".pdf" appended
	 * when no MIME type can be found for it. For example, "docs/abc" becomes "abc.pdf". A slash at
	 * index 0 is not stripped, because the check is index > 0.
	 */
	private void downloadAttachment(ContractDetailsEnclosureEntity entity) {
		// check whether it's connected to the network
		if (!NetworkUtils2.isNetworkConnected(BaseApplication.appContext)) {
			ToastUtils.showLong(R.string.network_error);
			return;
		}
		final String fileName;
		// The address is appended to the query string as it stands, without URL encoding.
		final String fileUrl = ApiUrls.getHost() + "/crm/attatchment/downloadImage?key=" + entity.getAliyunAddress();
		String oriFileName = entity.getAliyunAddress();
		int index = oriFileName.lastIndexOf('/');
		if (index > 0) {
			oriFileName = oriFileName.substring(index + 1);
		}
		if (StringUtils2.isEmpty(FileNameUtils.getMimeType(oriFileName))) {	// file with no extension
			oriFileName = oriFileName + ".pdf";	// append with .pdf
		}
		fileName = oriFileName;

		showLoading();

		// These 120-second timeouts are set on the shared OkGo instance, so they stay in effect
		// for every later OkGo request as well.
		OkGo.getInstance()
		.setReadTimeOut(120000L)
		.setWriteTimeOut(120000L);

		// Tagging with TAG lets requests from this screen be cancelled as a group by tag.
		OkGo
		.get(fileUrl)
		.tag(TAG)
		.execute(new com.lzy.okgo.callback.FileCallback(fileName) {
			@Override
			public void onBefore(com.lzy.okgo.request.BaseRequest request) {
				super.onBefore(request);
				//允许携带header
				Map<String, String> params = new HashMap<>();
				params.put("url", "/attatchment/downloadImage");
				params.put("deviceId", ApiSigner.deviceId);
				params.put("deviceType", ApiSigner.platform);
				params.put("timestamp", "" + System.currentTimeMillis());
				params.put("version", ApiSigner.versionName);

				String token = SpUtils.getString(SpUtils.loginTokenKey, "");
				if (!TextUtils.isEmpty(token)) {
					params.put("token", token);
				}
				for (Map.Entry<String, String> entry : params.entrySet()) {
					request.headers(entry.getKey(), entry.getValue());
				}
				String sign = ApiSigner.sign(params);
				request.headers("sign", sign);
				request.headers("apikey", ApiSigner.apiKey);
				request.headers("authCode", "AUTH_CODE_PLACEHOLDER");
			}

			@Override
			public void downloadProgress(long current, long speed, float progress, long total) {

			}

			// The exception message is appended to the toast on a new line after the failure text.
			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				dismissLoading();
				ToastUtils.showLong(getString(R.string.download_failed) + "\n" + e.getMessage());
			}

			// A null or zero-length file counts as a failure. Opening the file is handled in the
			// dialog's cancel() callback, and onConfirm is empty.
			@Override
			public void onSuccess(File file, Call call, Response response) {
				dismissLoading();
				if (file == null || file.length() == 0) {
					ToastUtils.showLong(R.string.failed_to_download);
				} else {
					CommonDialog.create(ContractDetailsActivity.this.context).showWithoutSubTitle(
							getString(R.string.downloaded), getString(R.string.downloading_complete),
							getString(R.string.open), getString(R.string.cancel),
							false, new CommonDialog.OnConfirmListener() {
								@Override
								public void cancel() {
									// The MIME type comes from the adjusted fileName, so a name
									// without an extension is looked up as ".pdf".
									String mimeType = FileNameUtils.getMimeType(fileName);
									if (StringUtils2.isEmpty(mimeType)) {
										ToastUtils.showLong(R.string.failed_to_open_file);
									} else {
										Intent intent = new Intent(Intent.ACTION_VIEW);
										intent.addCategory(Intent.CATEGORY_DEFAULT);
										// The authority string must match a FileProvider declared
										// for the app, or getUriForFile throws. The read grant
										// lets the viewer app open the content URI.
										Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.evlenor.bigplus.FileProvider", file);

										intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setDataAndType(fileUri, mimeType);

										startActivity(intent);
									}
								}

								@Override
								public void onConfirm() {
								}
							});
				}
			}
		});
	}

	/**
	 * This callback runs when the dictionary task finishes. The null check on loadingLayout skips
	 * the request if the screen's views are gone.
	 */
	@Override
	public void onTaskDone() {
		if (loadingLayout == null) return;
		contractDetailsPresenter.loadContractDetails(TAG, contractId);
	}

	@Override
	public void onTaskFail(String code, String message) {
		if (loadingLayout == null) return;
		handleApiError(code, message);
	}

	/**
	 * The contract entity is held until the register-flag request returns, so the screen is filled
	 * only after both responses arrive. The completion and subscription callbacks are empty, and
	 * the subscription is not kept.
	 */
	@SuppressLint("CheckResult")
	@Override
	public void showContractDetail(final ContractDetailsEntity entity) {
		TenantApi.INSTANCE.getRegisterFlag(projectId)
				.subscribe(response -> handleRegisterFlag(entity, response), throwable -> {
					handleLoadError(throwable);
				}, () -> {

				}, disposable -> {

				});
	}

	/**
	 * response.data is cast to RegisterFlagEntity. The police record section is shown only when
	 * the flag is the exact string "true".
	 */
	private void handleRegisterFlag(ContractDetailsEntity entity, BaseResponse response) throws Exception {
		loadingLayout.showContent();
		RegisterFlagEntity registerFlagEntity = (RegisterFlagEntity) response.data;
		mLLPoliceRecord.setVisibility(StringUtils2.equals(registerFlagEntity.getRegisterFlag(), "true")
				? View.VISIBLE : View.GONE);
		fillContractDetails(entity);
	}
	/**
	 * The no-network layout is shown when the device is offline, and the generic error layout for
	 * any other failure.
	 */
	private void handleLoadError(Throwable error) throws Exception {
		if (!NetworkUtils.isConnected()) {
			loadingLayout.showNoNetwork();
		}else {
			loadingLayout.showError();
		}
	}
	@Override
	public void onContractFail(String code, String message) {
		ToastUtils.showShort(message);
	}

	/**
	 * When rent type is "1", the property line shows the house name alone. For any other type it
	 * adds the room names after a space, when they are present.
	 */
	private void fillContractDetails(ContractDetailsEntity entity) {
		if (mLLButtonsContainer == null) return;
		mTVContractNumber.setText(String.valueOf(entity.getRentContractCode()));
		if("1".equals(entity.getRentType())){
			mTVPropertyName.setText(String.valueOf(entity.getHouseFullName()));
		}else{
			String roomNames = entity.getRoomNames();
			if(roomNames!=null){
				mTVPropertyName.setText(String.valueOf(entity.getHouseFullName()+" "+entity.getRoomNames()));
			}else{
				mTVPropertyName.setText(String.valueOf(entity.getHouseFullName()));
			}
		}


		// The start and end values are turned into Date objects and joined as
		// "yyyy/MM/dd-yyyy/MM/dd".
		String leaseTermStr = DateUtils.formatDate(new Date(entity.getStartDate()), "yyyy/MM/dd") + "-"
				+ DateUtils.formatDate(new Date(entity.getEndDate()), "yyyy/MM/dd");
		mTVLeaseTerm.setText(String.valueOf(leaseTermStr));
		// The amounts are concatenated directly with the month-rent and deposit labels from string
		// resources.
		mTVRent.setText(String.valueOf(entity.getRentAmount() + getString(R.string.month_rent)));
		mTVDeposit.setText(String.valueOf(entity.getDepositAmount() + getString(R.string.deposit)));
		mTVContractState.setText(StatusMapper.getProcessStateText(entity.getStatus()));
		mTVContractState.setTextColor(StatusMapper.getProcessStateColor(entity.getStatus()));
		
		// Attachments whose file type is "0" are left out of the list. haveAnnex becomes true as
		// soon as any attachment is kept. It decides both the annex divider and, for an active
		// contract, the email row.
		boolean haveAnnex = false;
		List<ContractDetailsEnclosureEntity> enclosureList = entity.getAttachmentList().rows;
		List<ContractDetailsEnclosureEntity> validAnnexList = new ArrayList<>();
		for (ContractDetailsEnclosureEntity eachEntity : enclosureList) {
			if (!"0".equals(eachEntity.getFileType())) {
				validAnnexList.add(eachEntity);
				haveAnnex = true;
			}
		}
		enclosureAdapter.setData(validAnnexList);
		mViewLineAnnex.setVisibility(validAnnexList.isEmpty() ? View.GONE : View.VISIBLE);

		
		// The layout has three mutually exclusive states: pending, active, and any other status.
		// Only the active state shows the action buttons and, when there are attachments, the
		// email row. The last state swaps the rent-information block for the rent block.
		if (StatusMapper.isPendingStatus(entity.getStatus())) {
			mLLRent.setVisibility(View.GONE);
			mLLRentInformation.setVisibility(View.VISIBLE);
			mLLGeographicalPosition.setVisibility(View.VISIBLE);
			mLlRoomRent.setVisibility(View.GONE);
			mLlRoomDeposit.setVisibility(View.GONE);
			mLLButtonsContainer.setVisibility(View.GONE);
			llSendEmail.setVisibility(View.GONE);

			// The tenant line is the contract name, a space and the contract number. It is the
			// number alone when the name is empty.
			String tenantInfo = contractNum;
			if(!TextUtils.isEmpty(contractName)){
				tenantInfo = contractName +" "+contractNum;
			}
			mTVTenantInformation.setText(tenantInfo);
			if(entity.getBuildAddr() != null){
				mTVGeographicalPosition.setText(String.valueOf(entity.getBuildAddr()));
			}

		} else if (StatusMapper.isActiveStatus(entity.getStatus())) {
			mLLRent.setVisibility(View.GONE);
			mLLRentInformation.setVisibility(View.VISIBLE);
			mLLGeographicalPosition.setVisibility(View.VISIBLE);
			mLLButtonsContainer.setVisibility(View.VISIBLE);
			llSendEmail.setVisibility(haveAnnex ? View.VISIBLE : View.GONE);

			// isSendMail equal to 1 selects the resend label and the blue style. onEmailSent
			// applies the same style after a successful send.
			if(1 == entity.isSendMail){
				tvSendEmail.setText("重新发送");
				tvSendEmail.setTextColor(getResources().getColor(R.color.white));
				tvSendEmail.setBackgroundResource(R.drawable.shape_btn_2988f3);
			}else{
				tvSendEmail.setText("立即发送");
				tvSendEmail.setTextColor(getResources().getColor(R.color.color_247ac1));
				tvSendEmail.setBackgroundResource(R.drawable.shape_btn_white);
			}

			String tenantInfo = contractNum;
			if(!TextUtils.isEmpty(contractName)){
				tenantInfo = contractName +" "+contractNum;
			}
			mTVTenantInformation.setText(tenantInfo);
			if(entity.getBuildAddr() != null){
				mTVGeographicalPosition.setText(String.valueOf(entity.getBuildAddr()));
			}
		} else {
			mLLRent.setVisibility(View.VISIBLE);
			mLLRentInformation.setVisibility(View.GONE);
			mLLGeographicalPosition.setVisibility(View.GONE);
			mLLButtonsContainer.setVisibility(View.GONE);
			llSendEmail.setVisibility(View.GONE);
			// The reason code is shown through the "1001005" dictionary loaded in loadData.
			// Check-out type "01" and "02" each have their own label, and any other value gets the
			// third label.
			mTVRentDate.setText(DateUtils.formatDate(new Date(entity.getCancelDate()), "yyyy/MM/dd"));
			String code = entity.getReason();
			mTVRentReason.setText(dictPresenter.getNameByCode("1001005", code));
			String checkOutType = entity.getCheckOutType();
			if("01".equals(checkOutType)){
				mTVRentType.setText(getString(R.string.early_lease));
			}else if("02".equals(checkOutType)){
				mTVRentType.setText(getString(R.string.due_back_rent));
			}else{
				mTVRentType.setText(getString(R.string.out_of_contract));
			}
		}
	}

	// 校验是否已经申请过变更
	@Override
	public void showRequestExists(CheckRequestIsExistEntity Entity) {
		// A null entity does nothing. An id that is invalid or 0 means no request exists yet, so
		// applyType picks ApplyRentActivity (0) or ApplyForrentActivity (1), each given the
		// presenter's contract details. Otherwise an existing request opens its detail screen only
		// when its change type matches the chosen action: "01" for 0 and "02" for 1. A mismatch
		// shows a toast instead.
		checkRequestEntity = Entity;
		if (Entity != null){
			Log.e("checkRe","=====>"+Entity.getId());
			if(!StringUtils2.isValid(Entity.getId()) || Entity.getId() == 0){
				if(applyType == 0){
					Intent intent = new Intent(context, ApplyRentActivity.class);
					intent.putExtra("extra_contract_details", contractDetailsPresenter.getContractDetails());
					startActivity(intent);
				}else{
					Intent intent = new Intent(context, ApplyForrentActivity.class);
					intent.putExtra("extra_contract_details", contractDetailsPresenter.getContractDetails());
					startActivity(intent);

				}
			}else{
				if(applyType == 0){
					if("01".equals(Entity.getChangeType())){
						openLeaseDetail(Entity.getChangeType(),Entity.getId());
					}else{
						Log.e("toastStr","toastStr==>"+dictPresenter.getNameByCode("1001001", Entity.getChangeType()));
						ToastUtils.showShort("已经申请续租，无法再申请变更！");
					}
				}else{
					if("02".equals(Entity.getChangeType())){
						openLeaseDetail(Entity.getChangeType(),Entity.getId());
					}else{
						Log.e("toastStr","toastStr==>"+dictPresenter.getNameByCode("1001001", Entity.getChangeType()));
						ToastUtils.showShort("已经申请退租，无法再申请变更！");
					}

				}
			}
		}
	}

	// 跳转至变更详情页面
	public void openLeaseDetail(String changeType,long id){
		// The change type and the request id are passed under the keys "changeType" and "id".
		Intent intent = new Intent(this, LeaseDetailActivity.class);
		intent.putExtra("changeType", changeType);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	/**
	 * This callback also covers a failed email send, which is why it dismisses the email dialog
	 * before handling the error.
	 */
	@Override
	public void onFail(String method, String message) {
		if (emailDialog != null) {
			emailDialog.dismiss();
		}
		handleApiError(method, message);
	}

	@Override
	public void onCancelFail(String method, String message) {
		if (loadingLayout == null) return;
		handleApiError(method, message);
	}

	@Override
	public void onEmailSent(String message, String email) {
		if(emailDialog != null){
			emailDialog.dismiss();
		}
		showToast(message);
		AppApplication.userData.setEmail(email);
		tvSendEmail.setText("重新发送");
		tvSendEmail.setTextColor(getResources().getColor(R.color.white));
		tvSendEmail.setBackgroundResource(R.drawable.shape_btn_2988f3);
	}

	/**
	 * The result arrives later, in onEmailSent or onFail.
	 */
	private void sendEmail(String email) {
		contractDetailsPresenter.sendContractEmail(TAG,contractId,email);
	}
}
