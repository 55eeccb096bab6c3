/*
 * Displays the activity_my_invitation layout via BaseActivity; its data, view and loading hooks
 * are left empty.
 */
package com.evlenor.bigplus.ui.activity.mine

import com.evlenor.bigplus.R
import com.evlenor.bigplus.ui.base.BaseActivity

class MyInvitationActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_invitation
    }

    override fun initData() {
    }

    override fun initViews() {
    }

    override fun loadData() {
    }
}
