/*
 * The constructor inflates four state views, hides them and adds them as children. show() then
 * makes visible either exactly one state view or, when given null, every other child, which is the
 * screen's content. currentView remembers the last target so hideLoading acts only while the
 * loading view is up. The two error views share one layout and one retry listener, while the empty
 * view's button has its own listener. Many public methods are alternative names that delegate to
 * showContent, showLoading, showEmpty, showError or showNetError.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches between the content (its other children) and the loading, empty, error and network-error
 * states. The empty view also holds the lists some screens fill for their empty state.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Holds the four state views, which show() uses to tell them apart from content children.
     */
    private final List<View> stateViews = new ArrayList<>();
    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private final View netErrorView;
    /**
     * Null while content is shown; hideLoading compares it with the loading view.
     */
    private View currentView;
    private boolean loadingEnabled = true;
    private boolean emptyButtonShown = true;
    private OnClickListener emptyRetryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(R.layout.lib_loading_progress, this, false);
        emptyView = inflater.inflate(R.layout.lib_loading_empty, this, false);
        errorView = inflater.inflate(R.layout.lib_loading_error, this, false);
        // Second copy of the error layout; only its message text is changed, to the network-error
        // string.
        netErrorView = inflater.inflate(R.layout.lib_loading_error, this, false);
        ((TextView) netErrorView.findViewById(R.id.lib_loading_error_text)).setText(R.string.lib_loading_net_error);
        // The button looks up emptyRetryListener at click time, so a listener set later needs no
        // rewiring.
        emptyView.findViewById(R.id.lib_loading_empty_button).setOnClickListener(v -> {
            if (emptyRetryListener != null) emptyRetryListener.onClick(v);
        });
        // Hides the button at first, since no empty retry listener is set yet.
        updateEmptyButton();
        // Because they are added here, the state views come before any children declared inside
        // this layout in XML, which the inflater adds after construction.
        for (View state : new View[]{loadingView, emptyView, errorView, netErrorView}) {
            state.setVisibility(GONE);
            stateViews.add(state);
            addView(state);
        }
    }

    private void show(View target) {
        currentView = target;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean state = stateViews.contains(child);
            // A state view is visible only if it is the target, and a content child only if the
            // target is null. So showContent makes every non-state child VISIBLE, even one the
            // caller had set GONE.
            child.setVisibility((state ? child == target : target == null) ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showNetLayout() {
        showContent();
    }

    public void showLoading() {
        // With loading disabled the call does nothing and the current view stays; hideLoading
        // still works.
        if (loadingEnabled) show(loadingView);
    }

    public void showLoadingLayout() {
        showLoading();
    }

    public void hideLoading() {
        // If another state has replaced the loading view, that state stays up.
        if (currentView == loadingView) showContent();
    }

    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
    }

    public void enableLoading(boolean enabled) {
        setLoadingEnabled(enabled);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showNoData() {
        showEmpty();
    }

    public void showOtherLayout() {
        showEmpty();
    }

    public void setEmptyContent(int imageRes, String title, String desc) {
        ImageView image = emptyView.findViewById(R.id.lib_loading_empty_image);
        image.setImageResource(imageRes);
        // A resource id of 0 hides the image view.
        image.setVisibility(imageRes == 0 ? GONE : VISIBLE);
        // setText hides a title or description that is null or empty.
        setText(emptyView.findViewById(R.id.lib_loading_empty_title), title);
        setText(emptyView.findViewById(R.id.lib_loading_empty_desc), desc);
    }

    public void configEmpty(int imageRes, String title, String desc) {
        setEmptyContent(imageRes, title, desc);
    }

    public void showEmpty(int imageRes, String title, String desc) {
        setEmptyContent(imageRes, title, desc);
        showEmpty();
    }

    public void showEmptyView(int imageRes, String title, String desc) {
        showEmpty(imageRes, title, desc);
    }

    /**
     * Sets only the button label; whether the button shows still depends on showEmptyButton and on
     * the empty retry listener.
     */
    public void showEmpty(int imageRes, String title, String desc, String buttonText) {
        ((TextView) emptyView.findViewById(R.id.lib_loading_empty_button)).setText(buttonText);
        showEmpty(imageRes, title, desc);
    }

    public void showEmptyView(int imageRes, String title, String desc, String buttonText) {
        showEmpty(imageRes, title, desc, buttonText);
    }

    public void showEmptyTip(int imageRes, String title, String desc) {
        showEmpty(imageRes, title, desc);
    }

    public void showEmptyContent(int imageRes, String title, String desc) {
        showEmpty(imageRes, title, desc);
    }

    public void showCustomEmpty(int imageRes, String title, String desc) {
        showEmpty(imageRes, title, desc);
    }

    public void showEmptyLayout(int imageRes, String title, String desc) {
        showEmpty(imageRes, title, desc);
    }

    public void showEmptyButton(boolean shown) {
        emptyButtonShown = shown;
        updateEmptyButton();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public TextView getEmptyTitle() {
        return emptyView.findViewById(R.id.lib_loading_empty_title);
    }

    public void showError() {
        show(errorView);
    }

    public void showErrorLayout() {
        showError();
    }

    public void showNetError() {
        show(netErrorView);
    }

    public void showNoNetwork() {
        showNetError();
    }

    /**
     * One listener serves the retry control of both the error view and the network-error view.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        errorView.findViewById(R.id.lib_loading_retry).setOnClickListener(listener);
        netErrorView.findViewById(R.id.lib_loading_retry).setOnClickListener(listener);
    }

    public void setOnEmptyRetryClickListener(OnClickListener listener) {
        emptyRetryListener = listener;
        updateEmptyButton();
    }

    private void updateEmptyButton() {
        // The button shows only when it is enabled and a listener exists; for example,
        // showEmptyButton(true) with no listener leaves it hidden.
        emptyView.findViewById(R.id.lib_loading_empty_button)
                .setVisibility(emptyButtonShown && emptyRetryListener != null ? VISIBLE : GONE);
    }

    private static void setText(View view, String text) {
        // Views that are not TextViews are left untouched.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }
}
