/*
 * Shows one article as a web-view header with a paged comment list below it, plus a bottom bar for
 * liking, commenting and replying. loadData records a view and, on success, asks the presenter for
 * the article by activity or by id. showChannelData then fills the header, counters and share
 * button, and 500 ms later requests comment page 1. Presenter callbacks such as showCommentList,
 * showCommentError, onCommentSuccess and onLikeSuccess share the page, isRefresh, commentCount and
 * likeCount fields. Replies go straight through CommentApi using the replyIndex and replyToId that
 * onReplyClick stores, and RxBus CommentActionEvents update single comments in place.
 */
package com.evlenor.bigplus.ui.activity.show;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.show.CommentAdapter;
import com.evlenor.bigplus.api.CommentApi;
import com.evlenor.bigplus.comment.contract.ChannelCommentView;
import com.evlenor.bigplus.tracking.CommentActionEvent;
import com.evlenor.bigplus.tracking.ContentCountEvent;
import com.evlenor.bigplus.event.share.ShareSuccessEvent;
import com.evlenor.bigplus.presenter.content.ContentPresenter;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.entity.show.CommentEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.EmojiLengthFilter;
import com.evlenor.bigplus.utils.HomePlusException;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.CountdownDialog;
import com.evlenor.bigplus.weiget.HeadWebView;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.KeyboardVisibilityObserver;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * describe:详情
 */
@SensorsDataIgnoreTrackAppViewScreen
public class ShowDetailActivity extends BaseActivity implements ChannelCommentView, CommentAdapter.OnCommentActionListener {


    /**
     * These view fields are assigned by ShowDetailActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.detail_recycler_view)
    XRecyclerView detailRecyclerView;
    @BindView(R.id.comment_tops_tv)
    TextView commentTopsTv;
    @BindView(R.id.comment_comments_tv)
    TextView commentCommentsTv;
    @BindView(R.id.comment_edit_et)
    EditText commentEditEt;
    @BindView(R.id.show_bottom_rl)
    RelativeLayout showBottomRl;

    private String title;
    private long articleId;
    private boolean fromRegister;
    /**
     * Chooses how showCommentList notifies the adapter: true gives a ranged change from position
     * 2, false a full notifyDataSetChanged. onRefresh, onLoadMore and refreshComments set it.
     */
    private boolean isRefresh = true;
    private String activityId;
    private LinearLayoutManager layoutManager;
    private ContentPresenter presenter;
    private String shareType;
    /**
     * The 1-based comment page last requested. Page 1 replaces the list and any other page appends
     * to it, and showCommentError steps it back after a failed load-more.
     */
    private int page;
    /**
     * scrollTarget and scrollPending are written only by scrollToPosition when the target lies
     * below the visible items, and ScrollPositionListener consumes them once.
     */
    private int scrollTarget;
    private boolean scrollPending;
    /**
     * True once the article is liked, either from the channel data or after onLikeSuccess; the
     * like button then shows a toast instead of sending another request.
     */
    private boolean isUpped;
    /**
     * Local counters for the bottom bar. They are seeded from the channel data and then
     * incremented on success without being fetched again.
     */
    private long commentCount, likeCount;
    /**
     * Reply state set by onReplyClick. isReplying is cleared when the keyboard hides, so an
     * abandoned reply makes the next send a plain comment.
     */
    private boolean isReplying;
    private long replyToId;
    /**
     * Adapter position of the comment being replied to; fetchReplies and onRepliesLoaded read the
     * comment back from this index.
     */
    private int replyIndex;
    /**
     * Stays empty until channel data arrives, and is passed to every trackViewArticle call.
     */
    private String cityName = "";

    private CommentAdapter commentAdapter;
    private HeadWebView headView;

    // Finishes a scroll to a position that was not yet laid out when it was requested.
    private class ScrollPositionListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The flag is cleared before scrolling so the onScrolled callbacks caused by
            // smoothScrollBy do not repeat the correction.
            if (scrollPending) {
                scrollPending = false;
                // Turns the adapter position into a child index, for example target 5 with first
                // visible 3 gives child 2. That child's top is the distance that brings it to the
                // top, and the range check skips positions that are not laid out.
                int offset = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < detailRecyclerView.getChildCount()) {
                    int distance = detailRecyclerView.getChildAt(offset).getTop();
                    detailRecyclerView.smoothScrollBy(0, distance);
                }
            }
        }
    }


    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        if (StringUtils2.isEmpty(title))
            title = "内容详情";
        // articleId is -1 when the intent carries no "id" extra.
        articleId = getIntent().getLongExtra("id", -1);
        Log.e("id", "id===>" + articleId);
        activityId = getIntent().getStringExtra("activityId");
        // Falls back to the article share type when no "shareType" extra is given.
        shareType = getIntent().getExtras().getString("shareType", SensorDataHelper.SensorPropertyConstants.SHARE_ARTICLE.getConstant());
        fromRegister = getIntent().getBooleanExtra("isRegister", false);
        titleView.setmCenterDesc(title);
        setTitle(title);
        detailRecyclerView.setLoadingMoreEnabled(true);
        layoutManager = new LinearLayoutManager(context);
        detailRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets 2 and the recycler gets setHeadCount(2), matching the position 2 that
        // the list notifications and scrollToPosition(2) start at.
        commentAdapter = new CommentAdapter(context, 2, this);
        detailRecyclerView.setAdapter(commentAdapter);
        detailRecyclerView.setHeadCount(2);
        headView = new HeadWebView(context);
        detailRecyclerView.addHeaderView(headView);
        // Comment input passes through EmojiLengthFilter and is capped at 200 characters.
        commentEditEt.setFilters(new InputFilter[]{new EmojiLengthFilter(), new InputFilter.LengthFilter(200)});
        hideKeyboardOnTouch = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_detail;
    }

    @Override
    public void showCommentList(List<CommentEntity> commentEntities, int totalCount) {
        // The header's empty-comment state depends only on the server total, not on the rows in
        // this page.
        if (totalCount != 0) {
            headView.showContentOrEmpty(true);
        } else {
            headView.showContentOrEmpty(false);
        }

        // On page 1 the removal is notified for the old data size before updateData swaps in the
        // new rows.
        if (page == 1) {
            commentAdapter.notifyItemRangeRemoved(2, commentAdapter.getData().size());
            commentAdapter.updateData(commentEntities);
            detailRecyclerView.refreshComplete();
        } else {
            commentAdapter.addAll(commentEntities);
            detailRecyclerView.loadMoreComplete();
        }

        if (isRefresh) {
            commentAdapter.notifyItemRangeChanged(2, commentAdapter.getData().size());
        } else {
            commentAdapter.notifyDataSetChanged();
        }

        // Load-more is turned off once the adapter count equals the server total. For example,
        // total 25 with 25 items stops paging, while 20 items keeps it on.
        if (commentAdapter.getItemCount() == totalCount) {
            detailRecyclerView.setLoadingMoreEnabled(false);
        } else {
            detailRecyclerView.setLoadingMoreEnabled(true);
        }

        // The bottom bar only appears after the first comment list arrives.
        showBottomRl.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void setListeners() {
        super.setListeners();

        detailRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 with ranged notification.
                isRefresh = true;
                page = 1;
                presenter.loadComments(articleId, page);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // page is advanced before the request, and showCommentError undoes this if the
                // load fails.
                page++;
                presenter.loadComments(articleId, page);
            }
        });
        // While the keyboard is up the like and comment counters are hidden. Hiding it clears the
        // input, restores the default hint and ends reply mode.
        new KeyboardVisibilityObserver(findViewById(R.id.detail_main_cly)).setKeyboardListener(new KeyboardVisibilityObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                commentTopsTv.setVisibility(View.GONE);
                commentCommentsTv.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                commentTopsTv.setVisibility(View.VISIBLE);
                commentCommentsTv.setVisibility(View.VISIBLE);
                commentEditEt.setText("");
                commentEditEt.setHint(R.string.comment_hint);
                isReplying = false;
            }
        });

        detailRecyclerView.addOnScrollListener(new ScrollPositionListener());

        // Bus events carry the comment index in the position and the action in the type. See
        // onCommentActionEvent.
        RxBus.getInstance().toObservable(CommentActionEvent.class).subscribe(event -> onCommentActionEvent(event),
                this::handleThrowable,
                () -> {
                },
                this::addDisposable);
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here, so its results come back through the
        // ChannelCommentView methods of this activity until onDestroy detaches it.
        presenter = new ContentPresenter();
        presenter.attachView(this);
    }


    @Override
    public void showCommentError(String error) {
        // refreshComplete runs on every failure. A failed load-more also rolls page back, so if
        // page 3 fails page returns to 2 and the next onLoadMore asks for 3 again.
        detailRecyclerView.refreshComplete();
        if (page > 1) {
            page--;
            detailRecyclerView.loadMoreComplete();
        }
        showToast(error);
    }

    @Override
    protected void onLeftClick() {
        super.onLeftClick();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
    }

    @Override
    public void onCommentSuccess() {
        SensorDataHelper.INSTANCE.trackViewArticle(cityName, title, "评论");
        KeyboardUtils.hideSoftInput(this);
        // The text is read before it is cleared below; only a logged-in user's comment of at least
        // 6 characters completes the comment task.
        if (AppApplication.userData != null && commentEditEt.getText().toString().length() >= 6) {
            presenter.finishTask("commentshow", context);
        }
        // Jumps to the first comment, bumps the local count, then reloads page 1 with a full
        // notifyDataSetChanged.
        scrollToPosition(2);
        commentCount++;
        commentCommentsTv.setText(commentCount + "");
        commentEditEt.setText("");
        refreshComments(false);
    }

    @Override
    public void onLikeSuccess() {
        SensorDataHelper.INSTANCE.trackViewArticle(cityName, title, "点赞");
        // Assumes the left compound drawable of the like view is an AnimationDrawable, because the
        // cast fails otherwise.
        AnimationDrawable animationDrawable = (AnimationDrawable) commentTopsTv.getCompoundDrawables()[0];
        animationDrawable.start();
        isUpped = true;
        likeCount++;
        commentTopsTv.setText(likeCount + "");
        if (AppApplication.userData != null) {
            presenter.finishTask("likeshow", context);
        }
    }

    @Override
    public void showPraiseResult(String msg) {
        showToast(msg);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showChannelData(final ChannelDataEntity.ChannelDataBean channelData) {
        // Without channel data the page shows the error state and no comments are loaded.
        if (channelData == null) {
            loadingLayout.showError();
            return;
        }
        SensorDataHelper.INSTANCE.trackViewScreen2(title, ShowDetailActivity.class.getName(), channelData.getTitle());
        cityName = ObjectUtils.isEmpty(channelData.getCityName()) ? "" : channelData.getCityName();
        SensorDataHelper.INSTANCE.trackViewArticle(cityName, title, "浏览");
        if (!TextUtils.isEmpty(channelData.getTxt())) {
            headView.setHtmlData(channelData.getTxt());
        }
        headView.setTitle(channelData.getTitle());
        headView.setViewTime(channelData.getViews() + "");
        headView.setAnthor(TextUtils.isEmpty(channelData.getCityName()) ? "" : channelData.getCityName());
        headView.setDate(DateUtils.formatDate(channelData.getReleaseDate()));
        commentCount = channelData.getComments();
        likeCount = channelData.getUps();
        commentCommentsTv.setText(commentCount + "");
        commentTopsTv.setText(likeCount + "");
        // setCompoundDrawables uses the drawable's existing bounds, so they are set first. The
        // liked drawable replaces the left icon, and isUpped blocks a second like.
        if (channelData.isUpped()) {
            Drawable drawable = getResources().getDrawable(R.drawable.like_all);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            commentTopsTv.setCompoundDrawables(drawable, null, null, null);
            isUpped = true;
        }


        // The share button is wired only now, because it needs the title, description, image and
        // URL from the channel data. A successful share posts ShareSuccessEvent and, if logged in,
        // completes the share task.
        titleView.setOnRightViewListener(v -> {
            ShareDialog dialog = new ShareDialog(context);
            dialog.showShare(channelData.getTitle(), channelData.getDescription(), channelData.getTypeImg(), NavigationUtils.toApiUrl(channelData.getUrl()), shareType,
                    new ShareDialog.ShareCallback() {
                        @Override
                        public void onShareSuccess() {
                            RxBus.getInstance().post(new ShareSuccessEvent());
                            Log.e("分享成功====242", "242====》");
                            if (AppApplication.userData != null) {
                                presenter.finishTask("shareshow", context);
                            }
                        }
                    });
        });


        loadingLayout.showContent();
        // The first comment page is requested 500 ms after the content is shown, through
        // onDelayedRefresh.
        Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    onDelayedRefresh(aLong);
                });

    }

    @Override
    public void showCountdownDialog(long count) {
        CountdownDialog.create(this).showCountdown(count);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the base class tears down the activity.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.comment_tops_tv, R.id.comment_comments_tv, R.id.comment_send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_tops_tv:
                // Guards against a second like request for the article.
                if (isUpped) {
                    showToast("您已经点过赞了");
                } else {
                    SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.ARTICLE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(), "点赞");
                    presenter.likeContent(articleId);
                }
                break;
            case R.id.comment_comments_tv:
                // Scrolls to the first comment, focuses the input and toggles the soft keyboard so
                // the user can type a top-level comment.
                scrollToPosition(2);
                commentEditEt.setFocusable(true);
                commentEditEt.setFocusableInTouchMode(true);
                commentEditEt.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.ARTICLE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(), "评论");
                break;

            case R.id.comment_send_bt:
                // Sending stops here when checkLogin returns false.
                if (!checkLogin()) return;
                // Text is trimmed, so input of only spaces counts as empty and shows the prompt
                // toast.
                String comment = commentEditEt.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showToast(isReplying ? "请输入您的回复" : "请输入您的评论");
                } else if (this.isReplying) {
                    // After the reply is posted, the first page of up to 2 replies is reloaded for
                    // the comment at replyIndex. A server error in this chain goes to
                    // handleThrowable; any other failure shows a toast.
                    CommentApi.INSTANCE
                            .addComment(NumberUtils.parseLongOr(AppApplication.userData.getId(), 0L), comment, AppApplication.userData.getAlias(), this.replyToId, null, AppApplication.userData.getImage())
                            .flatMap(response -> fetchReplies(response))
                            .doOnSubscribe(disposable -> showReplyLoading(disposable))
                            .doFinally(this::showEmpty)
                            .subscribe(this::onRepliesLoaded,
                                    throwable -> {
                                        if (throwable instanceof HomePlusException) handleThrowable(throwable);
                                        else showToast("回复失败，请稍后重试");
                                    },
                                    () -> showReplySuccess(),
                                    this::addDisposable);
                } else {
                    // Plain comments go through the presenter, whose success arrives in
                    // onCommentSuccess.
                    presenter.submitComment(articleId, comment);
                }
                break;
        }
    }

    private void showReplySuccess() throws Exception {
        SensorDataHelper.INSTANCE.trackViewArticle(cityName, title, "回复");
        showToast("回复成功");
    }

    /**
     * If no comment is found at replyIndex, Observable.empty completes the chain without
     * onRepliesLoaded, and showReplySuccess still runs.
     */
    private ObservableSource<ListResponse<CommentEntity.ReplyEntity>> fetchReplies(BaseResponse response) throws Exception {
        CommentEntity replyToComment = commentAdapter.getItem(this.replyIndex);
        if (replyToComment != null) {
            return CommentApi.INSTANCE.getReplies(replyToComment.id, 1, 2);
        }
        return Observable.empty();
    }

    private void showReplyLoading(Disposable disposable) throws Exception {
        hideLoading();
    }

    /**
     * Replaces the comment's replies and total with page 1 of at most 2 replies, then redraws the
     * whole list.
     */
    private void onRepliesLoaded(ListResponse response) throws Exception {
        CommentEntity replyToComment = commentAdapter.getItem(this.replyIndex);
        if (replyToComment != null) {
            replyToComment.replyList = response.rows;
            replyToComment.replyTotal = response.total;
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Used when the article cannot be shown: the page switches to the empty state and the
        // header shows no comments.
        loadingLayout.showEmpty(R.drawable.ic_logo_grey, "已下架", "春华秋梦一场空，下次请再>..<");
        headView.showContentOrEmpty(false);
        showToast(msg);
    }

    /**
     * Three cases: at or above the first visible item it scrolls directly. Within the visible
     * range it scrolls by the child's top, for example first 0 and index 2 uses child 2. Below the
     * last visible item it scrolls into view and leaves ScrollPositionListener to align it to the
     * top.
     */
    private void scrollToPosition(int index) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (index <= firstItem) {
            detailRecyclerView.scrollToPosition(index);
        } else if (index <= lastItem) {
            int top = detailRecyclerView.getChildAt(index - firstItem).getTop();
            detailRecyclerView.scrollBy(0, top);
        } else {
            detailRecyclerView.scrollToPosition(index);
            scrollPending = true;
            scrollTarget = index;
        }
    }

    /**
     * Always reloads page 1; instant picks the ranged notification path in showCommentList instead
     * of a full redraw.
     */
    private void refreshComments(boolean instant) {
        isRefresh = instant;
        page = 1;
        presenter.loadComments(articleId, page);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLikeClick(CommentEntity entity, TextView view) {
        // On success the entity and this row's text are updated directly, without reloading the
        // list.
        CommentApi.INSTANCE.likeComment(entity.id)
                .subscribe(response -> {
                    AnimationDrawable animationDrawable = (AnimationDrawable) view.getCompoundDrawables()[0];
                    animationDrawable.start();
                    entity.upped = true;
                    entity.ups++;
                    view.setText(entity.ups + "");
                },
                        this::handleThrowable,
                        () -> {
                        },
                        this::addDisposable);

    }

    private void onCommentActionEvent(CommentActionEvent event) throws Exception {
        // The position must be below the data size before the comment at it is read.
        if (commentAdapter.getData().size() > event.getPosition()) {
            // getItem may still return null, which skips the event.
            CommentEntity entity = commentAdapter.getItem(event.getPosition());
            if (entity != null) {
                switch (event.getType()) {
                    // Type 1 reloads up to 2 replies on page 1 for that comment. Errors are
                    // ignored.
                    case 1:
                        CommentApi.INSTANCE.getReplies(entity.id, 1, 2)
                                .subscribe(
                                        replyPage -> updateReplies(entity, replyPage),
                                        throwable -> {
                                        },
                                        () -> {
                                        },
                                        this::addDisposable);
                        break;

                    // Type 0 marks the comment liked locally, without a request.
                    case 0:
                        entity.ups++;
                        entity.upped = true;
                        commentAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // Shows loading, records a view, and only then loads the article; a failure of this first
        // call shows the error state.
        loadingLayout.showLoading();
        CommentApi.INSTANCE.addViews(articleId)
                .subscribe(response -> onActionSuccess(response),
                        throwable -> onLoadError(throwable),
                        () -> {
                        },
                        this::addDisposable);
    }

    private void onActionSuccess(BaseResponse response) throws Exception {
        // Tells other subscribers on the bus about this article's count change before the content
        // loads.
        RxBus.getInstance().post(new ContentCountEvent(2, articleId));
        // Pages opened with isRegister are loaded by activityId, and all others by articleId.
        if (fromRegister) {
            presenter.loadChannelByActivity(activityId);
        } else {
            presenter.loadChannelById(articleId);
        }

    }

    private void onLoadError(Throwable throwable) throws Exception {
        loadingLayout.showError();
    }

    private void updateReplies(CommentEntity entity, ListResponse replyPage) throws Exception {
        entity.replyList = replyPage.rows;
        entity.replyTotal = replyPage.total;
        commentAdapter.notifyDataSetChanged();
    }

    private void onDelayedRefresh(Long aLong) throws Exception {
        // Runs from the timer in showChannelData and skips the reload if no presenter is set.
        if (presenter != null) {
            refreshComments(true);
        }
    }

    @Override
    public void onReplyClick(CommentEntity comment, int position) {
        // Replying needs login. The stored id and position drive the next send, and the hint names
        // the comment's author.
        if (checkLogin()) {
            isReplying = true;
            replyIndex = position;
            replyToId = comment.id;
            commentEditEt.setFocusable(true);
            commentEditEt.setFocusableInTouchMode(true);
            commentEditEt.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(commentEditEt, 0);
            commentEditEt.setText("");
            commentEditEt.setHint("回复@" + comment.userName + "…");
        }
    }
}
