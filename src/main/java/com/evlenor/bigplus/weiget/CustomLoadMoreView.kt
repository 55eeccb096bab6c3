/*
 * Tells the quick adapter's load-more footer which layout to inflate and which view ids in it to
 * show for the loading, failed and ended states.
 */
package com.evlenor.bigplus.weiget

import com.evlenor.bigplus.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * description: 懒加载方式自定义
 */
class CustomLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.big_plus_base_quick_adapter_loadmore_lazy_view
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }
}
