/*
 * Shows the agent's invitations as a paged, pull-to-refresh list, filtered by a type picked from a
 * drop-down popup and by a search text. initData builds the list adapter, and builds the popup
 * from cached flex values. setListeners wires the popup, the search box and the list loading
 * callbacks, and each of them ends in xrecyclerview.refresh(). loadData starts the first load.
 * Every load goes through loadInvites, which posts brokerType, searchText and page and then either
 * replaces or appends rows, so those three fields must be set before refresh is called.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.FlexValuesAdapter;
import com.evlenor.bigplus.adapter.MyInvitesAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.agent.MyInvitesEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的邀请页面
 */
public class MyInvitesActivity extends BaseActivity {

    /**
     * Type filter sent as brokerType on every request. It keeps this initial value until an item
     * in the type popup is picked, which overwrites it with that item's code.
     */
    private String brokerType = "-1";
    @BindView(R.id.container_ll)
    LinearLayout containerLl;
    @BindView(R.id.invites_type)
    TextView invitesType;
    @BindView(R.id.invites_search)
    ClearEditText invitesSearch;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Search filter sent as broker. It is null until a search is submitted, and null again after
     * the box is cleared.
     */
    private String searchText;
    /**
     * Page of the request in flight or last loaded. onRefresh resets it to 1, onLoadMore raises it
     * before loading, and a failed load-more lowers it again.
     */
    private int page;
    private MyInvitesAdapter invitesAdapter;
    private PopupWindow typePopup;
    private FlexValuesAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invites;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Creates the list adapter and the type popup. setListeners attaches listeners to typeAdapter
     * and typePopup, so this has to run before it or those calls hit null.
     */
    @Override
    protected void initData() {
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        invitesAdapter = new MyInvitesAdapter(context, 1);
        // The adapter is wrapped for a slide-in animation, so invitesAdapter is kept on its own
        // for updateData, addAll and notifyDataSetChanged.
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, invitesAdapter));

        // Popup entries come from the local flex value cache, looked up by the super code
        // "1010011". They are shown as returned, with no catch-all entry added.
        List<FlexValuesEntity> flexValuesEntities = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1010011");

        typePopup = new PopupWindow(this);
        typePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = View.inflate(this, R.layout.popup_agent, null);
        RecyclerView typeRecycler = contentView.findViewById(R.id.status_recycler);
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new FlexValuesAdapter(this);
        typeAdapter.updateData(flexValuesEntities);
        typeRecycler.setAdapter(typeAdapter);
        typePopup.setContentView(contentView);
        // Transparent background, so only the inflated popup_agent layout shows below containerLl.
        typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        typePopup.setOutsideTouchable(false);
        typePopup.setFocusable(true);

    }

    /**
     * Fetches one page of 10 invitations using page, brokerType and searchText. Page 1 replaces
     * the adapter data and any later page is appended. Example with total 25: page 1 returns 10
     * items and 10 != 25 keeps load-more on. Page 2 brings the count to 20 and only ends the
     * load-more spinner. Page 3 brings it to 25, and 25 >= 25 sets no-more.
     */
    private void loadInvites() {
        Map<String, Object> params = new HashMap<>();
        params.put("brokerType", brokerType);
        params.put("broker", searchText);
        params.put("page", page);
        // pageSize goes as the string "10", while page goes as an int.
        params.put("pageSize", "10");

        HttpClient.post(ApiUrls.getHost() + ApiUrls.wxBrokerInvites, this,
                params, new HttpCallback<ListResponse<MyInvitesEntity>>() {

                    @Override
                    public void onError(String errCode, String errMsg) {
                        handleApiError(errCode, errMsg);
                        // A failed load-more undoes the page increment. If page 3 fails, page
                        // returns to 2 and the next scroll asks for 3 again. A failed refresh only
                        // stops the refresh indicator.
                        if (page == 1) {
                            xrecyclerview.refreshComplete();
                        } else {
                            page--;
                            xrecyclerview.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<MyInvitesEntity> t, Call call, Response response) {
                        List<MyInvitesEntity> rows = t.rows;
                        // The empty view depends only on the server's total, so a type or search
                        // with no matches shows the empty content instead of the list.
                        if (t.total != 0) {
                            loadingLayout.hideLoading();
                        } else {
                            loadingLayout.showEmpty();
                        }
                        if (page == 1) {
                            invitesAdapter.updateData(rows);
                            xrecyclerview.refreshComplete();
                            // Load-more is switched off when the first page already holds every
                            // row, for example total 7 with 7 items returned.
                            xrecyclerview.setLoadingMoreEnabled(invitesAdapter.getItemCount() != t.total);
                        } else {
                            invitesAdapter.addAll(rows);
                            if (invitesAdapter.getItemCount() >= t.total) {
                                xrecyclerview.setNoMore(true);
                            } else {
                                xrecyclerview.loadMoreComplete();
                            }
                        }
                        invitesAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // The empty state uses the invite illustration and notice text, with an empty third
        // argument.
        loadingLayout.setEmptyContent(R.drawable.bg_empty_invites, getString(R.string.notice_add_invite), "");
        loadingLayout.setEnabled(false);
        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object entity, int position) {
                FlexValuesEntity flexValuesEntity = (FlexValuesEntity) entity;
                // The code is stored before refresh, so the reload sends the new brokerType. The
                // label then shows the type name, and dismissing the popup brings back the down
                // arrow through the dismiss listener.
                brokerType = flexValuesEntity.code;

                xrecyclerview.refresh();
                invitesType.setText(flexValuesEntity.name);
                typePopup.dismiss();
            }
        });
        // Every way the popup closes, by item pick or otherwise, turns the arrow back down.
        // setBounds is needed because setCompoundDrawables draws with the drawable's own bounds.
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable downDrawable = getResources().getDrawable(R.drawable.ic_arrow_down);
                downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                invitesType.setCompoundDrawables(null, null, downDrawable, null);
            }
        });

        // Every reload on this screen goes through these two callbacks, which set page first and
        // then call loadInvites.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadInvites();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadInvites();

            }
        });
        invitesSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. The handler still returns
                // true for every action, so the event is consumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is read only when the search is submitted, so typing alone never
                    // filters. An empty box sends an empty string, not null.
                    searchText = invitesSearch.getText().toString();
                    xrecyclerview.refresh();
                }

                return true;
            }
        });
        invitesSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Clearing resets the filter to null and reloads at once, without waiting for a
                // search action.
                searchText = null;
                xrecyclerview.refresh();
            }
        });
    }

    /**
     * Shows the full-screen loading state, then loads the first page through the same refresh path
     * used by pull-to-refresh.
     */
    @Override
    protected void loadData() {
        loadingLayout.showLoading();
        xrecyclerview.refresh();
    }

    @OnClick({R.id.invites_type, R.id.add_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invites_type:
                // Opening the popup switches the arrow to point up. It stays up until the dismiss
                // listener swaps it back.
                if (typePopup != null) {
                    Drawable downDrawable = getResources().getDrawable(R.drawable.ic_arrow_up);
                    typePopup.showAsDropDown(containerLl);
                    downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                    invitesType.setCompoundDrawables(null, null, downDrawable, null);
                }
                break;
            case R.id.add_invite:
                // Opens the add-invite screen. Nothing in this class reloads the list when that
                // screen closes.
                startActivity(new Intent(context, AddInvitesActivity.class));
                break;
            default:
                break;

        }
    }

}
