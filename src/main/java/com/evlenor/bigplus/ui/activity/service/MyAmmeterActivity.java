/*
 * Shows a paged list of recharge records, fetched from the queryRechargeList endpoint, in an
 * XRecyclerView. initData builds the list and adapter, setListeners wires refresh and load-more to
 * loadRecords, and initEvents subscribes to AmmeterRefreshEvent on the RxBus so another screen can
 * trigger a reload. loadData is the entry point for reloads: it checks check-in and starts the
 * list's refresh, which resets pageIndex to 1 before loadRecords posts the request. pageIndex is
 * the state shared by the listener and the HTTP callback, and the callback uses it to decide
 * between replacing and appending.
 */
package com.evlenor.bigplus.ui.activity.service;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.AmmeterRechargeAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.AmmeterRechargeEntity;
import com.evlenor.bigplus.event.service.AmmeterRefreshEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyAmmeterActivity extends BaseActivity {


    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    /**
     * RxBus subscription created in initEvents and disposed in onDestroy, so onDestroy relies on
     * initEvents having run.
     */
    private Disposable disposable;
    private AmmeterRechargeAdapter adapter;
    /**
     * Page number sent by loadRecords. It starts at 0 and every refresh sets it to 1, so the first
     * request after a refresh asks for page 1.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ammerter;
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void initData() {
        // Load-more is turned off here, so the list is filled through refreshes; the onLoadMore
        // path below runs only if load-more is enabled.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AmmeterRechargeAdapter(context, 1);
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, adapter));


    }

    @Override
    protected void initEvents() {
        super.initEvents();
        disposable = RxBus.getInstance().toObservable(AmmeterRefreshEvent.class).subscribe(new Consumer<AmmeterRefreshEvent>() {
            @Override
            public void accept(AmmeterRefreshEvent event) throws Exception {
                // The reload runs 800 ms after the event. By then the binding may have cleared the
                // view, which is why the check inside is needed.
                xrecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xrecyclerview != null) {
                            // Scrolling is skipped while the adapter is empty, so position 0 is
                            // only requested when a row exists.
                            if (adapter.getData().size() > 0) {
                                xrecyclerview.getLayoutManager().scrollToPosition(0);
                            }
                            loadData();
                        }
                    }
                }, 800);
            }
        });
    }


    @Override
    protected void setListeners() {
        super.setListeners();
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, and the success callback reads pageIndex == 1 as
                // the signal to replace the data instead of appending.
                pageIndex = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request. onError steps it back: if page 2 fails,
                // pageIndex returns to 1, so the next load-more asks for page 2 again.
                pageIndex++;
                loadRecords();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    @Override
    protected void loadData() {
        // Reloads only when checkCheckIn passes; otherwise the list stays as it is.
        if (checkCheckIn()) {
            xrecyclerview.refresh();
        }
    }

    private void loadRecords() {
        Map<String, Object> param = new HashMap<>();
        param.put("pagesize", 10);
        param.put("page", pageIndex);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryRechargeList, MyAmmeterActivity.this, param, new HttpCallback<ListResponse<AmmeterRechargeEntity>>() {
            @Override
            public void onSuccess(ListResponse<AmmeterRechargeEntity> result, Call call, Response response) {if (xrecyclerview == null) return;
                List<AmmeterRechargeEntity> remoteList = result.data;
                if (pageIndex == 1) {
                    adapter.updateData(remoteList);
                    xrecyclerview.refreshComplete();
                } else {
                    adapter.addAll(remoteList);
                    // Paging stops once the adapter holds as many items as the server's total. For
                    // example, two pages of 10 against a total of 20 set no-more after page 2;
                    // otherwise the footer is reset for the next load.
                    if (adapter.getItemCount() == result.total) {
                        xrecyclerview.setNoMore(true);
                    } else {
                        xrecyclerview.loadMoreComplete();
                    }
                }
                adapter.notifyDataSetChanged();
                // The content or empty state follows the page just received, not the whole
                // adapter.
                if (remoteList.size() > 0) {
                    loadingLayout.showContent();
                } else {
                    loadingLayout.showEmpty();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (xrecyclerview == null) return;
                // A failed first page only ends the refresh; a failed later page also undoes the
                // increment made in onLoadMore.
                if (pageIndex == 1) {
                    xrecyclerview.refreshComplete();
                } else {
                    pageIndex--;
                    xrecyclerview.loadMoreComplete();
                }
                handleApiError(errorCode, errorMsg);
            }
        });
    }

}
