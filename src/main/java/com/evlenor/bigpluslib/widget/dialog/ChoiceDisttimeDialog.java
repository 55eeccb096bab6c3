/*
 * Shows a full-screen picker dialog for choosing a day and a two-hour time slot between optional
 * start and end bounds, and reports the slot as a start/end Date pair. Callers configure it
 * through the chained setters and then call showWithDate. That method shows the window, inflates
 * the layout, hides columns by TYPE, seeds year, month and day from the given date, fills each
 * picker and only then binds listeners. The selected* fields hold the labels currently shown, for
 * example "2024年", "3月" and "15日", and every update method reads and rewrites them. A change in a
 * wider column cascades through onSelected to refresh the narrower ones, and the finish button
 * turns the chosen slot into two Dates for DateRangeListener.
 */
package com.evlenor.bigpluslib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;
import com.evlenor.bigpluslib.widget.PickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChoiceDisttimeDialog extends Dialog implements PickerView.OnSelectListener, View.OnClickListener {
    /**
     * DEFAULT keeps every column and the divider visible; each other value hides the divider and
     * the columns it does not use, and no value hides the time-slot column.
     */
    public enum TYPE {
        DEFAULT, YEAR, YEAR_MONTH, YEAR_MONTH_DAY, HOUR_MIN
    }

    /**
     * Read only by initViews, so setType has to be called before showWithDate to take effect.
     */
    private TYPE type = TYPE.DEFAULT;
    private TextView cancelView;
    private TextView finishView;
    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;
    private PickerView timePicker;
    private View divider;
    /**
     * Optional bounds, where null means no limit; each column compares against them after
     * truncating them to its own granularity of year, month, day or hour.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Receives the chosen slot on finish; when it is null, finish only dismisses the dialog.
     */
    private DateRangeListener listener;
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.CHINA);
    private SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.CHINA);
    private SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.CHINA);
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.CHINA);
    /**
     * These patterns use the same 年, 月 and 日 separators as the picker labels, so a concatenation
     * such as "2024年"+"3月"+"15" parses directly, and parsing accepts the unpadded month and day
     * digits.
     */
    private SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM", Locale.CHINA);
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd", Locale.CHINA);
    private SimpleDateFormat dateHourFormat = new SimpleDateFormat("yyyy年MM月dd日HH", Locale.CHINA);
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日HHmm", Locale.CHINA);
    /**
     * Each label ends in its unit character, which getDaysInMonth strips before parsing the
     * number.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;
    private String selectedHour;
    /**
     * Holds either one of timeSlots or the placeholder 暂停服务 that updateTimes shows when no slot
     * fits; onClick refuses to finish with the placeholder.
     */
    private String selectedTimeSlot;
    /**
     * Seeds the initial year, month and day; it has to be assigned before initData, which formats
     * it.
     */
    private Date currentDate;
    /**
     * Parallel to hourCodes, which has one extra entry, so slot i runs from hourCodes[i] to
     * hourCodes[i+1].
     */
    private List<String> timeSlots;
    private List<String> hourCodes;

    public ChoiceDisttimeDialog(Context context) {
        this(context, R.style.lib_CommonDialog);
    }

    public ChoiceDisttimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * Returns the length of the selected month, falling back to today's year or month while a
     * selection is empty. For example, "2024年" and "2月" give year 2024 and month 2; 2024 is
     * divisible by 4 and not by 100, so 29 is returned, while 1900 gives 28 and 2000 gives 29.
     */
    private int getDaysInMonth() {
        int year = Integer.parseInt(yearFormat.format(new Date()));
        if (selectedYear != null && selectedYear.length() > 0) {
            year = Integer.parseInt(selectedYear.substring(0, selectedYear.length() - 1));
        }
        int month = Integer.parseInt(monthFormat.format(new Date()));
        if (selectedMonth != null && selectedMonth.length() > 0) {
            month = Integer.parseInt(selectedMonth.substring(0, selectedMonth.length() - 1));
        }
        int[] days = new int[12];
        days[0] = 31;
        days[2] = 31;
        days[3] = 30;
        days[4] = 31;
        days[5] = 30;
        days[6] = 31;
        days[7] = 31;
        days[8] = 30;
        days[9] = 31;
        days[10] = 30;
        days[11] = 31;
        // A year is common unless it is divisible by 4 and not by 100, or divisible by 400.
        if ((!(year % 4 == 0) || year % 100 == 0) && (!(year % 400 == 0))) {
            days[1] = 28;
        } else {
            days[1] = 29;
        }
        return days[month - 1];
    }

    /**
     * Runs last in showWithDate, after every picker already has data; both cancel and finish are
     * routed to onClick.
     */
    private void bindListeners() {
        yearPicker.setOnSelectListener(this);
        monthPicker.setOnSelectListener(this);
        dayPicker.setOnSelectListener(this);
        timePicker.setOnSelectListener(this);
        cancelView.setOnClickListener(this);
        finishView.setOnClickListener(this);
    }

    /**
     * Inflates the layout and looks up every picker that the update methods use, so it has to run
     * before initData.
     */
    private void initViews() {
        Window window = this.getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            // Zero decor padding together with MATCH_PARENT width and height lets the content fill
            // the whole window.
            decor.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.lib_dialog_anim);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        this.setContentView(R.layout.lib_dialog_choicedisttime);
        cancelView = findViewById(R.id.textViewCancel);
        finishView = findViewById(R.id.textViewFinish);
        yearPicker = findViewById(R.id.pickerViewYear);
        monthPicker = findViewById(R.id.pickerViewMonth);
        dayPicker = findViewById(R.id.pickerViewDay);
        timePicker = findViewById(R.id.pickerViewTime);
        divider = findViewById(R.id.view);
        switch (type) {
            case DEFAULT:
                break;
            case YEAR:
                monthPicker.setVisibility(View.GONE);
                dayPicker.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
            case YEAR_MONTH:
                dayPicker.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
            case YEAR_MONTH_DAY:
                divider.setVisibility(View.GONE);
                break;
            case HOUR_MIN:
                yearPicker.setVisibility(View.GONE);
                monthPicker.setVisibility(View.GONE);
                dayPicker.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the slot tables, then populates the columns from widest to narrowest, because each
     * update parses the selections set by the steps before it: year before month, month before
     * day, and day before time.
     */
    private void initData() {
        timeSlots = new ArrayList<>();
        timeSlots.add("8:00-10:00");
        timeSlots.add("10:00-12:00");
        timeSlots.add("12:00-14:00");
        timeSlots.add("14:00-16:00");
        timeSlots.add("16:00-18:00");
        timeSlots.add("18:00-20:00");
        timeSlots.add("20:00-22:00");
        hourCodes = new ArrayList<>();
        hourCodes.add("08");
        hourCodes.add("10");
        hourCodes.add("12");
        hourCodes.add("14");
        hourCodes.add("16");
        hourCodes.add("18");
        hourCodes.add("20");
        hourCodes.add("22");
        updateYears();
        // Month and day are seeded without zero padding, for example "3月" and "5日", matching the
        // labels the update methods build, so indexOf can find them.
        int month = Integer.parseInt(monthFormat.format(currentDate));
        selectedMonth = month + "月";
        updateMonths();
        int day = Integer.parseInt(dayFormat.format(currentDate));
        selectedDay = day + "日";
        updateDays();
        selectedHour = hourFormat.format(currentDate);
        // Provisional value, since updateTimes replaces it with the first slot it offers.
        selectedTimeSlot = "8:00-10:00";
        updateTimes();
    }

    /**
     * Lists the days of the selected month that fall between startDate and endDate, both truncated
     * to midnight, so both bound days are included whatever their time. For example, start
     * 2024-03-14 15:00, end 2024-03-20 09:00 and month 2024年3月 give 14日 through 20日.
     */
    private void updateDays() {
        String dateString;
        List<String> days = new ArrayList<>();
        int maxDay = getDaysInMonth();
        // These defaults act as no bound: the epoch is the minimum and the largest Date is the
        // maximum.
        Date minDate = new Date(0);
        if (this.startDate != null) {
            dateString = dateFormat.format(this.startDate);
            try {
                minDate = dateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date maxDate = new Date(Long.MAX_VALUE);
        if (this.endDate != null) {
            dateString = dateFormat.format(this.endDate);
            try {
                maxDate = dateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        for (int i = 1; i <= maxDay; i++) {
            try {
                // Gives midnight of day i, built from the labels, for example "2024年3月" followed
                // by 14.
                Date date = dateFormat.parse(selectedYear + selectedMonth + i);
                if (date.getTime() >= minDate.getTime() && date.getTime() <= maxDate.getTime()) {
                    days.add(i + "日");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // When no day fits, a single entry with the start bound's day is used so the picker is
        // never empty.
        if (days.size() == 0) {
            days.add(dayFormat.format(minDate) + "日");
        }
        // Keeps the previous day if it is still listed, otherwise the first day; writing it back
        // to selectedDay lets updateTimes parse a listed day.
        int index = days.indexOf(selectedDay);
        if (index < 0) {
            index = 0;
        }
        if (index > days.size() - 1) {
            index = days.size() - 1;
        }
        dayPicker.setData(days);
        if (index != -1) {
            dayPicker.setSelected(index);
            selectedDay = days.get(index);
        }
    }

    /**
     * Works like updateDays at month granularity: the bounds are truncated to the first of their
     * month, and month i of the selected year is kept when its first day lies in range.
     */
    private void updateMonths() {
        String dateString;
        List<String> months = new ArrayList<>();
        Date minDate = new Date(0);
        if (this.startDate != null) {
            dateString = yearMonthFormat.format(this.startDate);
            try {
                minDate = yearMonthFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date maxDate = new Date(Long.MAX_VALUE);
        if (this.endDate != null) {
            dateString = yearMonthFormat.format(this.endDate);
            try {
                maxDate = yearMonthFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        for (int i = 1; i <= 12; i++) {
            try {
                Date date = yearMonthFormat.parse(selectedYear + i);
                if (date.getTime() >= minDate.getTime() && date.getTime() <= maxDate.getTime()) {
                    months.add(i + "月");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (months.size() == 0) {
            months.add(monthFormat.format(minDate) + "月");
        }
        monthPicker.setData(months);
        // Keeps the previous month if it is still listed, otherwise the first one, and stores it
        // so updateDays parses a listed month.
        int index = months.indexOf(selectedMonth);
        if (index < 0) {
            index = 0;
        }
        if (index != -1) {
            monthPicker.setSelected(index);
            selectedMonth = months.get(index);
        }
    }

    /**
     * Offers a two-hour slot only when its starting hour on the selected day lies within the
     * bounds truncated to the hour. For example, a start of 2024-03-15 09:30 truncates to 09:00,
     * so hour 8 fails and the list begins at 10:00-12:00; an end of 17:45 truncates to 17:00, so
     * 16:00-18:00 is the last slot.
     */
    private void updateTimes() {
        String dateString;
        List<String> timeList = new ArrayList<>();
        Date minDate = new Date(0);
        if (this.startDate != null) {
            dateString = dateHourFormat.format(this.startDate);
            try {
                minDate = dateHourFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date maxDate = new Date(Long.MAX_VALUE);
        if (this.endDate != null) {
            dateString = dateHourFormat.format(this.endDate);
            try {
                maxDate = dateHourFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Each hour of the selected day is tested, but only hours 8, 10, 12, 14, 16, 18 and 20 map
        // to a slot, and each slot is added at most once.
        for (int i = 0; i <= 23; i++) {
            String hour = String.valueOf(i);
            if (i < 10) {
                hour = "0" + hour;
            }
            if (minDate != null) {
                try {
                    Date date = dateHourFormat.parse(selectedYear + selectedMonth + selectedDay + hour);
                    if (date.getTime() >= minDate.getTime() && date.getTime() <= maxDate.getTime()) {
                        if (i >= 8 && i < 9 && !timeList.contains("8:00-10:00")) {
                            timeList.add("8:00-10:00");
                        } else if (i >= 10 && i < 11 && !timeList.contains("10:00-12:00")) {
                            timeList.add("10:00-12:00");
                        } else if (i >= 12 && i < 13 && !timeList.contains("12:00-14:00")) {
                            timeList.add("12:00-14:00");
                        } else if (i >= 14 && i < 15 && !timeList.contains("14:00-16:00")) {
                            timeList.add("14:00-16:00");
                        } else if (i >= 16 && i < 17 && !timeList.contains("16:00-18:00")) {
                            timeList.add("16:00-18:00");
                        }else if (i >= 18 && i < 19 && !timeList.contains("18:00-20:00")) {
                            timeList.add("18:00-20:00");
                        }else if (i >= 20 && i < 21 && !timeList.contains("20:00-22:00")) {
                            timeList.add("20:00-22:00");
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                timeList.add(hour);
            }
        }
        // When no slot start fits, the placeholder is listed instead, and onClick rejects it.
        if (timeList.size() == 0) {
            timeList.add("暂停服务");
        }
        timePicker.setData(timeList);
        // Always resets to the first slot, so any change of year, month or day discards the
        // previous slot choice.
        timePicker.setSelected(0);
        selectedTimeSlot = timeList.get(0);
    }

    /**
     * Each call resets selectedYear to the year of currentDate, or to the first listed year if that
     * year is not listed. Up to 50 years are listed from
     * startYear (1970 by default), capped at the end year. For example, a start in 2024 and an end
     * in 2025 gives "2024年" and "2025年".
     */
    private void updateYears() {
        // selectedYear is reset first so that later steps parse a year even before the list below
        // confirms or replaces it.
        int currentYear = Integer.parseInt(yearFormat.format(currentDate));
        selectedYear = currentYear + "年";
        List<String> years = new ArrayList<>();
        int startYear = 1970;
        if (this.startDate != null) {
            startYear = Integer.parseInt(yearFormat.format(this.startDate));
        }
        // With no end bound, only the 50-year window limits the list.
        int endYear = Integer.MAX_VALUE;
        if (this.endDate != null) {
            endYear = Integer.parseInt(yearFormat.format(this.endDate));
        }
        for (int i = 0; i < 50; i++) {
            int year = startYear + i;
            if (year >= startYear && year <= endYear) {
                years.add(year + "年");
            }
        }
        // The list is empty only when the end year precedes the start year, and then the start
        // year alone is listed.
        if (years.size() == 0) {
            years.add(yearFormat.format(this.startDate) + "年");
        }
        yearPicker.setData(years);
        int index = years.indexOf(currentYear + "年");
        if (index < 0) {
            index = 0;
        }
        if (index != -1) {
            yearPicker.setSelected(index);
            selectedYear = years.get(index);
        }
    }

    /**
     * Cascades a change down the columns: a new year refreshes month, day and slot, a new month
     * refreshes day and slot, and a new day refreshes only the slots. The order matters because
     * each update may replace its own selection, which the next update parses.
     */
    @Override
    public void onSelected(PickerView view, String data) {
        int id = view.getId();
        if (id == R.id.pickerViewYear) {
            selectedYear = data;
            updateMonths();
            updateDays();
            updateTimes();
        } else if (id == R.id.pickerViewMonth) {
            selectedMonth = data;
            updateDays();
            updateTimes();
        } else if (id == R.id.pickerViewDay) {
            selectedDay = data;
            updateTimes();
        } else if (id == R.id.pickerViewTime) {
            selectedTimeSlot = data;
        }
    }

    /**
     * 释放related资源
     */
    public void releasePickers() {
        // Uses the pickers found by initViews, so it applies only after showWithDate has run.
        yearPicker.release();
        monthPicker.release();
        dayPicker.release();
        timePicker.release();
    }

    /**
     * 设置类型
     */
    public ChoiceDisttimeDialog setType(TYPE type) {
        this.type = type;
        return this;
    }

    /**
     * 设置结束时间
     */
    public ChoiceDisttimeDialog setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * 设置开始时间
     */
    public ChoiceDisttimeDialog setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * 设置回调
     */
    public ChoiceDisttimeDialog setDateRangeListener(DateRangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 显示
     *
     * @param currentDate 初始选中的日期
     */
    public void showWithDate(Date currentDate) {
        // initViews has to run before initData because it finds the pickers that initData fills,
        // and currentDate is assigned just before initData formats it.
        show();
        initViews();
        this.currentDate = currentDate;
        initData();
        bindListeners();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Dismisses on every click, whether cancel or finish, including when the placeholder slot
        // is rejected below.
        dismiss();
        if (id == R.id.textViewFinish) {
            if (listener != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.CHINA);
                // The placeholder means no slot is available; the click is tracked here because
                // the return skips the tracking call at the end.
                if("暂停服务".equals(selectedTimeSlot)){
                    ToastUtils.showShort("请选择正确的时间");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // These defaults are used when the selected slot is not found in timeSlots.
                String startTime ="08";
                String endTime="10";
                // Finds the slot's position and takes its bounds from hourCodes; for example,
                // "14:00-16:00" is index 3, giving "14" and "16", and index 6 uses the extra entry
                // hourCodes[7].
                for (int i = 0; i < timeSlots.size(); i++) {
                    String timeSlot = timeSlots.get(i);
                    if(timeSlot.equals(selectedTimeSlot)){
                        startTime = hourCodes.get(i);
                        endTime = hourCodes.get(i+1);
                        break;
                    }
                }
                // Builds, for example, "2024年3月15日14:0", which format parses to 14:00 on that day.
                String startString = selectedYear+selectedMonth+selectedDay+startTime+":0";
                String endString=selectedYear+selectedMonth+selectedDay+endTime+":0";
                // A parse failure is only printed, and the listener is then not called.
                try {
                    Date startDate = format.parse(startString);
                    Date endDate = format.parse(endString);
                    listener.onDateRangeSelected(startDate,endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Records the click on the normal path for the click-tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the chosen slot as two Dates two hours apart on the selected day.
     */
    public interface DateRangeListener {
        void onDateRangeSelected(Date startDate, Date endDate);
    }
}
