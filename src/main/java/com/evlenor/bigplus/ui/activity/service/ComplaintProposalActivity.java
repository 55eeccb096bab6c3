/*
 * Shows the user's complaints and proposals as a paged, pull-to-refresh list, with title actions
 * to file a new complaint or go back. A refresh first loads two flex-value groups through
 * FlexValuesPresenter. When that task finishes, onTaskDone asks ComplaintListPresenter for the
 * first page, and the result arrives in showComplaints. Item buttons open a reply dialog, whose
 * submission goes back through the complaint presenter, or open the evaluation screen. An RxBus
 * refresh event and a successful reply both restart the same refresh path. Every view callback
 * returns early once mXRecyclerView is null, so results that arrive after the views are unbound
 * change nothing.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.ComplaintProposalAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.view.ComplaintListView;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.entity.mine.EvaluationListEntity;
import com.evlenor.bigplus.entity.service.ComplaintProposalEntity;
import com.evlenor.bigplus.event.service.ComplaintRefreshEvent;
import com.evlenor.bigplus.presenter.ComplaintListPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.activity.mine.EvaluationActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.weiget.FlexValueSelectDialog;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ComplaintProposalActivity extends BaseActivity implements TaskView, ComplaintListView {
    @BindView(R.id.tv_title_center) protected TextView mTVTitleCenter;
    @BindView(R.id.tv_title_right) protected TextView mTVTitleRight;
    @BindView(R.id.recyclerview) protected XRecyclerView mXRecyclerView;

    private Disposable refreshDisposable;
    private ComplaintProposalAdapter proposalAdapter;
    private ComplaintListPresenter complaintPresenter;
    private FlexValuesPresenter flexValuesPresenter;
    private FlexValueSelectDialog inputDialog;

    @Override
    public void onTaskDone() {
        // Runs when the flex-value load started in refreshData completes, so the list request
        // always follows the flex values the adapter and reply dialog rely on.
        if (mXRecyclerView == null) return;
        complaintPresenter.refreshComplaints(TAG);
    }

    private void refreshData() {
        // If checkCheckIn returns false, no request is sent, and refreshComplete stops the pull
        // indicator so it does not keep spinning.
        if (checkCheckIn()) {
            loadingLayout.showContent();
            flexValuesPresenter.loadFlexValues(TAG, "1008932,1008935");
        } else {
            mXRecyclerView.refreshComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_proposal;
    }

    @Override
    protected void loadData() {
        // Triggers the list's own refresh, which calls onRefresh in the loading listener and so
        // runs refreshData, instead of calling the presenters directly.
        mXRecyclerView.refresh();
    }

    @Override
    protected void initData() {
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // flexValuesPresenter must already exist; initViews creates it.
        proposalAdapter = new ComplaintProposalAdapter(context, flexValuesPresenter, 1);
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, proposalAdapter));

        mTVTitleCenter.setText(getString(R.string.memberize_proposal));
        mTVTitleRight.setText(getString(R.string.want_complain));
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // The subscription is kept so onDestroy can dispose it; otherwise the bus would keep
        // calling into a finished activity.
        refreshDisposable = RxBus.getInstance().toObservable(ComplaintRefreshEvent.class).subscribe(new Consumer<ComplaintRefreshEvent>() {
            @Override
            public void accept(ComplaintRefreshEvent event) throws Exception {
                // Reloads after a 500 ms delay. The null check inside is needed because the views
                // may have been unbound during that wait.
                mXRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mXRecyclerView != null) {
                            // Scrolls to the top only when rows exist, then reloads through the
                            // normal refresh path.
                            if (proposalAdapter.getData().size() > 0) {
                                mXRecyclerView.getLayoutManager().scrollToPosition(0);
                            }
                            loadData();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                complaintPresenter.loadNextPage(TAG);
            }
        });

        // proposalAdapter is created in initData, so this method must run after initData or these
        // calls fail on a null adapter.
        proposalAdapter.setActionListener(new ComplaintProposalAdapter.ProposalActionListener() {
            @Override
            public void onPrimaryAction(ComplaintProposalEntity entity, int position) {
                showReplyDialog(entity);
            }

            @Override
            public void onSecondaryAction(ComplaintProposalEntity entity, int position) {
                openEvaluation(entity);
            }
        });

        proposalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object object, int position) {
                ComplaintProposalEntity entity = (ComplaintProposalEntity) object;
                Intent jumpIntent = new Intent(context, ComplaintOrderDetailsActivity.class);
                // The detail screen receives the complaint id under the key extra_order_id.
                jumpIntent.putExtra("extra_order_id", entity.getId());
                startActivity(jumpIntent);
            }
        });
    }

    private void showReplyDialog(final ComplaintProposalEntity entity) {
        (inputDialog = FlexValueSelectDialog.create(context, flexValuesPresenter.getEntities("1008935"))
                .setOnSubmitListener(new FlexValueSelectDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        complaintPresenter.replyComplaint(TAG, entity.getId(), content);
                    }
                }))
                .initViews();
    }

    private void openEvaluation(ComplaintProposalEntity entity) {
        EvaluationListEntity evaluationListEntity = new EvaluationListEntity();
        // The type code is written as a string and parsed at run time, and the entity id is
        // narrowed with an int cast before it is stored as the object id.
        evaluationListEntity.setType(Integer.parseInt("1005466"));
        evaluationListEntity.setObjectId((int) entity.getId());
        evaluationListEntity.setFromPage("fromOut");
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("EvaluationListEntity", evaluationListEntity);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        flexValuesPresenter = new FlexValuesPresenter(this);
        complaintPresenter = new ComplaintListPresenter(this);
    }

    @Override public void showComplaints(List<ComplaintProposalEntity> items, boolean onlyNew, boolean isRefresh) {
        if (mXRecyclerView == null) return;

        // An empty result switches the loading layout to its empty view, a non-empty one back to
        // content.
        if (items.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
        if (isRefresh) {
            mXRecyclerView.refreshComplete();
        }
        // onlyNew decides paging. When it is false, the list is marked as having no more pages, so
        // load-more stops. When it is true, load-more stays enabled and the pending load-more is
        // marked finished.
        if (!onlyNew) {
            mXRecyclerView.setNoMore(true);
        } else {
            mXRecyclerView.setNoMore(false);
            mXRecyclerView.loadMoreComplete();
        }
        // The adapter receives the presenter's list as is. This method never merges pages itself.
        proposalAdapter.setData(items);
    }

    @OnClick({R.id.ib_title_left, R.id.tv_title_right})
    protected void onClick(View v) {
        // Both ids are wired to this method by the view binding.
        switch (v.getId()) {
            case R.id.tv_title_right:
                startActivity(new Intent(context, IWantComplaintActivity.class));
                break;
            case R.id.ib_title_left:
                finish();
                break;
        }
    }

    @Override
    public void onReplySuccess() {
        if (mXRecyclerView == null) return;
        inputDialog.dismiss();
        ToastUtils.showLong(R.string.submit_success);
        // After a successful reply the list jumps to the top and reloads from the first page, so
        // the replied item shows its new state.
        mXRecyclerView.getLayoutManager().scrollToPosition(0);
        loadData();
    }

    @Override
    public void onLoadFail(String code, String msg) {
        if (mXRecyclerView != null) {
            // Both indicators are stopped because the failed request may have been either a
            // refresh or a load-more.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, msg);
        }
    }

    @Override
    public void onFail(String code, String msg) {
        if (mXRecyclerView == null) return;
        // Re-enables the dialog's submit button so the user can resend after a failed reply.
        inputDialog.resetSubmitButton();
        handleApiCode(code, msg, false);
    }

    @Override
    public void onTaskFail(String code, String msg) {
        if (mXRecyclerView != null) {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no bus event can schedule a reload while the activity
        // is being torn down.
        refreshDisposable.dispose();
        super.onDestroy();
    }

}
