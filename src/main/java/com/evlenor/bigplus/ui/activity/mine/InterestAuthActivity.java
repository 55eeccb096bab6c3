/*
 * Lets the user review interest categories and submit the chosen tags. The user's data arrives as
 * the "user_info" extra that start puts in the intent. loadData fills the shared interests list
 * from queryInterest. Tapping a category opens InterestChoiceActivity. Any InterestEntity posted
 * on RxBus replaces the tags of the category with the same fTypeCode. Submitting counts categories
 * with a chosen tag, asks for confirmation, posts the whole list, sets interesetFinish from the
 * count and broadcasts the update.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.mine.adapter.InterestAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.InfoCompleteEntity;
import com.evlenor.bigplus.entity.mine.InterestEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.event.mine.InterestUpdatedEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：兴趣认证
 */
public class InterestAuthActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private Disposable subscription;
    /**
     * The same list instance is given to the adapter in initData, so clearing, refilling or
     * editing it shows up after notifyDataSetChanged.
     */
    private List<InterestEntity> interests;
    private CommonDialog confirmDialog;
    private InterestAdapter interestAdapter;
    private UserDataEntity userData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_auth;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Without the extra, the screen closes at once and the rest of setup is skipped.
        userData = (UserDataEntity) getIntent().getSerializableExtra("user_info");
        if (userData == null) {
            finish();
            return;
        }
        interestAdapter = new InterestAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(interestAdapter);
        interests = new ArrayList<>();
        interestAdapter.updateData(interests);
    }

    public static void start(Activity activity, UserDataEntity userData) {
        Intent intent = new Intent(activity, InterestAuthActivity.class);
        intent.putExtra("user_info", userData);
        activity.startActivity(intent);
    }


    @Override
    protected void initEvents() {
        super.initEvents();
        // Listens for every InterestEntity posted on the bus for as long as the activity lives;
        // onDestroy disposes it.
        subscription = RxBus.getInstance().toObservable(InterestEntity.class)
                .subscribe(new Consumer<InterestEntity>() {
                    @Override
                    public void accept(InterestEntity interestEntity) throws Exception {
                        for (InterestEntity entity : interests) {
                            //找出集合中对应的项进行更新
                            if (entity.fTypeCode.equals(interestEntity.fTypeCode)) {
                                entity.tags = interestEntity.tags;
                                //更新界面
                                if (interestAdapter != null) {
                                    interestAdapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        //列表的点击
        interestAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
                InterestChoiceActivity.start(InterestAuthActivity.this, (InterestEntity) data);
            }
        });
    }

    @OnClick({R.id.btnSure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSure) {
            confirmSubmit();
        }
    }


    private void confirmSubmit() {
        // Counts categories, not tags. The inner break stops after the first tag with chooseStatus
        // 1, so 4 categories with chosen tags in 2 of them give 2.
        int count = 0;
        for (InterestEntity info : interests) {
            for (InterestEntity.Tags tags : info.tags) {
                if (tags.chooseStatus == 1) {
                    count++;
                    break;
                }
            }
        }
        // Fewer than 3 only blocks submission when interesetFinish is already 1; otherwise the
        // confirm dialog still opens.
        if (count < 3 && userData.interesetFinish == 1) {
            showToast("至少填写3项兴趣爱好哦~");
            return;
        }
        // A final copy is needed to use the count inside the anonymous listener.
        final int finalCount = count;
        confirmDialog = new CommonDialog(context);
        confirmDialog.showWithoutSubTitle("确定提交信息？", "", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                submitInterests(finalCount);
            }

            @Override
            public void cancel() {
                confirmDialog.dismiss();
            }
        });
    }

    public void submitInterests(final int count) {
        HashMap<String, Object> params = new HashMap<>();
        // Sends every category with all its tags, chosen or not.
        params.put("list", interests);
        hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.submitInterest,
                this,
                params, new HttpCallback<BaseResponse<InfoCompleteEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<InfoCompleteEntity> response, Call call, Response response1) {
                        showEmpty();
                        // The activity finishes first, and the flag update and broadcasts follow
                        // in the same callback.
                        finish();
                        //少于3项兴趣视为未完成
                        if (count < 3) {
                            userData.interesetFinish = 0;
                        } else {
                            userData.interesetFinish = 1;
                        }
                        RxBus.getInstance().post(new InterestUpdatedEvent());
                        // Posts the updated userData object itself so subscribers see the new
                        // interesetFinish.
                        RxBus.getInstance().post(userData);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showEmpty();
                        handleApiCode(code, msg, false);
                    }
                });
    }

    @Override
    protected void loadData() {
        // The hint and submit button stay hidden until the list has loaded.
        tvHint.setVisibility(View.GONE);
        btnSure.setVisibility(View.GONE);
        loadingLayout.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.queryInterest,
                TAG,
                params, new HttpCallback<ListResponse<InterestEntity>>() {

                    @Override
                    public void onSuccess(ListResponse<InterestEntity> response, Call call, Response response1) {
                        loadingLayout.hideLoading();
                        tvHint.setVisibility(View.VISIBLE);
                        btnSure.setVisibility(View.VISIBLE);
                        interests.clear();
                        // Refills the list in place, keeping the instance that the adapter and the
                        // RxBus handler share.
                        interests.addAll(response.data);
                        interestAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showEmpty();
                        handleApiError(code, msg);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here ends the RxBus subscription started in initEvents.
        subscription.dispose();
    }

}
