/*
 * Shows the houses of one special topic. start passes a SpecialTopicEntity as the "entity" extra;
 * initData reads it, picks a grid or linear layout, and adds header and footer views by template.
 * loadData, pull-to-refresh and load-more ask ShelfHousePresenter for pages of the topic's shelf,
 * and the results come back through showShelfHouses or showShelfError. The template string sets
 * the item view type, the header layout and the footer. roomNum caps the page size and the number
 * of items shown, and hasMoreData, recomputed after each page, gates load-more requests.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.NewTopicHouseAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.house.SpecialTopicEntity;
import com.evlenor.bigplus.request.ShelfHouseView;
import com.evlenor.bigplus.presenter.house.ShelfHousePresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.CustomLoadMoreView;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout;
import com.evlenor.bigpluslib.widget.refresh.RefreshListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 专题详情
 */
public class SpecialTopicDetailActivity extends BaseActivity implements ShelfHouseView {

    /**
     * Read from the intent in initData; every other method dereferences it, so it must be set
     * first.
     */
    private SpecialTopicEntity specialTopic;
    private ShelfHousePresenter presenter;
    private NewTopicHouseAdapter adapter;
    /**
     * Recomputed after every page in showShelfHouses; the load-more listener requests nothing
     * while it is false.
     */
    private boolean hasMoreData = false;
    @BindView(R.id.special_topic_detail_recyclerView)
    protected RecyclerView mSpecialTopicDetailRecyclerView;
    @BindView(R.id.refreshLayout)
    protected HomePlusRefreshLayout mRefreshLayout;


    // 根据模板标识 返回分栏
    private int getColumnCount() {
        if (specialTopic.template == null) {
            return 1;
        }

        switch (specialTopic.template) {

            case "A2":
            case "B2":
                return 2;

            case "A3":
            case "B3":
                return 3;

            case "A4":
            case "B4":
                return 4;

            case "A5":
            case "B5":
                return 5;

            default:
                break;
        }
        return 1;
    }


    /**
     * 根据roomNum 的大小决定pageSize  roomNum < 10 ，根据值来，否则 10
     */
    private int getPageSize() {
        if (ObjectUtils.isNotEmpty(specialTopic.roomNum)) {
            int roomNum = Integer.parseInt(specialTopic.roomNum);
            if (roomNum < 10) {
                return roomNum;
            }
        }
        return 10;
    }

    /**
     * "A" templates add a plain layout, while "B" templates also fill in the title, short title
     * and description. An empty template, "A1" or any unlisted value adds no template header.
     */
    private void addTemplateHeader() {
      if (TextUtils.isEmpty(specialTopic.template)) {
        return;
      }
      switch (specialTopic.template) {

        case "A2":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_a2, null);
          adapter.addHeaderView(headerView);
          break;
        }
        case "A3":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_a3, null);
          adapter.addHeaderView(headerView);
          break;
        }
        case "A4":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_a4, null);
          adapter.addHeaderView(headerView);
          break;
        }
        case "A5":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_a5, null);
          adapter.addHeaderView(headerView);
          break;
        }
        case "B1":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_b, null);
          bindHeaderText(headerView);
          adapter.addHeaderView(headerView);
          break;
        }
        case "B2":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_b2, null);
          bindHeaderText(headerView);
          adapter.addHeaderView(headerView);
          break;
        }
        case "B3":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_b3, null);
          bindHeaderText(headerView);
          adapter.addHeaderView(headerView);
          break;
        }
        case "B4":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_b4, null);
          bindHeaderText(headerView);
          adapter.addHeaderView(headerView);
          break;
        }
        case "B5":
        {
          View headerView = View.inflate(context, R.layout.item_special_topic_header_b5, null);
          bindHeaderText(headerView);
          adapter.addHeaderView(headerView);
          break;
        }
        default:
          break;
      }
    }


    /**
     * 添加headerView和FooterView
     */
    private void addHeaderViews() {
        // This header is added before addTemplateHeader runs, so it always sits above the template
        // header.
        View headerView = View.inflate(context, R.layout.item_new_special_topic_header, null);
        adapter.addHeaderView(headerView);
        ImageView typeImg = headerView.findViewById(R.id.typeImg);
        if (!TextUtils.isEmpty(specialTopic.typeImage)) {
            ImageLoader2.loadImage(context, specialTopic.typeImage, typeImg);
        }
        addTemplateHeader();
        // Only the 2-column and 3-column templates get a footer; the 3-column footer also swaps
        // the divider's background.
        if ("A2".equals(specialTopic.template) || "B2".equals(specialTopic.template)) {
            View footerView = View.inflate(context, R.layout.item_special_topic_footer, null);
            adapter.addFooterView(footerView);
        }else if ("A3".equals(specialTopic.template) || "B3".equals(specialTopic.template)){
            View footerView = View.inflate(context, R.layout.item_special_topic_footer, null);
            ImageView dividerImg = footerView.findViewById(R.id.divide_img);
            dividerImg.setBackgroundResource(R.drawable.shape_white_corner_2dp);
            adapter.addFooterView(footerView);
        }
    }

    private void bindHeaderText(View headerView) {
        TextView txtTitle = headerView.findViewById(R.id.title_txt);
        TextView txtShortTitle = headerView.findViewById(R.id.short_title_txt);
        TextView txtDesc = headerView.findViewById(R.id.description_txt);
        txtTitle.setText(specialTopic.title);
        txtShortTitle.setText(specialTopic.shortTitle);
        txtDesc.setText(specialTopic.description);
    }

    public static void start(Context context, SpecialTopicEntity entity) {
        Intent intent = new Intent(context, SpecialTopicDetailActivity.class);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        specialTopic = (SpecialTopicEntity) getIntent().getSerializableExtra("entity");
        // The topic title is used both as the title view's centre text and as the activity title.
        titleView.setmCenterDesc(specialTopic.title);
        setTitle(specialTopic.title);
        adapter = new NewTopicHouseAdapter();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Only the 4-column templates use a 2-span grid. Every other template uses a linear list
        // and relies on itemViewType, set in showShelfHouses, to lay out its items.
        if ("A4".equals(specialTopic.template) || "B4".equals(specialTopic.template)) {
            mSpecialTopicDetailRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            mSpecialTopicDetailRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        mSpecialTopicDetailRecyclerView.setAdapter(adapter);

        addHeaderViews();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshFrameLayout frame) {
                // A refresh requests the first page (isLoadMore false), which replaces the data in
                // showShelfHouses.
                presenter.loadShelfHouses(specialTopic.getGoodsShelvesId(), getPageSize(), false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When hasMoreData is false, no request is made here.
                if (hasMoreData) {
                    presenter.loadShelfHouses(specialTopic.getGoodsShelvesId(), getPageSize(), true);
                }
            }
        }, mSpecialTopicDetailRecyclerView);


        titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {
            @Override
            public void onRightViewClick(View v) {
                // A relative url gets the host and "/" prepended, so "topic/1" becomes host +
                // "/topic/1". The field is changed in place, so later clicks see a url starting
                // with "http" and skip the prefix.
                if (!TextUtils.isEmpty(specialTopic.url) &&
                        !specialTopic.url.startsWith("http")) {
                    specialTopic.url = ApiUrls.getHost() + "/" + specialTopic.url;
                }
                Logger.i("entity.url:" + specialTopic.url);
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.showShare(specialTopic.title, specialTopic.description,
                        specialTopic.typeImage,
                        specialTopic.url,
                        SensorDataHelper.SensorPropertyConstants.SHARE_HOUSE.getConstant(),
                        new ShareDialog.ShareCallback() {
                            @Override
                            public void onShareSuccess() {

                            }
                        });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShelfHouseEntity item = (ShelfHouseEntity) adapter.getItem(position);
                // A roomId of 0 is passed to the detail screen as an empty room id rather than
                // "0".
                if (item.roomId == 0) {
                    HouseDetailActivity.startHouseDetail(SpecialTopicDetailActivity.this, String.valueOf(item.houseEntrustId), "", item.imagePath);
                } else {
                    HouseDetailActivity.startHouseDetail(SpecialTopicDetailActivity.this, String.valueOf(item.houseEntrustId), String.valueOf(item.roomId), item.imagePath);
                }
            }
        });

    }

    @Override
    protected void initViews() {
        presenter = new ShelfHousePresenter();
        presenter.attachView(this);
    }

    @Override
    public void showShelfHouses(List<ShelfHouseEntity> list, int total, boolean isLoadMore) {
        for (int i = 0; i < list.size(); i++) {
            ShelfHouseEntity shelf = list.get(i);
            // Each item's view type starts as the column count. In 2-column templates, items
            // alternate between types 2 and 6 by even and odd index; the index counts within this
            // page only, so it restarts at 0 on every load-more page.
            shelf.itemViewType = getColumnCount();
            if (shelf.itemViewType == 2) {
                if (i % 2 == 0)
                    shelf.itemViewType = 2;
                else
                    shelf.itemViewType = 6;
            }
        }

        // A first page or refresh replaces the data, ends the refresh, and shows the empty state
        // when the page has no items. A load-more page is appended instead.
        if (!isLoadMore) {
            adapter.setNewData(list);
            mRefreshLayout.refreshComplete();
            if (list.size() == 0) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showContent();
            }
        } else {
            adapter.addData(list);
        }

        // roomNum caps the total. For example, with roomNum "30" and total 20, roomNum is
        // rewritten to "20". With 10 items loaded, 10 < 20, so hasMoreData is true and
        // loadMoreComplete is called; at 20 items, loadMoreEnd(true) is called. The rewrite
        // persists, so later getPageSize calls see the lowered value.
        if (!TextUtils.isEmpty(specialTopic.roomNum)) {
            if (Integer.parseInt(specialTopic.roomNum) > total) {
                specialTopic.roomNum = "" + total;
            }
            if (adapter.getData().size() < Integer.parseInt(specialTopic.roomNum)) {
                hasMoreData = true;
            } else {
                hasMoreData = false;
            }

            if (adapter.getData().size() < Integer.parseInt(specialTopic.roomNum)) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            // Without a roomNum, the server's total is the only limit on how many items load.
            if (adapter.getData().size() < total) {
                hasMoreData = true;
            } else {
                hasMoreData = false;
            }
            if (adapter.getData().size() < total) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void showShelfError(String errorCode, String errorMessage, boolean isLoadMore) {
        // A failed load-more marks the load-more footer as failed, while a failed first page only
        // stops the refresh. Both are then passed to handleApiError.
        if (isLoadMore) {
            adapter.loadMoreFail();
        } else {
            mRefreshLayout.refreshComplete();
        }
        handleApiError(errorCode, errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy, so no late result reaches the destroyed
        // views.
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_topic_detail;
    }

    @Override
    protected void loadData() {
        // The initial load requests the first page, with the same page size as a refresh.
        presenter.loadShelfHouses(specialTopic.getGoodsShelvesId(), getPageSize(), false);
    }
}
