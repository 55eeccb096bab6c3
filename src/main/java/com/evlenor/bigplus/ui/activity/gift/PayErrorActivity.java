/*
 * Shows a fixed layout after a failed payment. Launching goes through start(), which adds the
 * order id as an extra under "order_id"; the bt_success button ends the screen.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;

/**
 * Payment-failed screen; its button closes it.
 */
public class PayErrorActivity extends BaseActivity {

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, PayErrorActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_error;
    }

    /**
     * The three setup hooks are left empty because the screen needs nothing beyond its layout.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.bt_success)
    public void onClick(View view) {
        // The id check means only bt_success closes the screen; any other view passed in is
        // ignored.
        if (view.getId() == R.id.bt_success) {
            finish();
        }
    }
}
