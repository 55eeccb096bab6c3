/*
 * Runs a search page with two tag grids. One grid shows hot tags from the server and the other
 * shows search history stored in a local table through HotTagsDao. initData creates the DAO, both
 * adapters and the first history list, and setListeners and loadData both use these objects, so
 * initData must run first. Tapping the search field saves its text as a history entry when the
 * text is new, then reloads the whole history from the table. loadHotTags fills the hot grid and
 * hides that section when the server returns nothing.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.HotTagAdapter;
import com.evlenor.bigplus.dao.gift.HotTagsDao;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.HotTagsEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.ClearableEditText;
import com.evlenor.bigpluslib.widget.GridViewForScrollView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AreaSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.gridView_hotseach)
    GridViewForScrollView gridViewHotseach;
    @BindView(R.id.gridView_history)
    GridViewForScrollView gridViewHistory;
    @BindView(R.id.cancel_bt)
    TextView cancelBt;
    @BindView(R.id.searcharea_cleardit)
    ClearableEditText cleardit;
    @BindView(R.id.historyseach_delet)
    ImageView historyseachDelet;
    @BindView(R.id.hotseach_lay)
    LinearLayout hotseachLay;
    @BindView(R.id.history_lay)
    LinearLayout historyLay;
    /**
     * History rows as last read from the table; replaced, not edited, after each write or delete.
     */
    List<HotTagsEntity> historyTags;
    /**
     * Server hot tags, trimmed to at most 9 entries.
     */
    List<HotTagsEntity> hotTags;
    HotTagAdapter historyAdapter;
    HotTagAdapter hotTagAdapter;
    HotTagsDao hotTagDao;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The click handlers below read and write through this DAO, so it must exist before any of
        // them fires.
        hotTagDao = new HotTagsDao(getDatabaseHelper());
        hotTagAdapter = new HotTagAdapter(context);
        historyAdapter = new HotTagAdapter(context);
        gridViewHotseach.setAdapter(hotTagAdapter);
        gridViewHistory.setAdapter(historyAdapter);
        historyTags = hotTagDao.queryAll();
        historyAdapter.setTags(historyTags);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        cancelBt.setOnClickListener(this);
        historyseachDelet.setOnClickListener(this);
        cleardit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                cleardit.getText().toString();
            }
        });
        // Tapping the field, not a separate button, commits the current text to history.
        cleardit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String key =  cleardit.getText().toString();
                HotTagsEntity historyTag = new HotTagsEntity();
                historyTag.setTagName(key);
                // Empty text is never stored, and a name already in the in-memory list is skipped.
                // For example, with "spa" listed, typing "spa" writes nothing, while "Spa" is
                // stored because the match is case-sensitive.
                if (!key.isEmpty() && !containsTag(historyTags, key)) {
                    hotTagDao.createOrUpdate(historyTag);
                }
                historyTags = new ArrayList<>();
                // Re-reading the table, instead of appending, keeps the grid equal to what is
                // actually stored.
                historyTags = hotTagDao.queryAll();
                historyAdapter.setTags(historyTags);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void loadData() {
        loadHotTags();

    }

    public void loadHotTags() {
        String url = ApiUrls.getHost() + ApiUrls.queryHotTags;
        Map<String, String> params = new HashMap<>();
        HttpClient.request(url, this, params, new HttpCallback<BaseResponse<List<HotTagsEntity>>>() {
            @Override
            public void onError(Call call, Response response, Exception err) {
                // Network failures show only the exception's message as a toast.
                showToast(err.getMessage());
            }

            @Override
            public void onSuccess(final BaseResponse<List<HotTagsEntity>> listBaseResponse, Call call, Response response) {
                Log.e("listBaseResponse", "listBaseResponse==>" + listBaseResponse.data);
                Log.e("listBaseResponse", "listBaseResponse==>" + (listBaseResponse.data == null ? 0 : listBaseResponse.data.size()));
                // A null payload becomes an empty list, so the size check and adapter call below
                // still work.
                hotTags = listBaseResponse.data != null ? listBaseResponse.data : new ArrayList<HotTagsEntity>();
                // Keeps the first 9 tags. A reply of 15 tags shows tags 0–8, as a subList view of
                // the reply list.
                if (hotTags.size() > 9) {
                    hotTags = hotTags.subList(0, 9);
                }
                hotTagAdapter.setTags(hotTags);

                if (StringUtils2.isNotEmpty(hotTags)) {
                    hotseachLay.setVisibility(View.VISIBLE);
                } else {
                    hotseachLay.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 是否包含标签
     */
    public boolean containsTag(List<HotTagsEntity> tags, String tagName) {
        // Returns true when at least one entry's name equals tagName; an empty list gives false.
        // Entries with a null name never match, but tagName itself must be non-null.
        boolean flag = false;
        for (HotTagsEntity tag : tags) {
            if (tagName.equals(tag.getTagName())) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_search;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_bt:
                finish();
                break;
            // Clears the whole history table, then re-queries it so the grid shows the now-empty
            // result.
            case R.id.historyseach_delet:
                hotTagDao.deleteAll();
                historyTags = hotTagDao.queryAll();
                historyAdapter.setTags(historyTags);
                break;
        }
        // Reports every click to analytics, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
