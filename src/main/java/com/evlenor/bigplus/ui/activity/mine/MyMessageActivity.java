/*
 * Lists the user's messages in a paged XRecyclerView, with MyMessagePresenter loading the data and
 * reporting back through the MessageView callbacks. Pulling down calls refreshMessages and
 * presenter.refresh, scrolling to the end calls loadNextPage, and the results arrive in
 * showMessages. Tapping an unread message first asks the presenter to mark it read. showMessage
 * then posts MessageListRefreshEvent, which this activity's own subscriber receives, reloading the
 * list 500 ms later. On destroy it disposes that subscription and posts MessageListClosedEvent.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.mine.adapter.MyMessageAdapter;
import com.evlenor.bigplus.event.mine.MessageListClosedEvent;
import com.evlenor.bigplus.event.mine.MessageListRefreshEvent;
import com.evlenor.bigplus.entity.mine.MyMessageEntity;
import com.evlenor.bigplus.presenter.mine.MyMessagePresenter;
import com.evlenor.bigplus.view.mine.MessageView;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity implements MessageView {
    @BindView(R.id.xrv_my_message)
    protected XRecyclerView mXRecyclerView;

    //适配器
    private MyMessageAdapter messageAdapter;

    //订阅
    private Disposable busSubscription;

    //presenter
    private MyMessagePresenter presenter;

    @Override
    protected void onDestroy() {
        //取消订阅
        busSubscription.dispose();

        // Tells other RxBus subscribers that the message list has closed; this activity does not
        // listen for that event itself.
        RxBus.getInstance().post(new MessageListClosedEvent());
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new MyMessageAdapter(this, 1);
        // Only the display is wrapped for the slide-in animation; the item click listener is still
        // set on messageAdapter itself.
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mXRecyclerView, messageAdapter));

    }

    @Override
    protected void initEvents() {
        super.initEvents();
        //订阅
        busSubscription = RxBus.getInstance().toObservable(MessageListRefreshEvent.class).subscribe(new Consumer<MessageListRefreshEvent>() {
            @Override
            public void accept(MessageListRefreshEvent event) throws Exception {
                // The 500 ms delay can outlast the activity, so the posted task rechecks the view
                // field, which unbind sets to null.
                mXRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (mXRecyclerView == null) return;

                        //回滚到顶部
                        if (messageAdapter.getData().size() > 0)
                            mXRecyclerView.getLayoutManager().scrollToPosition(0);
                        // loadData calls mXRecyclerView.refresh, which fires the onRefresh
                        // listener and so runs refreshMessages.
                        loadData();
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
                //refresh data here
                refreshMessages();
            }

            @Override
            public void onLoadMore() {
                //load more data here
                presenter.loadNextPage(TAG);
            }
        });

        //消息项点击事件
        messageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {


                MyMessageEntity messageEntity = (MyMessageEntity) data;
                // Only a message whose isRead is "0" goes to presenter.markMessageRead first, and
                // its success path in showMessage opens the detail. Any other message opens the
                // detail directly.
                if (messageEntity != null &&
                        "0".equals(messageEntity.getIsRead())) {
                    hideLoading();
                    presenter.markMessageRead(TAG, messageEntity);

                } else {
                    openMessageDetail(messageEntity);
                }

            }
        });

        loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retrying from the empty view goes through the same refresh path as pulling down.
                mXRecyclerView.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void loadData() {
        mXRecyclerView.refresh();

    }


    @Override
    protected void initViews() {
        // The presenter is created here and used by the loading listener, the item click handler
        // and refreshMessages.
        presenter = new MyMessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }


    /**
     * 显示消息
     */
    @Override
    public void showMessages(List<MyMessageEntity> messages, boolean hasMore, boolean isNeedClear) {

        // Callbacks can arrive after the bindings are cleared, when mXRecyclerView is null; they
        // return early then.
        if (mXRecyclerView == null) return;

        // A result with zero messages shows the empty view; any other result shows the list.
        if (messages.size() == 0) {
            loadingLayout.showEmptyView(R.drawable.ic_no_data, "无消息", "悦居和你还不是太熟，好害羞-o-");
        } else {
            loadingLayout.showContent();
        }

        // isNeedClear marks a refresh result, so the pull-down header is closed only in that case.
        if (isNeedClear) {
            mXRecyclerView.refreshComplete();
        }

        // When hasMore is false, noMore stops further load-more calls; otherwise it is reset and
        // the load-more footer is finished.
        if (!hasMore) {
            mXRecyclerView.setNoMore(true);
        } else {
            mXRecyclerView.setNoMore(false);
            mXRecyclerView.loadMoreComplete();
        }
        //填充数据
        messageAdapter.setData(messages);

    }


    /**
     * 请求成功后刷新列表并打开消息详情
     */
    @Override
    public void showMessage(MyMessageEntity messageEntity) {
        if (mXRecyclerView == null) return;
        showEmpty();
        //刷新数据
        RxBus.getInstance().post(new MessageListRefreshEvent());
        // The list reload comes from the event posted above, while the detail screen opens right
        // away with the same entity.
        openMessageDetail(messageEntity);
    }

    @Override
    public void onMessageFail(String code, String msg) {
        if (mXRecyclerView == null) return;
        showEmpty();
        // Marking the message failed, so the detail is not opened and the error goes to the shared
        // API error handler.
        handleApiError(code, msg);
    }

    @Override
    public void onLoadFail(String code, String msg) {
        // A failure can come from a refresh or from a next-page load, so both refreshComplete and
        // loadMoreComplete are called.
        if (mXRecyclerView != null) {
            // A failure can come from either a refresh or a next-page load, so both indicators are
            // finished.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            handleApiError(code, msg);

        }
    }

    //刷新消息
    private void refreshMessages() {
        // Without a login, only refreshComplete is called and no request is made.
        if (ensureLogin()) {
            loadingLayout.showContent();
            presenter.refresh(TAG);

        } else {
            // Finishing the refresh here keeps the pull-down header from spinning when no request
            // is sent.
            mXRecyclerView.refreshComplete();
        }
    }

    //访问消息详情
    private void openMessageDetail(MyMessageEntity messageEntity) {
        Intent intent = new Intent(context, MyMessageDetailActivity.class);
        // The id is passed as a string extra, so an id of 42 arrives as "42" under
        // "extra_mymessage_id".
        intent.putExtra("extra_mymessage_id", Long.toString(messageEntity.getId()));
        startActivity(intent);
    }
}
