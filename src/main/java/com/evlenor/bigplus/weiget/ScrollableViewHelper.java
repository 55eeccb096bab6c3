/*
 * Tells whether a scrollable view is at its top and can start a fling on it, for AdapterView,
 * ScrollView, RecyclerView and WebView. The view is resolved on every call: from the
 * ScrollableProvider when one is set, otherwise from fallbackView. isAtTop dispatches by type to
 * one static check per kind, and fling dispatches the same way, choosing between AbsListView.fling
 * and smoothScrollBy by SDK level.
 */
package com.evlenor.bigplus.weiget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {
    private View fallbackView;

    private ScrollableProvider scrollableProvider;
    /**
     * The SDK level is read once when the helper is created.
     */
    private int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * The provider is asked on every call, so it may return a different view over time.
     */
    private View resolveScrollableView() {
        if (scrollableProvider == null) {
            return fallbackView;
        } else {
            return scrollableProvider.getScrollableView();
        }
    }

    /**
     * 判断AdapterView是否已经到达顶部
     *
     * @param adapterView {@link AdapterView}
     * @return 是否到达顶部
     */
    private static boolean isAdapterViewAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View firstChild = adapterView.getChildAt(0);
            // Because && binds tighter than ||, an adapter view with no children counts as at top,
            // and otherwise position 0 must start exactly at 0; a top of -5 gives false.
            if (firstChild == null || firstVisiblePosition == 0 && firstChild.getTop() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断RecyclerView是否已经到达顶部
     *
     * @param recyclerView {@link RecyclerView}
     * @return 是否到达顶部
     */
    private static boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Any other layout manager makes this return false; GridLayoutManager qualifies
            // because it extends LinearLayoutManager.
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();
                View view = recyclerView.getChildAt(0);
                if (view == null) {
                    return true;
                }
                // RecyclerView child parameters extend MarginLayoutParams, so the cast holds for
                // children laid out by the RecyclerView.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view
                    .getLayoutParams();
                int distance = view.getTop();
                // The first item (position 0) counts as at top once its top reaches at least its
                // own top margin.
                if (firstVisiblePosition == 0 && distance >= layoutParams.topMargin) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * 判断ScrollView是否已经到达顶部
     *
     * @param scrollView {@link ScrollView}
     * @return 是否到达顶部
     */
    private static boolean isScrollViewAtTop(ScrollView scrollView) {
        // Using <= 0 means a negative scrollY also counts as at top.
        return null != scrollView && 0 >= scrollView.getScrollY();
    }

    /**
     * 判断WebView是否已经到达顶部
     *
     * @param webView webView
     * @return 是否到达顶部
     *
     */
    private static boolean isWebViewAtTop(WebView webView) {
        return null != webView && 0 >= webView.getScrollY();
    }

    /**
     * 可以滚动的View是否在最顶端
     *
     * @return 是否在最顶端
     */
    public boolean isAtTop() {
        View scrollableView = this.resolveScrollableView();
        if (scrollableView == null) {
            // A missing view is reported as not at top rather than throwing.
            return false;
        }
        if (scrollableView instanceof AdapterView) {
            // AdapterView通过判断第一个子view是否在顶部来的
            return isAdapterViewAtTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            // ScrollView通过判断scrollY是否不大于0来的
            return isScrollViewAtTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewAtTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewAtTop((WebView) scrollableView);
        } else {
            // Any other view type throws, so the provider must return one of the four supported
            // kinds.
            throw new IllegalStateException(
                "scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
        }
    }

    /**
     * Passing null makes the helper fall back to fallbackView.
     */
    public void setScrollableProvider(ScrollableProvider scrollableProvider) {
        this.scrollableProvider = scrollableProvider;
    }

    /**
     * 允许外部手动触发一个快速滑动事件
     *
     * @param velocity 快速滑动的速度
     * @param distance 低版本AbsListView平滑滚动的距离
     * @param duration 低版本AbsListView平滑滚动的时长
     * @see AbsListView#smoothScrollBy
     */
    @SuppressLint("NewApi")
    public void fling(int velocity, int distance, int duration) {
        // Unlike isAtTop, a null or unsupported view is ignored here without an error.
        View scrollableView = this.resolveScrollableView();
        if (scrollableView instanceof AbsListView) {
            // AbsListView.fling exists from API 21; on older systems velocity is unused and the
            // list scrolls by distance over duration instead.
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) scrollableView).fling(velocity);
            } else {
                ((AbsListView) scrollableView).smoothScrollBy(distance, duration);
            }
        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocity);
        } else if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocity);
        } else if (scrollableView instanceof WebView) {
            ((WebView) scrollableView).flingScroll(0, velocity);
        }
    }

    /**
     * Called on every isAtTop and fling to supply the view to check.
     */
    public interface ScrollableProvider {
        View getScrollableView();
    }

}
