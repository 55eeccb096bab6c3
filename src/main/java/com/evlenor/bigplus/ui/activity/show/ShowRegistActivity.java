/*
 * Shows an activity's detail screen: a list whose only content is a header web view, filled from
 * channel data, and a sign-up button that opens the H5RegistActivity registration page. initData
 * reads the intent extras and builds the list and header, and initViews attaches the presenter.
 * loadData asks the presenter for either the activity channel (by activityId) or the channel
 * detail (by numeric id), depending on isRegister. The presenter answers through the
 * ChannelOptionView callbacks, which fill the header, wire the share button, switch the loading
 * layout and set the sign-up label. A RefreshEvent on the RxBus triggers a reload, and onDestroy
 * detaches the presenter and disposes that subscription.
 */
package com.evlenor.bigplus.ui.activity.show;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.show.CommentAdapter;
import com.evlenor.bigplus.comment.contract.ChannelOptionView;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.event.RefreshEvent;
import com.evlenor.bigplus.presenter.content.ActivityPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.HeadWebView;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.TitleView;
import com.blankj.utilcode.util.ObjectUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Turns off automatic page-view tracking for this screen; showChannelData sends its own view event
 * through trackViewScreen2 once data arrives.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class ShowRegistActivity extends BaseActivity implements ChannelOptionView {

    @BindView(R.id.detail_recyclerview)
    XRecyclerView detailRecyclerview;
    @BindView(R.id.sign_up_tv)
    TextView signUpTv;


    private CommentAdapter adapter;
    private Disposable loadSubscription;


    private ActivityPresenter presenter;

    /**
     * Stays -1 when the intent has no "id" extra; it is used only when isRegister is false.
     */
    private long longId;
    private String title;
    private String registStatus;
    /**
     * Chooses which presenter load call loadData makes.
     */
    private boolean isRegister;
    private String activityId;
    private String activityUrl;
    private HeadWebView headWebView;
    private String shareType;
    private boolean requiredFieldFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_detail;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        // The title falls back to a fixed label when the extra is missing or empty.
        if (StringUtils2.isEmpty(title)) {
            title = "活动详情";
        }

        longId = getIntent().getLongExtra("id", -1);
        activityId = getIntent().getStringExtra("activityId");
        activityUrl = getIntent().getStringExtra("activityUrl");
        // The default share type applies when the extras lack "shareType"; the value is passed on
        // to ShareDialog when sharing.
        shareType = getIntent().getExtras().getString("shareType", SensorDataHelper.SensorPropertyConstants.SHARE_ACTIVITY.getConstant());
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        // The sign-up button is hidden only when the flag is "0"
        requiredFieldFlag = !ObjectUtils.isNotEmpty(getIntent().getStringExtra("requiredFieldFlag")) || !getIntent().getStringExtra("requiredFieldFlag").equals("0");
        Log.e("activityId", "activityId====>" + activityId);
        titleView.setmCenterDesc(title);
        setTitle(title);

        // Load-more is off, and pull-to-refresh only ends the spinner, so the list never pages.
        detailRecyclerview.setLoadingMoreEnabled(false);
        detailRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; the visible content comes from the header web view
        // added below.
        adapter = new CommentAdapter(context, 2, null);
        detailRecyclerview.setAdapter(adapter);

        headWebView = new HeadWebView(context);
        detailRecyclerview.addHeaderView(headWebView);
        headWebView.initWebView();
        // An absent flag extra also counts as visible.
        signUpTv.setVisibility(requiredFieldFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Every RefreshEvent reloads the whole screen; the subscription is kept so onDestroy can
        // dispose it.
        loadSubscription = RxBus.getInstance().toObservable(RefreshEvent.class).subscribe(new Consumer<RefreshEvent>() {
            @Override
            public void accept(RefreshEvent event) throws Exception {
                loadData();
            }
        });
        detailRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                // Refresh does not reload anything. It only ends the spinner after one second. The
                // field is null-checked because the binding's unbind clears it, possibly before
                // the delayed task runs.
                detailRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XRecyclerView xRecyclerView = detailRecyclerview;
                        if (xRecyclerView != null) {
                            xRecyclerView.refreshComplete();
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void initViews() {
        // The presenter must be attached before loadData or any callback uses it.
        presenter = new ActivityPresenter();
        presenter.attachView(this);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // True shows the loading status view. False does not hide anything; it opens the
        // registration page for activityUrl.
        if (visible) {
            showStatus(R.string.loading_status_view);
        } else {
            Intent intent = new Intent(this, H5RegistActivity.class);
            intent.putExtra("extra_title", "活动报名");
            intent.putExtra("extra_url", activityUrl);
            startActivity(intent);
        }
    }

    @Override
    public void showChannelData(final ChannelDataEntity.ChannelDataBean data) {
        // Null data leaves the error state up, with no header content or share action.
        if (data == null) {
            loadingLayout.showError();
            return;
        }
        SensorDataHelper.INSTANCE.trackViewScreen2(title, ShowRegistActivity.class.getName(), data.getTitle());
        // The header's HTML body is replaced only when the text is non-empty.
        if (!TextUtils.isEmpty(data.getTxt())) {
            headWebView.setHtmlData(data.getTxt());
        }
        headWebView.setTitle(data.getTitle());
        headWebView.setViewTimeVisible(false);
        headWebView.setAnthor(data.getCityName());
        headWebView.setDate(DateUtils.formatDate(data.getReleaseDate()));
        // The share listener is reattached on each data load and captures this load's data.
        titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {
            @Override
            public void onRightViewClick(View view) {
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.showShare(data.getTitle(),
                        data.getDescription(), data.getTypeImg(), NavigationUtils.toApiUrl(data.getUrl()), shareType,
                        new ShareDialog.ShareCallback() {
                            @Override
                            public void onShareSuccess() {
                                // The share reward is requested only for a logged-in user.
                                if (AppApplication.userData != null) {
                                    presenter.shareTaskReward("shareshow", context);
                                }
                            }
                        });
            }
        });
        loadingLayout.showContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // The subscription is null if setListeners never ran.
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
    }


    @SuppressLint("CheckResult")
    @OnClick(R.id.sign_up_tv)
    public void onViewClicked() {
        // The registration page opens only when ensureLogin returns true and isFull is false. It
        // is started for a result with request code 567.
        if (ensureLogin()) {
            if (!isFull) {
                Intent intent = new Intent(ShowRegistActivity.this, H5RegistActivity.class);
                intent.putExtra("extra_title", "活动报名");
                intent.putExtra("extra_url", activityUrl);
                startActivityForResult(intent, 567);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // Every message switches the screen to the fixed empty state and also shows the text as a
        // toast.
        loadingLayout.showEmpty(R.drawable.base_noshow2, "已下架", "春华秋梦一场空，下次请再>..<");
        showToast(msg);
    }

    @Override
    public void showChannelInfo(String code, String message) {
        handleApiCode(code, message, false);
    }

    @Override
    public void setRefreshEnabled(boolean isEnabled) {
        // The flag both blocks sign-up clicks, through isFull, and picks the label. A registStatus
        // of "2" overrides either label and disables the button.
        isFull = isEnabled;
        if (isEnabled) {
            signUpTv.setText(R.string.registration_status_reserve);
        } else {
            signUpTv.setText(R.string.register);
        }
        if ("2".equals(registStatus)) {
            signUpTv.setText(R.string.registration_status_underway);
            signUpTv.setEnabled(false);
        }
    }

    /**
     * This is false by default, so sign-up clicks go through until setRefreshEnabled(true) is
     * called.
     */
    private boolean isFull;

    @Override
    protected void loadData() {
        // The loading view is shown before the requests start; showChannelData or showMessage
        // replaces it.
        loadingLayout.showLoading();
        if (isRegister) {
            presenter.loadActivityChannel(activityId);
        } else {
            presenter.loadChannelDetail(longId);
        }
        // The favorite state is queried by activityId even when the detail was loaded by longId,
        // and only for a logged-in user.
        if (AppApplication.userData != null) {
            presenter.setFavoriteState(activityId, true);
        }
    }


}
