/*
 * Base fragment that inflates a layout, binds views, runs the subclass hooks in a fixed order,
 * loads data at once and calls lazyLoad once when the page first becomes visible. Login checks
 * start LoginActivity with request codes 986 or 988, and onActivityResult reloads data after an
 * 800 ms delay on success. Request errors are shown as a toast, an error or network-error layout,
 * or, for code "0004", a full logout. handlePageData and handleRequestError drive an
 * XRecyclerView's refresh and load-more state using pageNo and pageSize. onDestroyView releases
 * the dialog, database helper, HTTP calls, bindings and Rx subscriptions.
 */
package com.evlenor.bigplus.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.event.account.LogoutEvent;
import com.evlenor.bigplus.event2.AppEvents;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.activity.show.ShowRegistActivity;
import com.evlenor.bigplus.utils.HomePlusException;
import com.evlenor.bigplus.weiget.ScrollableViewHelper;
import com.evlenor.bigpluslib.data.http.exception.HttpException;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.widget.LoadingLayout;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.dialog.LoadingDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment implements CommonView, ScrollableViewHelper.ScrollableProvider {
    protected Context mContext;
    /**
     * Volatile because loadDataDelayed reads it from a background thread while onDestroyView may
     * set it to null on the main thread.
     */
    protected volatile Activity mActivity;
    protected View rootView;
    protected TitleView titleView;
    protected LoadingLayout loadingLayout;
    private Unbinder unbinder;
    /**
     * Set to the class name in onCreateView and used both as the log prefix and as a key for
     * HttpClient.cancel.
     */
    public String tag;
    private LoadingDialog loadingDialog;
    /**
     * Created on first use by getDatabaseHelper and released in onDestroyView, so each view
     * lifetime acquires at most one helper.
     */
    private DatabaseHelper databaseHelper = null; //数据库工具类

    /**
     * Set only at the end of onCreateView, so setUserVisibleHint skips lazyLoad until the view
     * exists.
     */
    protected boolean isViewCreated = false;
    protected boolean isFirstLoad = true; //是否是第一次加载数据
    protected boolean isVisibleToUser = false; //是否已经显示到用户页面

    /**
     * Only read here: handlePageData treats page 1 as a fresh load and clears the list.
     */
    protected int pageNo = 1;
    /**
     * A page returning fewer than pageSize items ends paging; with the default 10, a page of 7
     * items disables load-more.
     */
    protected int pageSize = 10;

    protected abstract int getLayoutId();

    protected abstract void bindViews();

    protected abstract void initViews();

    protected abstract void loadData();

    /**
     * Called on first visibility, on retry clicks and after a successful login, so it may run more
     * than once.
     */
    protected void lazyLoad() {
        // do nothing
    }

    protected void afterViewCreated(View rootView) {
        // do nothing
    }


    protected void initListeners() {
        // do nothing
    }

    /**
     * Decides whether error "0004" opens login with request code 986, which reloads on success or
     * finishes the host on cancel.
     */
    protected boolean shouldLoginForResult() {
        return true;
    }

    /**
     * Does nothing when the layout has no loading_layout; both the error and empty retry buttons
     * rerun loadData and lazyLoad.
     */
    protected void setRetryListeners() {
        if (loadingLayout != null) {
            loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                    lazyLoad();

                }
            });

            loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loadData();
                    lazyLoad();

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: views are bound before initViews, loadData runs before isViewCreated is
        // set, and if the page was already visible lazyLoad runs here with isFirstLoad cleared so
        // setUserVisibleHint won't repeat it.
        mContext = getActivity();
        mActivity = getActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tag = getClass().getName();
        // Either view is null when the layout lacks that id.
        titleView = rootView.findViewById(R.id.title_view);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        bindViews();
        initViews();
        afterViewCreated(rootView);
        setRetryListeners();
        initListeners();
        loadData();
        isViewCreated = true;
        if (isVisibleToUser) {
            isFirstLoad = false;
            lazyLoad();
        }
        Logger.i(tag + "onCreateView()");
        return rootView;
    }

    /**
     * 判断是否已经登录
     * 如果跳转至登录页面，等待登录成功返回之后重新刷新数据
     */
    protected boolean checkLoginForResult() {
        // Uses request code 986: onActivityResult reloads after login, or finishes the host on
        // cancel unless it is MainActivity or ShowRegistActivity.
        if (AppApplication.userData == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("extra_start_login_forresult", true);
            startActivityForResult(intent, 986);
            return false;
        }
        return true;
    }

    /**
     * 判断是否已经登录
     * 如果跳转至登录页面，不刷新页面
     */
    protected boolean checkLogin() {
        // Opens login without a result, so nothing reloads automatically afterwards.
        if (AppApplication.userData == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Uses request code 988, which reloads on success but, unlike 986, never finishes the host on
     * cancel.
     */
    protected boolean checkLoginForResultRetry() {
        if (AppApplication.userData == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("extra_start_login_forresult", true);
            startActivityForResult(intent, 988);
            return false;
        }
        return true;
    }

    /**
     * 登录成功后延时800ms在主线程重新加载数据
     */
    private void loadDataDelayed() {
        // Waits 800 ms off the main thread, then reloads on the UI thread; an interrupt is only
        // printed and the reload still happens.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The field is copied locally because onDestroyView may set it to null between the
                // check and the call.
                Activity activity = mActivity;
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Checked again because the view may have been destroyed during the wait.
                        if (mActivity == null) {
                            return;
                        }
                        loadData();
                        lazyLoad();
                    }
                });
            }
        }).start();
    }

    /**
     * 获取数据库帮助类
     */
    public DatabaseHelper getDatabaseHelper() {
        // Depends on mContext, so it only works between onCreateView and onDestroyView.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 987 is handled too: it reloads on success and finishes the host otherwise.
        if (requestCode == 986) {
            if (resultCode != Activity.RESULT_OK) {
                if (!(mActivity instanceof MainActivity) && !(mActivity instanceof ShowRegistActivity)) {
                    getActivity().finish();
                }
            }else {
                loadDataDelayed();
            }
        } else if (requestCode == 988) {
            if (resultCode == Activity.RESULT_OK) {
                loadDataDelayed();
            }
        } else if (requestCode == 987) {
            if (resultCode == Activity.RESULT_OK) {
                loadDataDelayed();
            } else {
                getActivity().finish();
            }
        }
    }

    public boolean handleErrorCode(String errorCode, String errorMessage) {
        // Defaults isShowLoading to true, so "0000" and "0009" switch the page layout.
        return handleErrorCodeWithLoading(errorCode, errorMessage, true);
    }

    public boolean handleErrorCodeWithLoading(String errorCode, String errorMessage, boolean isShowLoading) {
        // The toast comes first, for every code.
        ToastUtils.showShort(errorMessage);
        switch (errorCode) {
            // "0004" is the only case returning true: it opens login, clears user data, logs out
            // of analytics, clears stored login data and posts logout events.
            case "0004": {
                Intent intent = new Intent(mContext, LoginActivity.class);
                if (shouldLoginForResult()) {
                    intent.putExtra("extra_start_login_forresult", true);
                    startActivityForResult(intent, 986);
                } else {
                    startActivity(intent);
                }

                AppApplication.userData = null;
                SensorsDataAPI.sharedInstance().logout();
                SpUtils.clearLoginData();
                RxBus.getInstance().post(new LogoutEvent());
                RxBus.getInstance().post(new AppEvents());
                return true;
            }
            // "0000" shows the error layout and "0009" the network-error layout, only when
            // isShowLoading is true; any other code only toasts.
            case "0000":
                if (loadingLayout != null && isShowLoading) {
                    loadingLayout.showErrorLayout();
                }
                break;
            case "0009":
                if (loadingLayout != null && isShowLoading) {
                    loadingLayout.showNetError();
                }
                break;
        }
        return false;
    }

    protected void handleRequestError(XRecyclerView x, Throwable e, boolean isPullToRefresh) {
        if (x == null || e == null) return;
        // UnknownHost and Connect errors map to "0009"; timeouts, HttpException and unknown
        // throwables keep "0000" with a null message; HomePlusException supplies its own code and
        // message.
        String errCode = "0000";
        String reason = null;
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            errCode = "0009";
        } else if (e instanceof SocketTimeoutException || e instanceof HttpException) {
            // 超时或HTTP错误时使用默认错误码
        } else if (e instanceof HomePlusException) {
            HomePlusException exception = (HomePlusException) e;
            errCode = exception.getErrorCode();
            reason = exception.getErrorMessage();
        }
        // Both calls run so whichever spinner was active, refresh or load-more, stops.
        x.refreshComplete();
        x.loadMoreComplete();
        // A pull-to-refresh failure passes false, keeping the current list on screen instead of an
        // error layout.
        handleErrorCodeWithLoading(errCode, reason, !isPullToRefresh);
    }

    protected <T> void handlePageData(XRecyclerView recyclerView, List<T> datas, List<T> newData, BaseRecyclerAdapter<T> adapter, boolean isPullToRefresh) {
        if (recyclerView == null) return;

        // A null page is handled as an empty one.
        if (newData == null) {
            newData = new ArrayList<>();
        }
        // Load-more is re-enabled here because an earlier short page turned it off.
        if (pageNo == 1) {
            datas.clear();
            recyclerView.setLoadingMoreEnabled(true);
        }
        datas.addAll(newData);
        boolean haveMore;
        if (newData.size() >= pageSize) {
            haveMore = true;
        } else {
            haveMore = false;
        }

        // On a non-refresh load the empty layout depends only on this page's size.
        if (!isPullToRefresh) {
            if (newData.size() == 0) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showNetLayout();
            }
        }
        if (isPullToRefresh) {
            recyclerView.refreshComplete();
        }
        // No more data: the footer shows the end and load-more stops until pageNo returns to 1.
        if (!haveMore) {
            recyclerView.setNoMore(true);
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setNoMore(false);
            recyclerView.loadMoreComplete();
        }
        // The adapter receives the accumulated list, not just the new page.
        adapter.setData(datas);
    }

    @Override
    public void onDestroyView() {

        // Runs before mActivity is set to null below.
        KeyboardUtils.hideSoftInput(mActivity);

        // 隐藏正在加载loading
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // 回收DatabaseHelper对象
        if (databaseHelper != null) {
            // Paired with the single acquire in getDatabaseHelper.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

        HttpClient.cancel(this);
        HttpClient.cancel(tag);

        if (unbinder != null) {
            unbinder.unbind();
        }
        mContext = null;
        // Setting this to null cancels a pending loadDataDelayed reload.
        mActivity = null;
        if (null != disposables) {
            // clear() disposes current subscriptions but keeps the composite usable for anything
            // added after the view is recreated.
            disposables.clear();
        }
        Logger.i(tag + "onDestroyView()");
        super.onDestroyView();
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoading() {
        // One dialog per view lifetime: hideLoading only hides it, and onDestroyView dismisses and
        // drops it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(mContext);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showStatus(int status) {
        // The int goes to ToastUtils' resource-id overload.
        ToastUtils.showShort(status);
    }

    @Override
    public void showEmpty() {
        // Only hides the loading dialog; the page layout is left unchanged.
        hideLoading();
    }

    /**
     * Null until the first addDisposable call.
     */
    private CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onPause() {
        // onPause and onResume keep the flag current so a recreated view calls lazyLoad only if it
        // is on screen.
        isVisibleToUser = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isVisibleToUser = true;
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // lazyLoad runs once here; if the hint arrives before the view exists, onCreateView runs
        // it instead.
        if (isVisibleToUser && isFirstLoad && isViewCreated) {
            lazyLoad();
            isFirstLoad = false;
        }
    }

    @Override
    public View getScrollableView() {
        // Null means no scrollable view; subclasses return their list to take part in scrolling.
        return null;
    }
}
