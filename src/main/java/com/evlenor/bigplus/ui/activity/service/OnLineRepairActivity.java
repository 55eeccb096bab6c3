/*
 * Shows the user's online repair orders in an XRecyclerView with pull-to-refresh and load-more,
 * and handles three row actions: cancelling an order, uploading pictures with a remark, and
 * opening an evaluation. Two presenters feed it. FlexValuesPresenter is asked first on
 * pull-to-refresh, and RepairListPresenter loads, pages, cancels and accepts remark submissions,
 * with results arriving through the RepairView and TaskView callbacks. The success callbacks for
 * cancel and remark submission scroll to the top and call loadData, which restarts the refresh
 * cycle. A RepairRefreshEvent on the RxBus triggers the same reload after 500 ms, and the right
 * title button opens IWantRepairActivity.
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
import com.evlenor.bigplus.adapter.service.OnLineRepairAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.entity.mine.EvaluationListEntity;
import com.evlenor.bigplus.entity.service.OnLineRepairEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.event.service.RepairRefreshEvent;
import com.evlenor.bigplus.presenter.RepairListPresenter;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigplus.ui.activity.mine.EvaluationActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.contract.view.TaskView;
import com.evlenor.bigplus.view.RepairView;
import com.evlenor.bigplus.weiget.PictureUploadDialog;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OnLineRepairActivity extends BaseActivity implements RepairView, TaskView {

    @BindView(R.id.tv_title_center)
    protected TextView mTVTitleCenter;
    @BindView(R.id.tv_title_right)
    protected TextView mTVTitleRight;
    @BindView(R.id.xrecyclerview)
    protected XRecyclerView mXRecyclerView;


    private OnLineRepairAdapter adapter;
    private Disposable disposable;
    /**
     * Handles the list, paging, cancellation and remark submission; its results come back through
     * the callbacks below.
     */
    private RepairListPresenter repairPresenter;
    /**
     * Created in initViews, before initData passes it into the adapter.
     */
    private FlexValuesPresenter othersPresenter;
    /**
     * Holds the dialog most recently opened by uploadPictures; it stays null until the first one
     * is shown.
     */
    private PictureUploadDialog uploadDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onerline_repair;
    }

    @Override
    protected void initViews() {
        othersPresenter = new FlexValuesPresenter(this);
        repairPresenter = new RepairListPresenter(this);
    }


    @Override
    protected void initEvents() {
        super.initEvents();
        disposable = RxBus.getInstance().toObservable(RepairRefreshEvent.class).subscribe(new Consumer<RepairRefreshEvent>() {
            @Override
            public void accept(RepairRefreshEvent event) throws Exception {
                mXRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view is null after unbind, which can happen during the 500 ms delay.
                        if (mXRecyclerView != null) {
                            if (adapter.getData().size() > 0) {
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
    protected void initData() {
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares othersPresenter. It is created here, so setListeners, which uses it,
        // must run after initData.
        adapter = new OnLineRepairAdapter(context, othersPresenter, 1);
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, adapter));

        mTVTitleCenter.setText(getString(R.string.title_on_line_repair));
        mTVTitleRight.setText(getString(R.string.help));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadRepairs();
            }

            @Override
            public void onLoadMore() {
                repairPresenter.loadNextPage(TAG);
            }
        });
        // Row buttons: the first asks to cancel the order, the second opens picture upload and the
        // third opens the evaluation screen.
        adapter.setListener(new OnLineRepairAdapter.RepairActionListener() {
            @Override
            public void onFirstAction(OnLineRepairEntity entity, int position) {
                confirmDelete(entity);
            }

            @Override
            public void onSecondAction(OnLineRepairEntity entity, int position) {
                uploadPictures(entity);
            }

            @Override
            public void onThirdAction(OnLineRepairEntity entity, int position) {
                openEvaluation(entity);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder vh, Object data, int position) {
                OnLineRepairEntity entity = (OnLineRepairEntity) data;
                Intent intent = new Intent(OnLineRepairActivity.this, RepairOrderDetailsActivity.class);
                intent.putExtra("extra_order_id", entity.getId());
                startActivity(intent);
            }
        });
    }

    private void openEvaluation(OnLineRepairEntity entity) {
        EvaluationListEntity evaluationEntity = new EvaluationListEntity();
        // The type and fromPage marker are fixed values passed as is. The order id is cast to int
        // for setObjectId.
        evaluationEntity.setType(Integer.parseInt("1005465"));
        evaluationEntity.setObjectId((int) entity.getId());
        evaluationEntity.setFromPage("fromOut");
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("EvaluationListEntity", evaluationEntity);
        context.startActivity(intent);
    }

    @Override
    public void showRepairs(List<OnLineRepairEntity> repairsList, boolean hasMore, boolean isRefresh) {

        if (mXRecyclerView != null) {
            // Empty or content state is set on every call, load-more pages included, based on the
            // list passed in.
            if(repairsList.size()==0){
                loadingLayout.showEmpty();
            }else {
                loadingLayout.showContent();
            }
            if (isRefresh) {
                mXRecyclerView.refreshComplete();
            }
            // When hasMore is false, the footer is locked in no-more. When it is true, that flag
            // is cleared and the load-more spinner ends.
            if (!hasMore) {
                mXRecyclerView.setNoMore(true);
            } else {
                mXRecyclerView.setNoMore(false);
                mXRecyclerView.loadMoreComplete();
            }
            // The whole list passed in goes to the adapter through setData.
            adapter.setData(repairsList);
        }
    }

    /**
     * loadRepairs only requests flex values; the repair list itself is refreshed here, and only
     * while the view is still bound.
     */
    @Override
    public void onTaskDone() {
        if (mXRecyclerView == null) return;
        repairPresenter.refresh(TAG);
    }

    @Override
    public void onTaskFail(String code, String message) {
        // Both the refresh header and the load-more footer are ended, since this callback does not
        // say which one was running.
        if (mXRecyclerView != null) {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, message);
        }
    }

    @Override
    public void onRepairFail(String code, String message) {
        // As in onTaskFail, both list states are ended because either a refresh or a load-more may
        // have failed.
        if (mXRecyclerView != null) {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, message);

        }
    }


    @Override
    protected void loadData() {
        // refresh() leads to onRefresh, which runs loadRepairs and its check-in test.
        mXRecyclerView.refresh();
    }

    private void loadRepairs() {
        if (checkCheckIn()) {
            loadingLayout.showContent();
           // Asks for the flex values of the two codes in this string under this screen's TAG.
           othersPresenter.loadFlexValues(TAG, "1008904,1008903");
        } else {
            // When check-in fails, nothing is requested and only refreshComplete is called on the list.
            mXRecyclerView.refreshComplete();
        }
    }


    private void confirmDelete(OnLineRepairEntity entity) {
        // The cancellation is sent only when the user confirms; the cancel button does nothing.
        CommonDialog.create(context).showWithoutSubTitle(getString(R.string.complaints_cancel_hint), "", getString(R.string.cancel), getString(R.string.confirm), false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                repairPresenter.cancelRepair(TAG, entity.getId());
                // hideLoading runs right after the request is issued, not when it completes.
                hideLoading();
            }

            @Override
            public void cancel() {

            }
        });
    }


    private void uploadPictures(OnLineRepairEntity entity) {
        // Kept in a field so onFail and onRemarkSubmitted can reach it. Both return early while no
        // upload dialog has been opened.
        uploadDialog = PictureUploadDialog.create(context, this);
        // A new dialog is built on every tap and replaces any earlier one held in the field.
        uploadDialog.setSubmitListener(new PictureUploadDialog.SubmitListener() {
            @Override
            public void onSubmit(List<UpdatePictureEntity> pictures, String remark) {
                // A null picture list becomes an empty one, so submitRemark always receives a
                // list.
                if (pictures == null) {
                    pictures = new ArrayList<>();
                }
                repairPresenter.submitRemark(TAG, entity.getId(), remark, pictures);
            }
        }).display();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy; a delayed reload that was already posted still checks
        // for an unbound view.
        disposable.dispose();
        super.onDestroy();
    }


    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    protected void onClick(View view) {
        // The back icon closes the screen, and the right title text, labelled with the help
        // string, opens IWantRepairActivity.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(context, IWantRepairActivity.class));
                break;
        }
    }


    @Override
    public void onFail(String code, String message) {
        // If an upload dialog exists, the submit button is re-enabled so the user can try again.
        if (uploadDialog == null) return;
        uploadDialog.resetSubmitButton();
        handleApiCode(code, message,false);
    }

    @Override
    public void onRemarkSubmitted() {
        if (uploadDialog == null) return;
        ToastUtils.showLong(R.string.submit_success);
        // The dialog is hidden before the reload; if the list view has already been unbound, only
        // the dialog is updated.
        uploadDialog.hide();
        if (mXRecyclerView == null) return;
        mXRecyclerView.getLayoutManager().scrollToPosition(0);
        loadData();
    }

    @Override
    public void onSubmitFail(String code, String message) {
        if (mXRecyclerView == null) return;
        // Unlike onFail, this leaves the upload dialog as it is; the screen switches to its empty
        // state and the error is reported.
        showEmpty();
        handleApiCode(code, message,false);
    }

    @Override
    public void onCancelSuccess() {
        if (mXRecyclerView == null) return;
        // The screen shows its empty state first, and the loadData that follows sets content or
        // empty again through showRepairs.
        showEmpty();
        ToastUtils.showLong(R.string.cancel_success);
        mXRecyclerView.getLayoutManager().scrollToPosition(0);
        loadData();
    }
}
