/*
 * Shows one line of text when views are initialized: the app name string, a space, then the
 * version name. Nothing is loaded afterwards.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.AppUtils;

/**
 * 关于我们: the app name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * For example, an app name "Plus" and version "1.2" give "Plus 1.2".
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.about_version_tv)).setText(
                getString(R.string.app_name) + " " + AppUtils.getVersionName(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }
}
