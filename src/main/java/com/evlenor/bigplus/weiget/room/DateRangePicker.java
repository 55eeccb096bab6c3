/*
 * A bottom dialog showing six months of days in a seven-column grid. Month titles span a whole
 * row, and blank cells pad each month out to its first weekday. show() rebuilds the list, applies
 * an optional preselected stay and opens the dialog. Day taps go through onDayClick, which picks a
 * check-in; a later day whose nights all pass canStay then reports the start, end and per-night
 * stock to the listener and dismisses. A day is bookable when it is not before today and, if a
 * stock list was given, its stock entry has at least needCount rooms.
 */
package com.evlenor.bigplus.weiget.room;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.entity.gift.HotelStockEntity;
import com.evlenor.bigplus.ui.activity.gift.StandardHalfActivity;
import com.evlenor.bigplus.weiget.room.entity.HouseItem;
import com.evlenor.bigplus.weiget.room.entity.HouseUnitItem;
import com.evlenor.bigplus.weiget.room.entity.TitleItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Check-in / check-out calendar. The first tap picks check-in, a later day picks check-out and
 * reports the stay. With a stock list, only days with enough stock can be stayed.
 */
public class DateRangePicker extends Dialog {
    /**
     * The number of months built, starting from the current one.
     */
    private static final int MONTHS = 6;

    /**
     * A flat list shared with the adapter and the span lookup. Positions in it are what
     * startPosition and endPosition hold.
     */
    private final List<HouseItem> items = new ArrayList<>();
    private final RoomAdapter adapter;
    private List<HotelStockEntity> stockList;
    private int needCount = 1;
    /**
     * Item positions of the chosen check-in and check-out, or -1 when unset. An end is only set
     * after a start.
     */
    private int startPosition = -1;
    private int endPosition = -1;
    private OnDateRangeSelectedListener listener;

    public DateRangePicker(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 24, 0, 24);
            text.setText(name);
            week.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(week);
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take all seven spans, so each month's days start on a new row.
                return items.get(position) instanceof TitleItem ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RoomAdapter(context, items);
        adapter.setClickListener(this::onDayClick);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Same as calling the constructor; from and with below do exactly the same.
     */
    public static DateRangePicker create(Context context) {
        return new DateRangePicker(context);
    }

    public static DateRangePicker from(Context context) {
        return new DateRangePicker(context);
    }

    public static DateRangePicker with(Context context) {
        return new DateRangePicker(context);
    }

    public void show(Calendar start, Calendar end, OnDateRangeSelectedListener listener) {
        show(null, null, start, end, listener);
    }

    /**
     * key.count rooms must be in stock on every night of the stay.
     */
    public void show(StandardHalfActivity.Key key, List<HotelStockEntity> stockList, Calendar start, Calendar end,
                     OnDateRangeSelectedListener listener) {
        this.listener = listener;
        this.stockList = stockList;
        // Without a key one room is needed, and counts below 1 are raised to 1.
        this.needCount = key == null ? 1 : Math.max(1, key.count);
        // Order matters: buildDays clears both positions and sets the base statuses before
        // preselect marks a stay.
        buildDays();
        preselect(start, end);
        adapter.notifyDataSetChanged();
        show();
    }

    private void buildDays() {
        items.clear();
        startPosition = -1;
        endPosition = -1;
        Calendar month = today();
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTHS; m++) {
            items.add(new TitleItem(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月"));
            // Adds one blank cell per weekday before the 1st. A month starting on Wednesday
            // (DAY_OF_WEEK 4) gets three blanks, for Sunday to Tuesday.
            for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                items.add(new HouseUnitItem(null, HouseUnitItem.STATUS_BLANK, null));
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                // Each day gets its own clone, because month is advanced after the loop.
                Calendar date = (Calendar) month.clone();
                date.set(Calendar.DAY_OF_MONTH, d);
                HotelStockEntity stock = stockOf(date);
                // The initial status depends on the stock list set just before. The matched entry
                // is kept for later checks and for the listener.
                items.add(new HouseUnitItem(date, isBookable(date, stock) ? HouseUnitItem.STATUS_NORMAL : HouseUnitItem.STATUS_DISABLED, stock));
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private void preselect(Calendar start, Calendar end) {
        if (start == null || end == null) {
            return;
        }
        int s = positionOf(start);
        int e = positionOf(end);
        // A preselection is kept only if both days fall within the built months, the end is after
        // the start, and every night can be stayed. Otherwise nothing is selected.
        if (s != -1 && e > s && canStay(s, e)) {
            startPosition = s;
            endPosition = e;
            refreshStatus();
        }
    }

    /**
     * A linear search by day key over the whole list. It returns -1 when the date is outside the
     * six months.
     */
    int positionOf(Calendar date) {
        int key = dayKey(date);
        for (int i = 0; i < items.size(); i++) {
            HouseItem item = items.get(i);
            if (item instanceof HouseUnitItem && ((HouseUnitItem) item).getDate() != null
                    && dayKey(((HouseUnitItem) item).getDate()) == key) {
                return i;
            }
        }
        return -1;
    }

    void onDayClick(int position) {
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof HouseUnitItem)) {
            return;
        }
        HouseUnitItem item = (HouseUnitItem) items.get(position);
        // Taps on blank cells and past days are ignored.
        if (item.getDate() == null || item.getDate().before(today())) {
            return;
        }
        // A tap completes the stay only when a start is waiting, the tapped day is later, and
        // every night from the start up to the day before it is bookable. The check-out day itself
        // need not be bookable.
        if (startPosition != -1 && endPosition == -1 && position > startPosition && canStay(startPosition, position)) {
            endPosition = position;
            refreshStatus();
            if (listener != null) {
                // The stock list covers check-in up to the night before check-out, and it is empty
                // when no stock list was given.
                listener.onDateRangeSelected(dateAt(startPosition), dateAt(endPosition), stayStock(startPosition, endPosition));
            }
            dismiss();
            return;
        }
        // Any other tap on a bookable day restarts the selection there, including a tap on or
        // before the current start. A tap on an unbookable day leaves the selection unchanged.
        if (isBookable(item.getDate(), item.getPriceInfo())) {
            startPosition = position;
            endPosition = -1;
            refreshStatus();
        }
    }

    private boolean canStay(int start, int end) {
        // The end is exclusive: start 5 and end 8 check cells 5, 6 and 7. Titles and blank cells
        // in between are skipped.
        for (int i = start; i < end; i++) {
            HouseItem item = items.get(i);
            if (item instanceof HouseUnitItem && ((HouseUnitItem) item).getDate() != null
                    && !isBookable(((HouseUnitItem) item).getDate(), ((HouseUnitItem) item).getPriceInfo())) {
                return false;
            }
        }
        return true;
    }

    private List<HotelStockEntity> stayStock(int start, int end) {
        List<HotelStockEntity> list = new ArrayList<>();
        for (int i = start; i < end; i++) {
            HouseItem item = items.get(i);
            if (item instanceof HouseUnitItem && ((HouseUnitItem) item).getPriceInfo() != null) {
                list.add(((HouseUnitItem) item).getPriceInfo());
            }
        }
        return list;
    }

    private void refreshStatus() {
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) instanceof HouseUnitItem)) {
                continue;
            }
            HouseUnitItem item = (HouseUnitItem) items.get(i);
            if (item.getDate() == null) {
                continue;
            }
            int status = isBookable(item.getDate(), item.getPriceInfo()) ? HouseUnitItem.STATUS_NORMAL : HouseUnitItem.STATUS_DISABLED;
            // Start and end override bookability. Cells strictly between them show as in range
            // only once an end is set.
            if (i == startPosition) {
                status = HouseUnitItem.STATUS_START;
            } else if (i == endPosition) {
                status = HouseUnitItem.STATUS_END;
            } else if (endPosition != -1 && i > startPosition && i < endPosition) {
                status = HouseUnitItem.STATUS_RANGE;
            }
            item.setStatus(status);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isBookable(Calendar date, HotelStockEntity stock) {
        if (date.before(today())) {
            return false;
        }
        // With no stock list, every day from today on is bookable. With one, a day needs a
        // matching entry with at least needCount rooms.
        return stockList == null || (stock != null && stock.count >= needCount);
    }

    private HotelStockEntity stockOf(Calendar date) {
        if (stockList == null) {
            return null;
        }
        int key = dayKey(date);
        // One reused Calendar turns each entry's check-in Date into a day key in the default time
        // zone.
        Calendar c = Calendar.getInstance();
        for (HotelStockEntity stock : stockList) {
            if (stock.checkInDate == null) {
                continue;
            }
            c.setTime(stock.checkInDate);
            // If several entries share a day, the first one wins.
            if (dayKey(c) == key) {
                return stock;
            }
        }
        return null;
    }

    private Calendar dateAt(int position) {
        // Returns a clone, so the listener can change it without changing the cell.
        return (Calendar) ((HouseUnitItem) items.get(position)).getDate().clone();
    }

    private static int dayKey(Calendar c) {
        // Gives each day a unique key that sorts like the dates. MONTH is 0-based, so day 15 of
        // month index 2 in year Y gives Y*10000 + 215.
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar today() {
        // Midnight today in the default zone. Built days also sit at midnight, so before(today())
        // treats earlier days as past and leaves today open.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public interface OnDateRangeSelectedListener {
        /**
         * Both methods are default. Implement the three-argument one to receive the stock list, or
         * only the two-argument one, which the three-argument default forwards to.
         */
        default void onDateRangeSelected(Calendar start, Calendar end) {
        }

        default void onDateRangeSelected(Calendar start, Calendar end, List<HotelStockEntity> selectList) {
            onDateRangeSelected(start, end);
        }
    }
}
