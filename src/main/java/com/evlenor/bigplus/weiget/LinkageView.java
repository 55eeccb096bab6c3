/*
 * Lets the user make a chain of choices, one level per page: a tab strip, a divider line and a
 * ViewPager are stacked vertically, and each page lists the items for one level. Choosing an item
 * on page n stores it in tabItems[n] and clears every later slot. It also retitles the tabs,
 * rebuilds page n+1 from the new choices and moves to it. The LinkageAdapter supplies titles,
 * data, layouts and view holders, and it receives the finished selection. setAdapter must run
 * before any page or tab is shown, because it creates tabItems and opens the first page.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlenor.bigplus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LinkageView extends LinearLayout {


    private final ViewPager viewPager;
    private final LinkagePagerAdapter pagerAdapter;
    private final MagicIndicator indicator;
    private final CommonNavigatorAdapter navigatorAdapter;
    private LinkageAdapter adapter;
    /**
     * One slot per level holding the item chosen on that page, or null while that level is
     * unchosen; page loads, tab titles and tab clicks all read it.
     */
    private LinkageAdapter.LinkageItem[] tabItems;

    public LinkageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        // Styleable values are read by index: 0 is the indicator height, 1 the divider colour, 2
        // the divider height and 3 the pager height; a missing height gives a zero-height row.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinkageView);

        indicator = new MagicIndicator(context);
        addView(indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, a.getDimensionPixelSize(0, 0)));

        View line = new View(context);
        line.setBackgroundColor(a.getColor(1, Color.TRANSPARENT));
        addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, a.getDimensionPixelSize(2, 0)));

        viewPager = new ViewPager(context);
        addView(viewPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, a.getDimensionPixelSize(3, 0)));

        a.recycle();

        pagerAdapter = new LinkagePagerAdapter(getContext(), viewPager);
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigatorAdapter = new NavigatorAdapter(new OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab 0 can always be opened; any other tab only once the level before it has a
                // choice. For example, with three levels and only level 0 chosen, tab 1 opens but
                // tab 2 does not.
                if (position == 0 || tabItems[position - 1] != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        navigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public void setAdapter(LinkageAdapter adapter) {
        this.adapter = adapter;
        // Dropping the page count to 0 first makes every existing page report POSITION_NONE, so
        // old pages are removed before the new selection array exists; the count of 1 then opens
        // only the first level.
        pagerAdapter.setPreloadCount(0);
        tabItems = new LinkageAdapter.LinkageItem[adapter.getCount()];
        pagerAdapter.setPreloadCount(1);
        navigatorAdapter.notifyDataSetChanged();
    }

    public interface OnPageSelectListener {
        void onPageSelected(int position);
    }

    /**
     * The page count is selectedPage, the number of levels currently opened, so pages appear one
     * at a time as choices are made.
     */
    private class LinkagePagerAdapter extends PagerAdapter {

        private final ViewPager pager;
        private final Context context;
        private int selectedPage;

        public LinkagePagerAdapter(Context context, ViewPager pager) {
            this.pager = pager;
            this.context = context;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final FrameLayout page = new FrameLayout(context);
            // getItemPosition reads this tag to decide whether the page survives a count change.
            page.setTag(position);

            final RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            final LinkageItemAdapter adapter = new LinkageItemAdapter(context, LinkageView.this.adapter, new LinkageItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index, LinkageAdapter.LinkageItem item, boolean changed) {
                    if (changed) {
                        // A new choice invalidates everything after this level, so later slots are
                        // nulled and the tab titles are refreshed.
                        tabItems[position] = item;
                        for (int i = position + 1; i < tabItems.length; i++) {
                            tabItems[i] = null;
                        }
                        navigatorAdapter.notifyDataSetChanged();
                    }
                    // True only on the last level: with 3 levels, position 2 gives 4 > 3, so the
                    // full selection is saved instead of opening another page.
                    if (position + 2 > LinkageView.this.adapter.getCount()) {
                        LinkageView.this.adapter.saveSelection(tabItems);
                    } else if (changed) {
                        // Setting the count to position+1 removes the old page for the next level,
                        // which was built from the previous choice; raising it to position+2
                        // recreates that page so it loads with the new tabItems.
                        setPreloadCount(position + 1);
                        setPreloadCount(position + 2);
                    }
                    // On the last level this index is past the end, and ViewPager clamps it to the
                    // last page.
                    pager.setCurrentItem(position + 1);
                }
            });
            recyclerView.setAdapter(adapter);
            // getPageLayouts and getButtonIds are indexed together, so getButtonIds must be at
            // least as long as getPageLayouts.
            int[] layouts = LinkageView.this.adapter.getPageLayouts();
            int[] ids = LinkageView.this.adapter.getButtonIds();
            for (int i = 0; i < layouts.length; ++i) {
                final int index = i;
                // Each layout is attached to the page in order, so child i of the page is
                // layouts[i] and the list added below sits after them. With a root given, inflate
                // returns the page itself, so the button id is searched across the whole page.
                View layout = View.inflate(context, layouts[i], page);
                if (ids[i] != 0 && layout.findViewById(ids[i]) != null) {
                    layout.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            // The button in the layout at index 3 confirms the current selection;
                            // a button in any other layout reruns the load for this page.
                            if (index == 3) {
                                LinkageView.this.adapter.confirmSelection(tabItems);
                            } else {
                                loadPage(position, page, layouts, recyclerView, adapter);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
            page.addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loadPage(position, page, layouts, recyclerView, adapter);

            container.addView(page);
            return page;
        }

        /**
         * Shows only child 0 while loading: the first inflated layout, or the list when there are
         * no layouts. It then asks the LinkageAdapter for this level's data, given the choices
         * made so far.
         */
        private void loadPage(final int position, final FrameLayout page, final int[] layouts, final RecyclerView recyclerView, final LinkageItemAdapter adapter) {
            page.getChildAt(0).setVisibility(View.VISIBLE);
            for (int i = 1; i < page.getChildCount(); ++i) {
                page.getChildAt(i).setVisibility(View.GONE);
            }
            LinkageView.this.adapter.loadData(tabItems, position, new LinkageAdapter.LoadCallback() {
                @Override
                public void onLoaded(int layout, final List<? extends LinkageAdapter.LinkageItem> items) {
                    for (int i = 0; i < page.getChildCount(); ++i) {
                        page.getChildAt(i).setVisibility(View.GONE);
                    }
                    // An index outside the layouts array shows the list; an index in range shows
                    // that inflated layout instead, and the items are still given to the list.
                    if (layout < 0 || layout >= layouts.length) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        page.getChildAt(layout).setVisibility(View.VISIBLE);
                    }
                    adapter.setItems(items);
                    // A non-empty-but-null distinction matters here: an empty list means this
                    // level has nothing to pick, so the selection so far is saved; a null list
                    // only clears the items.
                    if (items != null && items.isEmpty()) {
                        LinkageView.this.adapter.saveSelection(tabItems);
                    }
                }
            });
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return selectedPage;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages below the current count stay, and any at or beyond it are destroyed. For
            // example, with a count of 2, pages tagged 0 and 1 are kept and a page tagged 2 is
            // removed.
            int position = (int) ((View) object).getTag();
            return position < selectedPage ? POSITION_UNCHANGED : POSITION_NONE;
        }

        public void setPreloadCount(int selectedPage) {
            this.selectedPage = selectedPage;
            notifyDataSetChanged();
            // The offscreen limit equals the page count, so every opened level stays alive while
            // the user moves back and forth; ViewPager raises values below 1 to 1.
            pager.setOffscreenPageLimit(selectedPage);
        }
    }

    /**
     * Shows one level's items and tracks a single selected index. It highlights the selected row
     * and reports each click through the listener, flagging whether the selection moved.
     */
    public static class LinkageItemAdapter extends RecyclerView.Adapter<LinkageItemAdapter.ItemViewHolder> {

        private final Context context;
        private final LinkageAdapter tabAdapter;
        private List<LinkageAdapter.LinkageItem> items = new ArrayList<>();
        /**
         * -1 means no item is selected on this page yet.
         */
        private int selected = -1;
        private final OnItemClickListener listener;

        public LinkageItemAdapter(Context context, LinkageAdapter adapter, OnItemClickListener listener) {
            this.context = context;
            this.tabAdapter = adapter;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return tabAdapter.createViewHolder(context, parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int index) {
            // The position is taken from the holder and captured by the click handler, so the
            // handler uses the position the row had at bind time.
            int position = holder.getAdapterPosition();
            final LinkageAdapter.LinkageItem item = items.get(position);
            holder.getTextView().setText(item.getText());
            holder.getTextView().setTextColor(selected == position ? 0xFF00AEA9 : 0xFF141414);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Tapping the already selected row reports changed=false, so the pager still
                    // advances but later levels keep their choices.
                    if (selected == position) {
                        listener.onItemClick(position, item, false);
                    } else {
                        int last = selected;
                        selected = position;
                        // Both the old and the new row are rebound so the highlight colour moves
                        // from one to the other.
                        notifyItemChanged(last);
                        notifyItemChanged(selected);
                        listener.onItemClick(position, item, true);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void setItems(List<? extends LinkageAdapter.LinkageItem> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static abstract class ItemViewHolder extends RecyclerView.ViewHolder {

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            public abstract TextView getTextView();
        }

        public interface OnItemClickListener {
            void onItemClick(int position, LinkageAdapter.LinkageItem item, boolean changed);
        }
    }

    /**
     * Contract a host supplies to LinkageView. The titles array fixes the number of levels;
     * loadData fills a page; the layout and button arrays describe extra page states;
     * saveSelection and confirmSelection receive the tabItems array.
     */
    public static abstract class LinkageAdapter {

        public interface LinkageItem {
            String getText();
        }

        public interface LoadCallback {
            void onLoaded(int layout, List<? extends LinkageItem> items);
        }

        public abstract String[] getTitles();

        public int getCount() {
            return getTitles().length;
        }

        /**
         * Receives the choices made so far and the level to fill, and must call back with a layout
         * index (out of range to show the list) and the items.
         */
        public abstract void loadData(LinkageItem[] items, int position, LoadCallback callback);

        public abstract int[] getPageLayouts();

        public abstract int[] getButtonIds();

        public abstract LinkageItemAdapter.ItemViewHolder createViewHolder(Context context, ViewGroup parent, int viewType);

        public abstract void saveSelection(LinkageItem[] items);

        /**
         * Does nothing unless overridden; it is called by the button in the fourth page layout.
         */
        public void confirmSelection(LinkageItem[] items) {

        }

    }

    /**
     * Drives the tab strip: there are no tabs until an adapter is set, and each tab shows the
     * chosen item's text, or the level's title while nothing is chosen.
     */
    private class NavigatorAdapter extends CommonNavigatorAdapter {

        private OnPageSelectListener listener;

        public NavigatorAdapter(OnPageSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
            indicator.setColors(0xFF00AEA9);
            return indicator;
        }


        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
            title.setNormalColor(0xFF9EA3A6);
            title.setSelectedColor(0xFF00AEA9);
            title.setText(tabItems[index] != null ? tabItems[index].getText() : adapter.getTitles()[index]);

            title.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    listener.onPageSelected(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            return title;
        }
    }

}
