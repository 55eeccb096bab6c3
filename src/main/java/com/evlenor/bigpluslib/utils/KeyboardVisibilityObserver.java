/*
 * Registers itself on the root view's tree observer when constructed. On every layout pass it
 * compares the root height with the bottom of the visible window frame. A gap above a quarter of
 * that height counts as the keyboard being open, and the single listener hears only changes of
 * that state. Both setter names replace the listener instead of adding one.
 */
package com.evlenor.bigpluslib.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Watches a root view's visible height to tell when the soft keyboard opens or closes. */
public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    private final View rootView;
    private KeyboardListener listener;
    private boolean shown;

    public KeyboardVisibilityObserver(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void addListener(KeyboardListener listener) {
        setKeyboardListener(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // Example: a height of 1920 and a frame bottom of 1100 give 820, which is over 480, so the
        // keyboard counts as shown with height 820.
        boolean nowShown = keyboardHeight > screenHeight / 4;
        // shown is updated only while a listener is set, so a change that happens with no listener
        // is reported at the first layout after one is set.
        if (nowShown != shown && listener != null) {
            shown = nowShown;
            if (nowShown) {
                listener.onKeyboardShown(keyboardHeight);
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}
