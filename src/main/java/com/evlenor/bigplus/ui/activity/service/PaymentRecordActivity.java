/*
 * Shows payment records in a pull-to-refresh, load-more list, and lets the user evaluate a
 * payment, open or issue its invoice, and open a receipt's details. A pull, loadData (used by
 * PaymentRefreshEvent) and onResume all reach requestRecords, which asks FlexValuesPresenter for
 * values. The TaskView callback onTaskDone asks PaymentRecordPresenter to refresh, and records
 * come back to showPaymentRecords. Load-more goes straight to PaymentRecordPresenter.loadNextPage.
 * Adapter row actions call that presenter for evaluation ids and invoice info, and the result
 * callbacks open the matching screens.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.PaymentRecordAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.view.InvoiceView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.mine.EvaluationIdEntity;
import com.evlenor.bigplus.entity.mine.EvaluationListEntity;
import com.evlenor.bigplus.entity.service.InvoiceInfoEntity;
import com.evlenor.bigplus.entity.service.PaymentRecordEntity;
import com.evlenor.bigplus.event.refresh.PaymentRefreshEvent;
import com.evlenor.bigplus.presenter.PaymentRecordPresenter;
import com.evlenor.bigplus.mvp.invoice.detail.InvoiceDetailsActivity;
import com.evlenor.bigplus.mvp.invoice.info.InvoiceInfoActivity;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.activity.mine.EvaluationActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.weiget.TipDialog;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 缴费记录界面
 */
public class PaymentRecordActivity extends BaseActivity implements InvoiceView, TaskView{

    @BindView(R.id.xrv_receipt_record)
    protected XRecyclerView mXRecyclerView;

    /**
     * Also handed to the adapter, so rows and this screen share one instance.
     */
    private FlexValuesPresenter presenter;
    private PaymentRecordPresenter receiptPresenter; // 缴费记录和获取发票详情
    private PaymentRecordAdapter adapter;
    /**
     * RxBus subscription for PaymentRefreshEvent, kept so onDestroy can dispose it.
     */
    private Disposable subscription;

    @Override
    protected void initViews() {
        presenter = new FlexValuesPresenter(this);
        receiptPresenter = new PaymentRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_record;
    }

    @Override
    protected void initData() {
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new PaymentRecordAdapter(context, 1, presenter);
        // The list gets the wrapper returned by applySlideInAnimation, while adapter keeps the
        // reference used for listeners, getData and setData.
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, adapter));

        adapter.setListener(new PaymentRecordAdapter.PaymentActionListener() {
            // 评价
            @Override
            public void onReceiptCode(String receiptCode) {
                // The result arrives in showEvaluationId, or in onFail on error.
                receiptPresenter.loadEvaluation(receiptCode);
            }

            // 处理失败事件
            @Override
            public void onFailReason(String reason) {
                TipDialog.create(context).showTip(reason);
            }

            // 查看发票
            @Override
            public void onLookInvoice(long id) {
                InvoiceDetailsActivity.Launcher.start(PaymentRecordActivity.this, id);
            }

            // 开票，查看发票信息
            @Override
            public void onOpenInvoice(long id) {
                // Both outcomes, showInvoiceInfo and onInvoiceFail, call showEmpty before acting.
                showLoading();
                receiptPresenter.loadInvoiceInfo(TAG, id);
            }
        });
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        subscription = RxBus.getInstance().toObservable(PaymentRefreshEvent.class).subscribe(new Consumer<PaymentRefreshEvent>() {
            @Override
            public void accept(PaymentRefreshEvent event) throws Exception {
                // The reload runs 800 ms later, so by then the activity may have been destroyed
                // and its views unbound.
                mXRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Butter Knife's unbind sets mXRecyclerView to null, so this check stops a
                        // delayed run after teardown.
                        if (mXRecyclerView != null) {
                            // 小于1个不需要滚动
                            if (adapter.getData().size() > 0) {
                                // 聚焦第一个
                                mXRecyclerView.getLayoutManager().scrollToPosition(0);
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

        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // loadData calls the list's refresh(), which comes back through this callback, so
                // every full reload passes the check in requestRecords.
                requestRecords();
            }

            @Override
            public void onLoadMore() {
                // Further pages come from PaymentRecordPresenter directly and skip the
                // FlexValuesPresenter step.
                receiptPresenter.loadNextPage(TAG);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object obj, int position) {
                PaymentRecordEntity paymentRecordEntity = (PaymentRecordEntity)obj;
                Intent intent = new Intent(context, ReceiptDetailsActivity.class);
                // The key must match the one ReceiptDetailsActivity reads with getLongExtra.
                intent.putExtra("extra_bills_id", paymentRecordEntity.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void loadData() {
        mXRecyclerView.refresh();
    }

    private void requestRecords() {
        // When checkCheckIn fails, no request is made and only the refresh spinner is stopped.
        if (checkCheckIn()) {
            loadingLayout.showNetLayout();
            presenter.loadFlexValues(TAG, "1000010");
        } else {
            mXRecyclerView.refreshComplete();
        }
    }

    @Override
    public void showPaymentRecords(List<PaymentRecordEntity> records, boolean hasMore, boolean isRefresh) {
        // Results that arrive after the views are unbound are dropped.
        if (mXRecyclerView == null) return;
        // An empty list switches the layout to its empty state, but the adapter is still given the
        // empty list below.
        if (records.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showNetLayout();
        }

        if (isRefresh) {
            mXRecyclerView.refreshComplete();
        }

        // loadMoreComplete runs only while more pages remain. Otherwise setNoMore(true) marks the
        // end of the list.
        if (!hasMore) {
            mXRecyclerView.setNoMore(true);
        } else {
            mXRecyclerView.setNoMore(false);
            mXRecyclerView.loadMoreComplete();
        }

        // The adapter data is set to records as delivered. Whether that is one page or all pages
        // so far depends on the presenter.
        adapter.setData(records);
    }

    @Override
    public void showEvaluationId(EvaluationIdEntity entity) {
        showEmpty();
        EvaluationListEntity evaluationListEntity = new EvaluationListEntity();
        evaluationListEntity.setType(Integer.parseInt("1005464"));
        // objectId is set only when present, and it must be a decimal integer string for parseInt.
        // The type is a fixed code.
        if(entity.getObjectId() != null) {
            evaluationListEntity.setObjectId(Integer.parseInt(entity.getObjectId()));
        }
        evaluationListEntity.setFromPage("fromOut");
        final Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("EvaluationListEntity", evaluationListEntity);
        context.startActivity(intent);
    }
    @Override
    public void onFail(String code, String message) {
        showEmpty();
        handleApiCode(code, message, false);
    }


    @Override
    public void showInvoiceInfo(InvoiceInfoEntity invoiceInfo) { // 显示发票详情
        showEmpty();
        InvoiceInfoActivity.Companion.start(this, invoiceInfo);
    }

    @Override
    public void onInvoiceFail(String code, String message) {
        showEmpty();
        handleApiCode(code, message, false);
    }

    @Override
    public void onTaskDone() { // 刷新列表
        // A completed task after teardown is ignored. Otherwise the presenter reloads the records.
        if (mXRecyclerView == null) {
            return;
        }
        receiptPresenter.refresh(TAG);
    }

    @Override
    public void onTaskFail(String code, String message) {
        if (mXRecyclerView != null) {
            // Both indicators are stopped, since the failure may come from a refresh or a
            // load-more.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, message);
        }
    }

    @Override
    public void onSubmitFail(String code, String message) {
        if (mXRecyclerView != null) {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus from delivering events to this finished activity, and with them
        // the delayed reloads.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records reload on every return to the screen, for example after the evaluation or
        // invoice screens opened from here.
        requestRecords();
    }

}
