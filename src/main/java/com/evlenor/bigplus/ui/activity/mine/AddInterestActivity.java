/*
 * Reads an InterestEntity from the launching intent and takes trimmed text from an input field. It
 * then posts a new InterestEntity.Tags to RxBus before closing. Empty input shows a toast and
 * keeps the screen open. The entity passed to start() only supplies fTypeCode for the new tag.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.InterestEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.RxBus;

/**
 * Adds a custom interest tag (type 2, chosen) to the group being edited in InterestChoiceActivity.
 */
public class AddInterestActivity extends BaseActivity {

    private InterestEntity interestEntity;

    public static void start(Activity activity, InterestEntity interestEntity) {
        Intent intent = new Intent(activity, AddInterestActivity.class);
        intent.putExtra("interest", interestEntity);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_interest;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.add_interest_btn).setOnClickListener(v -> addInterest());
    }

    @Override
    protected void initData() {
        // A missing extra leaves interestEntity null. addInterest then posts the tag with a null
        // type code instead of failing.
        interestEntity = (InterestEntity) getIntent().getSerializableExtra("interest");
    }

    @Override
    protected void loadData() {
    }

    private void addInterest() {
        // Trimming first means input of only spaces counts as empty and is rejected.
        String name = ((EditText) findViewById(R.id.add_interest_et)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入兴趣标签");
            return;
        }
        // The post comes before finish, so subscribers receive the tag as this screen closes. The
        // values 1 and 2 are passed as given.
        RxBus.getInstance().post(new InterestEntity.Tags(name,
                interestEntity == null ? null : interestEntity.fTypeCode, 1, 2));
        finish();
    }
}
