/*
 * Lets the user pick a rental search keyword by typing it, tapping one of up to nine hot tags
 * fetched from the server, or tapping a saved history entry. Each pick either returns the keyword
 * to the caller as a RESULT_OK result with "extra" and "extra_id" and finishes, or, when the
 * launching intent carried "servicetag" true, opens RentNewActivity with the keyword plus the
 * original extras. searchHistory is shared by the editor listener, showHistory and the clear
 * dialog, and showHistory writes it back to storage under "search_list" each time it redraws.
 * Typed keywords are also posted on RxBus, and this activity listens for the same event to copy
 * the keyword into its own field.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.event.house.SearchKeywordEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.evlenor.bigplus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchRentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.hot_label)
    TextView mHotTv;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.hot_flowlayout)
    FlowLayout hotFlowLayout;
    @BindView(R.id.history_flowlayout)
    FlowLayout historyFlowLayout;
    @BindView(R.id.edt_search_rent)
    EditText mSearchEt;
    @BindView(R.id.layout_his)
    FrameLayout hisLayout;

    /**
     * Most recent first; the editor listener caps it at 20 when a typed keyword is added, and
     * showHistory saves it to storage.
     */
    List<String> searchHistory = new ArrayList<String>();
    /**
     * True when launched with "servicetag"; picks then open RentNewActivity instead of returning a
     * result.
     */
    private boolean fromService = false;
    private Disposable searchSubscription;
    /**
     * Keyword passed in through "extra"; onBackPressed uses it to tell whether the user erased a
     * preset keyword.
     */
    private String initialKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_rent;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String keyword = intent.getStringExtra("extra");
        fromService = intent.getBooleanExtra("servicetag",false);
        if (!TextUtils.isEmpty(keyword)) {
            initialKeyword = keyword;
            mSearchEt.setText(keyword);
            // Puts the cursor after the preset text so that typing adds to it.
            mSearchEt.setSelection(keyword.length());
        }
        // The hot section stays hidden until the tag request succeeds with a non-empty list.
        setHotVisible(false);
        searchHistory.clear();
        // Loads the saved history; showHistory then redraws it and writes the same list back.
        searchHistory.addAll(SpUtils.getStringList("search_list"));
        showHistory(searchHistory);

        // search click
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        // A keyword already in history is neither duplicated nor moved to the
                        // front.
                        if (!searchHistory.contains(keyword)) {
                            // Dropping the last item before inserting at 0 keeps a full list at 20
                            // entries: 20 stay 20. This relies on the stored list never holding
                            // more than 20.
                            if (searchHistory.size() == 20) {
                                searchHistory.remove(19);
                            }
                            searchHistory.add(0, keyword);
                            showHistory(searchHistory);
                        }
                        if (fromService) {
                            startRentNewActivity(keyword);
                        } else {
                            // An empty id marks a typed keyword, unlike hot tags, which pass their
                            // tagId.
                            setResultAndFinish("", keyword,true);
                        }
                        SearchKeywordEvent keywordEvent = new SearchKeywordEvent();
                        keywordEvent.value = keyword;
                        // This activity also subscribes to SearchKeywordEvent in initViews, so
                        // this post also resets its own field to the trimmed keyword.
                        RxBus.getInstance().post(keywordEvent);
                        //搜索
                        SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SEARCH_PAGE.getPageName(),
                                SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), keyword);
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * Starts the list screen without finishing this one, so pressing back returns here.
     */
    private void startRentNewActivity(String keyword) {
        Bundle bundle = this.getIntent().getExtras();
        Intent intent = new Intent(context, RentNewActivity.class);
        intent.putExtra("keyword", keyword);
        // Copies all launch extras, including "extra" and "servicetag"; a "keyword" key among them
        // would replace the value put just above.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("hoted", 1);
        // The request is tagged with this activity so that onDestroy can cancel it.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryTags, this, params, new HttpCallback<ListResponse<Item>>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                // Any failure hides the hot label and the tags.
                setHotVisible(false);
            }

            @Override
            public void onSuccess(ListResponse<Item> response, Call call, Response response2) {
                List<Item> items = response.data;
                showHotTags(items);
            }
        });
        // Kept so that onDestroy can dispose it. The null check skips events that arrive after the
        // binding cleared the field.
        searchSubscription = RxBus.getInstance().toObservable(SearchKeywordEvent.class)
                .subscribe(new Consumer<SearchKeywordEvent>() {
                    @Override
                    public void accept(SearchKeywordEvent event) throws Exception {
                        if (mSearchEt != null) mSearchEt.setText(event.value);
                    }
                });
    }

    @Override
    protected void loadData() {
    }

    /**
     * Shows at most nine tags in server order, and an empty list hides the whole hot section. The
     * views are removed first, so repeated calls do not stack chips.
     */
    private void showHotTags(List<Item> rootList) {
        boolean isHot = true;
        if (rootList.isEmpty()) {
            isHot = false;
        }
        setHotVisible(isHot);
        int length = rootList.size();
        hotFlowLayout.removeAllViews();
        for (int i = 0; i < Math.min(length, 9); i++) {
            final Item item = rootList.get(i);
            // Copied on each pass so that the click handler logs this tag's 1-based position; for
            // example, the third tag logs 3.
            int position = i;
            View view = View.inflate(SearchRentActivity.this, R.layout.search_label, null);
            TextView textView = view.findViewById(R.id.text_item);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (fromService) {
                        startRentNewActivity(item.tagName);
                    } else {
                        // Hot tags return their numeric id as a string along with the name.
                        setResultAndFinish(String.valueOf(item.tagId), item.tagName, true);
                    }
                    //热搜标签
                    SensorDataHelper.INSTANCE.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.SEARCH_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.HOT_SEARCH_MODULE.getModuleName(), item.tagName, position + 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            textView.setText(item.tagName);
            hotFlowLayout.addView(view);
        }
    }

    /**
     * Always sets RESULT_OK, with "extra" as the keyword and "extra_id" as the tag id or an empty
     * string. Passing needFinish false lets onBackPressed attach the result and leave the
     * finishing to normal back handling.
     */
    private void setResultAndFinish(String id, String name,boolean needFinish) {
        Intent intent = new Intent();
        intent.putExtra("extra", name);
        intent.putExtra("extra_id", id);
        setResult(RESULT_OK, intent);
        if (needFinish){
            finish();
        }

    }

    /**
     * Rebuilds the history chips from the list and wires each one to act like a search for that
     * keyword, then saves the list under "search_list". An empty list hides the chip layout, its
     * container and the divider.
     */
    private void showHistory(List<String> history) {
        boolean hasHistory = true;
        if (history.isEmpty()) {
            hasHistory = false;
        }
        setHistoryVisible(hasHistory);
        int length = history.size();
        historyFlowLayout.removeAllViews();
        for (int i = 0; i < length; i++) {
            final String keyword = history.get(i);
            View view = View.inflate(SearchRentActivity.this, R.layout.search_label, null);
            TextView textView = view.findViewById(R.id.text_item);
            int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (fromService){
                        startRentNewActivity(keyword);
                    }else {
                        setResultAndFinish("", keyword,true);
                    }
                    //历史搜索
                    SensorDataHelper.INSTANCE.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.SEARCH_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.SEARCH_HISTORY_MODULE.getModuleName(), keyword, index + 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            textView.setText(keyword);
            historyFlowLayout.addView(view);
        }
        // Saving here means every redraw, including the first one in initData, rewrites storage.
        SpUtils.putStringList("search_list", history);
        hisLayout.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
    }

    private void setHistoryVisible(boolean hasHistory) {
        historyFlowLayout.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
    }

    private void setHotVisible(boolean isHot) {
        mHotTv.setVisibility(isHot ? View.VISIBLE : View.GONE);
        hotFlowLayout.setVisibility(isHot ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onBackPressed() {
        //如果传输了初始搜索关键子, 但是编辑框没有任何输入, 按返回键要求清空关键字
        if (!TextUtils.isEmpty(initialKeyword) && TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
            // needFinish is false because super.onBackPressed below finishes with this empty
            // result. In every other case, back sets no result here.
            setResultAndFinish("", "",false);
        }
        super.onBackPressed();
    }

    /**
     * Bound through the generated view binding, which forwards clicks on both views to this
     * method.
     */
    @OnClick({R.id.tv_search_rent_cancel, R.id.clear_history})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // cancel
            case R.id.tv_search_rent_cancel:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SEARCH_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "取消");
                // Cancel follows the back path, so the erased-keyword rule in onBackPressed
                // applies.
                onBackPressed();
                break;
            case R.id.clear_history:
                // With nothing to clear, no dialog is shown.
                if (searchHistory.isEmpty()) {
                    break;
                }
                CommonDialog dialog = new CommonDialog(context);

                dialog.showWithoutSubTitle(context.getResources().
                        getString(R.string.rent_rule_hint), "", context.getResources()
                        .getString(R.string.dialog_dismiss), context.getResources()
                        .getString(R.string.dialog_add_rent), false, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onConfirm() {
                        //清空记录
                        SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SEARCH_PAGE.getPageName(),
                                SensorDataHelper.SensorPropertyModule.SEARCH_HISTORY_MODULE.getModuleName(), "删除");
                        // Clears memory, views and storage together so that the three stay in
                        // step, and hides the section as showHistory does for an empty list.
                        searchHistory.clear();
                        historyFlowLayout.removeAllViews();
                        SpUtils.putStringList("search_list", searchHistory);
                        hisLayout.setVisibility(View.GONE);
                        mDivider.setVisibility(View.GONE);
                    }
                });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, such as the hot-tag query, and stops the
        // RxBus listener. It relies on initViews having assigned searchSubscription.
        HttpClient.cancelRequests(this);
        searchSubscription.dispose();
    }

    /**
     * TAG bean
     */
    private static class Item implements Serializable {
        /**
         * tagId goes back to the caller as "extra_id"; tagName is shown on the chip and returned
         * as "extra".
         */
        int tagId;
        String tagName;
    }
}
