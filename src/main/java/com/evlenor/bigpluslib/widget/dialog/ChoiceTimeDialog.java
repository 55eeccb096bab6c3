/*
 * Lets the user pick a date and time on up to five cascading PickerViews (year, month, day, hour,
 * minute), each limited to the range between optional minimum and maximum dates, and reports the
 * result when finish is tapped. The chosen labels live in the yearText through minuteText strings.
 * Each load method rebuilds one picker's list from the texts of the coarser units, keeps the
 * previous choice when it is still listed, and writes the kept label back. The type and bounds
 * setters must be called before showWithDate, which reads them. Picking a unit in onSelected
 * reloads every finer unit in order, and the finish button joins the texts and parses them into a
 * Date.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Describe:选择时间弹窗
 */
public class ChoiceTimeDialog extends Dialog implements PickerView.OnSelectListener, View.OnClickListener {

    /**
     * DEFAULT shows all five pickers, and the other values hide some of them in setupViews. Hidden
     * pickers are still loaded, and their texts still go into the reported date.
     */
    public enum TYPE {
        DEFAULT,
        YEAR,
        YEAR_MONTH,
        YEAR_MONTH_DAY,
        HOUR_MIN
    }

    private TYPE type = TYPE.DEFAULT;

    private OnDateSelectListener listener;

    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }

    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.CHINA);
    private SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.CHINA);
    private SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.CHINA);
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.CHINA);
    /**
     * Each prefix format has two jobs. It truncates a bound to its unit, because formatting and
     * parsing again drops the finer fields. It also parses candidate labels built from the texts,
     * for example "2023年5月15日" plus "08" for the hour format.
     */
    private SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM", Locale.CHINA);
    private SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy年MM月dd", Locale.CHINA);
    private SimpleDateFormat yearMonthDayHourFormat = new SimpleDateFormat("yyyy年MM月dd日HH", Locale.CHINA);
    private SimpleDateFormat yearMonthDayHourMinuteFormat = new SimpleDateFormat("yyyy年MM月dd日HHmm", Locale.CHINA);

    private Date selectedDate;
    private Date minDate, maxDate;//限制时间选择区间
    private boolean quarterMinuteStep;//分钟逢一刻最小刻度
    /**
     * Year, month and day texts end in their unit character (for example "2023年", "5月", "15日"),
     * and month and day have no leading zero. Hour and minute texts are bare two-digit numbers
     * such as "08". The parsers in the load methods depend on these shapes.
     */
    private String yearText, monthText, dayText, hourText, minuteText;//选择的年-月-日-时-分

    private TextView cancelView, finishView;//取消 完成按钮
    private PickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;//年-月-日-时-分 选择器
    private TextView colonView;//冒号
    private View dividerView;

    /**
     * @return 该月的天数
     */
    private int getDaysInMonth() {
        // Strips the trailing unit character from yearText and monthText, and uses the current
        // date's value while either text is still empty. For example, "2024年" with "2月" gives 29,
        // while 1900 fails the 100/400 rule and gives 28.
        int year = Integer.parseInt(yearFormat.format(new Date()));
        if (yearText != null && yearText.length() > 0) {
            year = Integer.parseInt(yearText.substring(0, yearText.length() - 1));
        }
        int month = Integer.parseInt(monthFormat.format(new Date()));
        if (monthText != null && monthText.length() > 0) {
            month = Integer.parseInt(monthText.substring(0, monthText.length() - 1));
        }
        int[] monthLengths = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        if ((year % 4 == 0 && year % 100 != 0)
                || (year % 400 == 0)) {
            monthLengths[1]++;
        }
        return monthLengths[month - 1];
    }


    public ChoiceTimeDialog(Context context) {
        this(context, R.style.lib_CommonDialog);
    }

    public ChoiceTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        yearPicker.setOnSelectListener(this);
        monthPicker.setOnSelectListener(this);
        dayPicker.setOnSelectListener(this);
        hourPicker.setOnSelectListener(this);
        minutePicker.setOnSelectListener(this);
        cancelView.setOnClickListener(this);
        finishView.setOnClickListener(this);
    }

    /**
     * 初始化View
     */
    private void setupViews() {
        // Makes the window fill the screen with no decor padding. The cancel flags are set only
        // when a window exists.
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.lib_dialog_anim);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        setContentView(R.layout.lib_dialog_choicetime);
        cancelView = findViewById(R.id.textViewCancel);
        finishView = findViewById(R.id.textViewFinish);
        yearPicker = findViewById(R.id.pickerViewYear);
        monthPicker = findViewById(R.id.pickerViewMonth);
        dayPicker = findViewById(R.id.pickerViewDay);
        hourPicker = findViewById(R.id.pickerViewHour);
        minutePicker = findViewById(R.id.pickerViewMin);
        dividerView = findViewById(R.id.view);
        colonView = findViewById(R.id.textViewMaoHao);
        // Only visibility changes here. DEFAULT matches no case and keeps everything shown, and
        // HOUR_MIN keeps the colon between hour and minute.
        switch (type) {
            case HOUR_MIN://小时:分钟
                yearPicker.setVisibility(View.GONE);
                monthPicker.setVisibility(View.GONE);
                dayPicker.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                break;
            case YEAR:
                monthPicker.setVisibility(View.GONE);
                dayPicker.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                hourPicker.setVisibility(View.GONE);
                colonView.setVisibility(View.GONE);
                minutePicker.setVisibility(View.GONE);
                break;
            case YEAR_MONTH:
                dayPicker.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                hourPicker.setVisibility(View.GONE);
                colonView.setVisibility(View.GONE);
                minutePicker.setVisibility(View.GONE);
                break;
            case YEAR_MONTH_DAY:
                dividerView.setVisibility(View.GONE);
                hourPicker.setVisibility(View.GONE);
                colonView.setVisibility(View.GONE);
                minutePicker.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 初始化选择时间值
     */
    private void initSelectedValues() {
        // The order matters because each loader builds its candidates from the texts of all
        // coarser units. Month and day go through parseInt, so "05" becomes "5月" and matches the
        // list labels, while hour and minute keep the zero to match entries like "08".
        loadYears();
        monthText = Integer.parseInt(monthFormat.format(selectedDate)) + "月";
        loadMonths();
        dayText = Integer.parseInt(dayFormat.format(selectedDate)) + "日";
        loadDays();
        hourText = hourFormat.format(selectedDate);
        loadHours();
        minuteText = minuteFormat.format(selectedDate);
        loadMinutes();
    }

    /**
     * @desc: 加载日数据
     */
    private void loadDays() {
        List<String> days = new ArrayList<>();
        int dayCount = getDaysInMonth();
        // Without a minimum, the epoch is the lower bound and Long.MAX_VALUE the upper, so every
        // candidate passes. With a minimum, formatting and parsing cut it to midnight of its day:
        // 2023-05-15 10:30 becomes 2023-05-15 00:00, so the 15th is still listed and the 14th is
        // not.
        Date format_min_date = new Date(0);
        if (minDate != null) {
            String format_min_str = yearMonthDayFormat.format(minDate);
            try {
                format_min_date = yearMonthDayFormat.parse(format_min_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date format_max_date = new Date(Long.MAX_VALUE);
        if (maxDate != null) {
            String format_max_str = yearMonthDayFormat.format(maxDate);
            try {
                format_max_date = yearMonthDayFormat.parse(format_max_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Candidates are strings such as "2023年"+"5月"+"15", parsed with the year-month-day
        // pattern. A day that fails to parse is skipped.
        for (int i = 1; i <= dayCount; i++) {
            try {
                Date tempDate = yearMonthDayFormat.parse(yearText + monthText + i);
                if (tempDate.getTime() >= format_min_date.getTime() && tempDate.getTime() <= format_max_date.getTime()) {
                    days.add(i + "日");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // When no day lies within the bounds, one entry taken from the minimum's day is shown so
        // the list is not empty.
        if (days.size() == 0) {
            days.add(dayFormat.format(format_min_date) + "日");
        }
        // Keeps the previous day if it is still listed and otherwise falls back to the first
        // listed day; for example, moving from "31日" in January to February selects "1日". The
        // chosen label is written back to dayText for the finer loaders.
        int selected = days.indexOf(dayText);
        if (selected < 0) selected = 0;
        if (selected > days.size() - 1) selected = days.size() - 1;
        dayPicker.setData(days);
        if (selected != -1) {
            dayText = days.get(selected);
            dayPicker.setSelected(selected);
        }
    }

    /**
     * @desc: 加载时数据
     */
    private void loadHours() {
        List<String> hours = new ArrayList<>();
        Date format_min_date = new Date(0);
        if (minDate != null) {
            String format_min_str = yearMonthDayHourFormat.format(minDate);
            try {
                format_min_date = yearMonthDayHourFormat.parse(format_min_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date format_max_date = new Date(Long.MAX_VALUE);
        if (maxDate != null) {
            String format_max_str = yearMonthDayHourFormat.format(maxDate);
            try {
                format_max_date = yearMonthDayHourFormat.parse(format_max_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Hours 00 to 23 are built zero-padded to match hourText and the HH field. Each is tested
        // against bounds cut to the hour, so a minimum of 10:30 on the same day keeps 10 and drops
        // 09.
        for (int i = 0; i <= 23; i++) {
            String hour = String.valueOf(i);
            if (i < 10) {
                hour = "0" + hour;
            }

            if (format_min_date != null) {
                try {
                    Date tempDate = yearMonthDayHourFormat.parse(yearText + monthText + dayText + hour);
                    if (tempDate.getTime() >= format_min_date.getTime() && tempDate.getTime() <= format_max_date.getTime()) {
                        hours.add(hour);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                hours.add(hour);
            }
        }
        if (hours.size() == 0) {
            hours.add(hourFormat.format(format_min_date));
        }
        hourPicker.setData(hours);
        // A missing hourText falls back to the first allowed hour, and that label becomes the new
        // hourText used by loadMinutes.
        int selected = hours.indexOf(hourText);
        if (selected < 0) selected = 0;
        if (selected != -1) {
            hourText = hours.get(selected);
            hourPicker.setSelected(selected);
        }
    }

    /**
     * @desc: 加载分数据
     */
    private void loadMinutes() {
        List<String> minutes = new ArrayList<>();
        Date format_min_date = new Date(0);
        if (minDate != null) {
            String format_min_str = yearMonthDayHourMinuteFormat.format(minDate);
            try {
                format_min_date = yearMonthDayHourMinuteFormat.parse(format_min_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date format_max_date = new Date(Long.MAX_VALUE);
        if (maxDate != null) {
            String format_max_str = yearMonthDayHourMinuteFormat.format(maxDate);
            try {
                format_max_date = yearMonthDayHourMinuteFormat.parse(format_max_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Each candidate ends in hourText plus a two-digit minute, for example "…日08"+"30". The
        // adjacent HHmm fields are read by width, and the zero padding supplies that width.
        for (int i = 0; i < 60; i++) {
            String minute = String.valueOf(i);
            if (i < 10) {
                minute = "0" + minute;
            }
            try {
                Date tempDate = yearMonthDayHourMinuteFormat.parse(yearText + monthText + dayText + hourText + minute);
                if (tempDate.getTime() >= format_min_date.getTime() && tempDate.getTime() <= format_max_date.getTime()) {
                    // With quarterMinuteStep set, only 00, 15 and 30 are kept when allowed, and
                    // the first allowed minute from 45 upward adds a single "45" entry. For
                    // example, a minimum of 10:50 in the same hour yields just ["45"].
                    if (quarterMinuteStep) {
                        if (i == 0) {
                            minutes.add("00");
                        } else if (i == 15) {
                            minutes.add("15");
                        } else if (i == 30) {
                            minutes.add("30");
                        } else if (i >= 45 && !minutes.contains("45")) {
                            minutes.add("45");
                        }
                    } else {
                        minutes.add(minute);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // When nothing is allowed, one entry built from the minimum's minute is shown.
        if (minutes.size() == 0) {
            minutes.add(minuteFormat.format(format_min_date));
        }
        minutePicker.setData(minutes);
        // A minuteText missing from the new list, for example after a tighter bound, moves to the
        // first listed minute.
        int selected = minutes.indexOf(minuteText);
        if (selected < 0) selected = 0;
        if (selected != -1) {
            minuteText = minutes.get(selected);
            minutePicker.setSelected(selected);
        }
    }

    /**
     * @desc: 加载月数据
     */
    private void loadMonths() {
        List<String> months = new ArrayList<>();
        Date format_min_date = new Date(0);
        if (minDate != null) {
            String format_min_str = yearMonthFormat.format(minDate);
            try {
                format_min_date = yearMonthFormat.parse(format_min_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Date format_max_date = new Date(Long.MAX_VALUE);
        if (maxDate != null) {
            String format_max_str = yearMonthFormat.format(maxDate);
            try {
                format_max_date = yearMonthFormat.parse(format_max_str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        for (int i = 1; i <= 12; i++) {
            try {
                // Months are parsed as, for example, "2023年"+"5" and compared against bounds cut
                // to the first of their month, so a minimum in mid-May still lists May.
                Date tempDate = yearMonthFormat.parse(yearText + i);
                if (tempDate.getTime() >= format_min_date.getTime() && tempDate.getTime() <= format_max_date.getTime()) {
                    months.add(i + "月");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (months.size() == 0) {
            months.add(monthFormat.format(format_min_date) + "月");
        }
        monthPicker.setData(months);
        int selected = months.indexOf(monthText);
        if (selected < 0) selected = 0;
        if (selected != -1) {
            monthText = months.get(selected);
            monthPicker.setSelected(selected);
        }
    }

    /**
     * @desc: 加载年数据
     */
    private void loadYears() {
        // yearText is always reset from selectedDate here, whatever the year picker showed before,
        // or to the first listed year when that year is not listed.
        int currentYear = Integer.parseInt(yearFormat.format(selectedDate));
        yearText = currentYear + "年";
        int yearCount = 150;
        List<String> years = new ArrayList<>();
        // Without bounds the list covers 150 years from 1970, that is 1970 to 2119. A minimum
        // moves the start and a maximum cuts the end, and the list never exceeds 150 entries.
        int startYear = minDate != null ? Integer.parseInt(yearFormat.format(minDate)) : 1970;
        int endYear = maxDate != null ? Integer.parseInt(yearFormat.format(maxDate)) : Integer.MAX_VALUE;
        for (int i = 0; i < yearCount; i++) {
            int year = startYear + i;
            if (year < startYear) continue;
            if (year > endYear) continue;
            years.add(year + "年");
        }

        // An empty list only arises when the maximum's year is before the start year; then one
        // entry from the minimum's year is shown.
        if (years.size() == 0) {
            years.add(yearFormat.format(minDate) + "年");
        }
        yearPicker.setData(years);
        // Selects selectedDate's year. When that year is outside the list, the first year is used
        // and yearText is overwritten to match.
        int selected = years.indexOf(currentYear + "年");
        if (selected < 0) selected = 0;
        if (selected != -1) {
            yearText = years.get(selected);
            yearPicker.setSelected(selected);
        }
    }

    @Override
    public void onSelected(PickerView pickerView, String selected) {
        // Picking a unit reloads every finer unit from coarse to fine, because their allowed
        // values and the day count depend on the coarser texts. Each loader may also replace its
        // own text, which the next loader then reads.
        int id = pickerView.getId();
        if (id == R.id.pickerViewYear) {
            yearText = selected;
            loadMonths();//加载月数据
            loadDays();//加载天数据
            loadHours();//加载时数据
            loadMinutes();//加载分数据
        } else if (id == R.id.pickerViewMonth) {
            monthText = selected;
            loadDays();//加载天数据
            loadHours();//加载时数据
            loadMinutes();//加载分数据
        } else if (id == R.id.pickerViewDay) {
            dayText = selected;
            loadHours();//加载时数据
            loadMinutes();//加载分数据
        } else if (id == R.id.pickerViewHour) {
            hourText = selected;
            loadMinutes();//加载分数据
        } else if (id == R.id.pickerViewMin) {
            minuteText = selected;
        }
    }

    /**
     * 展示时间弹窗
     *
     * @param selectedDate 选择时间
     */
    public void showWithDate(Date selectedDate) {
        // setupViews inflates the layout and finds the pickers the loaders use, so it must come
        // before initSelectedValues, and listeners are bound last. Type and bounds are read from
        // here on, so they need to be set before this call.
        show();
        setupViews();
        this.selectedDate = selectedDate;
        initSelectedValues();
        bindListeners();
    }

    public void resetPickers() {
        // Needs the pickers found by an earlier showWithDate; before that they are null.
        yearPicker.release();
        monthPicker.release();
        dayPicker.release();
        hourPicker.release();
        minutePicker.release();
    }

    public ChoiceTimeDialog setType(TYPE type) {
        this.type = type;
        return this;
    }

    public ChoiceTimeDialog setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    public ChoiceTimeDialog setMinDate(Date minDate) {
        this.minDate = minDate;
        return this;
    }

    public ChoiceTimeDialog setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Either button dismisses the dialog. Only the finish button builds a date, and only when
        // a listener is set.
        dismiss();
        if (id == R.id.textViewFinish) {
            if (listener != null) {
                // Joins the texts into a string such as "2023年5月15日08:30" and parses it. If
                // parsing fails, the error is printed and the listener is not called.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.CHINA);
                String timeText = yearText + monthText + dayText + hourText + ":" + minuteText;
                try {
                    listener.onDateSelected(format.parse(timeText));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
