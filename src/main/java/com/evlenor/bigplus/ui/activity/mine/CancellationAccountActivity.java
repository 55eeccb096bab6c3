/*
 * Lets the user choose an optional reason and delete their account. FlexValuesPresenter loads the
 * reason list under a fixed key and reports back through TaskView: onTaskDone fills the adapter
 * and onTaskFail stops refreshing. Tapping a reason toggles a single selection. The submit button
 * opens a confirmation dialog whose confirm action calls submitCancellation. On success that call
 * clears stored login data and user state, posts logout, app and tab-switch events on RxBus, and
 * returns to MainActivity.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.mine.adapter.FlexValuesAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event.account.LogoutEvent;
import com.evlenor.bigplus.event2.AppEvents;
import com.evlenor.bigplus.event2.SwitchTabEvent;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CancellationAccountActivity extends BaseActivity implements TaskView,BaseRecyclerAdapter.OnItemClickListener{

    private FlexValuesAdapter adapter;
    private FlexValuesPresenter presenter;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Replaced by the presenter's list in onTaskDone; it is not otherwise read.
     */
    List<FlexValuesEntity> reasonList = new ArrayList<>();
    /**
     * Alias for this, used to finish the screen from the HTTP success callback.
     */
    Activity activity = this;
    /**
     * The last tapped reason. It is sent only while its isChecked flag is still true.
     */
    FlexValuesEntity selectedReason;
    CommonDialog cancelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // Disables the layout's loading mode; onTaskDone later calls showContent.
        loadingLayout.setLoadingEnabled(false);
        adapter = new FlexValuesAdapter(this, 1);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mRecyclerView, adapter));
        // The refresh-time key is a fixed string shared through preferences.
        mRecyclerView.setRefreshTimeShareperferenceKey("BankcardActivity");
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new FlexValuesPresenter(this);
        // The key here must match the one in onTaskDone's getEntities call, or the loaded list is
        // never found.
        presenter.loadFlexValues(TAG, "1000172");
    }

    /**
     * On failure only the refresh indicator stops; the list and layout stay as they were.
     */
    @Override
    public void onTaskFail(String code, String msg) {
        mRecyclerView.refreshComplete();
    }

    /**
     * Single-choice toggle. The tapped entry flips and every other entry is unchecked. If A is
     * checked, tapping A leaves nothing checked, while tapping B checks B and unchecks A. Matching
     * uses FlexValuesEntity.equals.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {

        selectedReason = (FlexValuesEntity)item;
        List<FlexValuesEntity> list = adapter.getData();

        for(FlexValuesEntity entity : list) {
            if(selectedReason.equals(entity)) {
                if(entity.isChecked) {
                    entity.isChecked = false;
                }else {
                    entity.isChecked = true;
                }
            }else {
                entity.isChecked = false;
            }
        }
        // The same list, now modified, is passed back so the adapter redraws the new check states.
        adapter.setData(list);
    }

    @Override
    public void onTaskDone() {
        // A null or empty list leaves the layout, refresh state and adapter unchanged.
        reasonList = presenter.getEntities("1000172");
        if (reasonList != null && reasonList.size() > 0) {
            if (reasonList.size() != 0) {
                loadingLayout.showContent();
            }
            mRecyclerView.refreshComplete();
            adapter.updateData(reasonList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The reason is an empty string when nothing was tapped or the last tap unchecked the entry.
     */
    private void submitCancellation() {
        String cancelReason = "";
        if(selectedReason != null && selectedReason.isChecked) {
            cancelReason = selectedReason.name;
        }

        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("cancelReason", cancelReason);

        HttpClient.post(ApiUrls.getHost() + "/crm/app/pub/cancellation", TAG
                , params, new HttpCallback<BaseResponse<Object>>() {
                    @Override
                    public void onError(String code, String msg) {
                        // Any error gives the same failure toast; code and msg are not shown.
                        ToastUtils.showShort("注销失败");
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> response, Call call, Response response2) {
                        hideLoading();
                        ToastUtils.showShort("注销成功");
                        // The info_complete flag is written after SpUtils.clear, so it survives
                        // the clear.
                        SpUtils.clearLoginData();
                        SpUtils.clear();
                        AppApplication.userData = null;
                        SensorsDataAPI.sharedInstance().logout();
                        RxBus.getInstance().post(new LogoutEvent());
                        RxBus.getInstance().post(new AppEvents());
                        SpUtils.putBoolean("info_complete", false);
                        RxBus.getInstance().post(new SwitchTabEvent(3));
                        Intent intent = new Intent(CancellationAccountActivity.this, MainActivity.class);
                        //设置intent的flags标志
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        activity.finish();
                    }
                });
    }

    /**
     * Each click logs an analytics event and builds a new dialog. Confirm submits the cancellation
     * and cancel only dismisses the dialog.
     */
    @OnClick(R.id.btn_register)
    public void onViewClicked() {

        SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "账号注销提交", "账号注销提交");

        cancelDialog = new CommonDialog(context);

        cancelDialog.showWithoutSubTitle("注销确认", "请您注意，点击确认后，账号将永久 注销，无法恢复哦~", "取消", "确定",
                true, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CancellationAccountActivity.this.submitCancellation();
                    }

                    @Override
                    public void cancel() {
                        CancellationAccountActivity.this.cancelDialog.dismiss();
                    }
                });
    }
}
