/*
 * Builds a vertical layout from a tab row, a one-pixel divider and a FrameLayout container.
 * setDropDownMenu creates the tabs and stacks the content, a mask and a panel holder in the
 * container, in that z-order. currentTabPosition, with -1 meaning none, is the shared state. Tab
 * clicks go through switchMenu, which opens, swaps or closes panels, and closeMenu hides the open
 * panel and the mask. Tab i always opens panel child i. clearMenu empties everything so the menu
 * can be rebuilt.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tab row over a content view; a tab opens its panel over the content under a dimming mask.
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Colours in ARGB: the text colour of the selected tab and of an unselected tab.
     */
    private static final int COLOR_SELECTED = 0xFF00AEA9;
    private static final int COLOR_NORMAL = 0xFF141414;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the tab whose panel is open, or -1 when none is open.
     */
    private int currentTabPosition = -1;
    private OnMenuItemClickListener listener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(0xFFE5E5E5);
        // One pixel high, not 1 dp, so the divider stays hairline on every density.
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * One panel per tab text, in the same order; contentView lies under the panels.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // The sizes must match because switchMenu picks a panel by the index of its tab.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i));
        }
        // Index 0 puts the content at the bottom; the mask and panel holder added after it draw on
        // top. Calling this again without clearMenu appends to the existing tabs and views.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        // Tapping the dimmed area closes the open panel.
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // WRAP_CONTENT height means the panel covers only its own height, and the mask stays
        // visible below it.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (View view : popupViews) {
            // Layout params set by the caller are kept; only views with none get full width and
            // content height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            view.setVisibility(GONE);
            popupMenuViews.addView(view);
        }
    }

    private void addTab(String text) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(COLOR_NORMAL);
        tab.setText(text);
        // The lambda passes the TextView itself, and switchMenu finds the tab's index by identity.
        tab.setOnClickListener(v -> switchMenu(tab));
        // Zero width with weight 1 gives every tab an equal share of the row.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            if (tabMenuView.getChildAt(i) != target) {
                continue;
            }
            // Clicking the open tab again reports onItemReclick and then closes its panel.
            if (currentTabPosition == i) {
                if (listener != null) {
                    listener.onItemReclick(i);
                }
                closeMenu();
            } else {
                // Switching straight to another tab hides the previous panel without calling the
                // close callbacks.
                if (currentTabPosition != -1) {
                    setTabSelected(currentTabPosition, false);
                    popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
                }
                currentTabPosition = i;
                setTabSelected(i, true);
                popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
                popupMenuViews.setVisibility(VISIBLE);
                maskView.setVisibility(VISIBLE);
                // The listener receives onItemClick, onTabOpened and onTabOpen, in that order, for
                // the same index.
                if (listener != null) {
                    listener.onItemClick(i);
                    listener.onTabOpened(i);
                    listener.onTabOpen(i);
                }
            }
            // A view that is not in the tab row matches no child and leaves the menu unchanged.
            return;
        }
    }

    private void setTabSelected(int position, boolean selected) {
        // The cast holds because addTab adds only TextViews to the row.
        TextView tab = (TextView) tabMenuView.getChildAt(position);
        tab.setSelected(selected);
        tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    /**
     * Sets the text of the open tab; with no tab open nothing changes.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        // The index is saved before it is reset to -1, so the callbacks receive the tab that was
        // closed.
        int closed = currentTabPosition;
        setTabSelected(closed, false);
        popupMenuViews.getChildAt(closed).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
        if (listener != null) {
            listener.onTabClosed(closed);
            listener.onTabClose(closed);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /**
     * Removes tabs, panels and content so that setDropDownMenu can build a new set.
     */
    public void clearMenu() {
        // Resets the state without calling the close callbacks.
        currentTabPosition = -1;
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        // Until setDropDownMenu runs again, closeMenu and setTabText do nothing because the
        // position is -1.
        popupMenuViews = null;
        maskView = null;
    }

    /**
     * Same as clearMenu.
     */
    public void removeMenus() {
        clearMenu();
    }

    /**
     * Same as clearMenu.
     */
    public void resetMenu() {
        clearMenu();
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel. For example, 44 dp at density 2.75 is 121.0,
        // plus 0.5 gives 121.5, which becomes 121.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnMenuItemClickListener {
        /**
         * Every callback has an empty default, so a listener overrides only the events it needs.
         */
        default void onItemClick(int position) {
        }

        default void onItemReclick(int position) {
        }

        default void onTabOpened(int index) {
        }

        default void onTabClosed(int index) {
        }

        default void onTabOpen(int index) {
        }

        default void onTabClose(int index) {
        }
    }
}
