/*
 * Draws a month calendar grid of 6 rows by 7 columns on two prebuilt pages that the ViewFlipper
 * alternates between when the month changes. init builds both pages, then refreshDays fills the
 * page held in currentPage. It writes day numbers for the displayed month, leading days of the
 * previous month and trailing days of the next, and stores each cell's yyyy-MM-dd key in dateGrid.
 * Horizontal flings and the public showNextMonth/showPreviousMonth methods switch currentPage,
 * move the month, refill, flip and notify the date-change listener. Cell taps report row, column
 * and the dateGrid key. markDate and markDates store keys that updateMarkStyle checks on every
 * fill.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the gesture callbacks itself, so a single GestureDetector turns the touch stream into
 * fling-driven month changes.
 */
public class SignCalendar extends ViewFlipper implements GestureDetector.OnGestureListener{                     //定义一个日历控件, 继承自ViewFlipper

	//总行数，总列数
	private int rowCount = 6;
	/**
	 * These two counts size dateGrid and every grid loop. Six rows are always enough, since a
	 * 31-day month whose first day is a Saturday spans six weeks.
	 */
	private int columnCount = 7;
	
	public static final						int COLOR_RED			= Color.parseColor("#FF0000");
	public static final						int COLOR_GRAY			= Color.parseColor("#9ea3a6");
	public static final						int COLOR_LIGHT_GRAY	= Color.parseColor("#FFE4E4E4");
	public static final						int COLOR_DARK			= Color.parseColor("#141414");;
	public static final						int COLOR_PALE_BLUE		= Color.parseColor("#cfd6db");
	public static final						int COLOR_TEAL			= Color.parseColor("#00aea9");
	public static final						int COLOR_SILVER		= Color.parseColor("#ffcccccc");
	public static final						int COLOR_WHITE			= Color.parseColor("#FFFFFF");

	/**
	 * Each flip moves this by one. Together with the checks in showPreviousMonth and
	 * showNextMonth, it stays within -3..3.
	 */
	private int pageOffset;									// 翻页偏移量，限制左右连续翻页次数
	
	// 左右滑动手势
	private GestureDetector	gestureDetector;
	// 动画参数
	private Animation 		outAnimNext;
	private Animation 		inAnimNext;
	private Animation 		outAnimPrev;
	private Animation 		inAnimPrev;
	
	// 当前显示的日历表格
	private LinearLayout	currentPage;
	// 两个日历表格
	private LinearLayout	pageA;
	/**
	 * Both pages share the same child structure. currentPage always points to one of them and is
	 * the page that refreshDays writes into.
	 */
	private LinearLayout	pageB;
	
	// 计算的基准值
	private float			dimenScale;

	// 每个格子对应的日期
	private String[][] dateGrid 		= new String[rowCount][columnCount];
	
	// 显示日历的时间
	private int	displayYear;
	private int	displayMonth;
	/**
	 * displayYear is the full year and displayMonth is 0-based. displayedDate is the first day of
	 * that month, rebuilt from them with Date's 1900 year offset.
	 */
	private Date displayedDate;
	
	// 每周的日期标题
	private String[] weekdayLabels = new String[] { "SUN", "MON", "TUES", "WED", "THR", "FRI", "SAT" };
	// 被标注的日期
	private Map<String, Integer> markedDates;

	// 今日, 点击事件，日期改变事件
	private Date today = new Date();
	private OnCalendarClickListener 		clickListener;
	private OnCalendarDateChangedListener	dateChangedListener;
	
	/**
	 * Thresholds in raw pixels and pixels per second. A horizontal travel above 150 with a speed
	 * above 10 flips one month.
	 */
	private int flingDistanceThreshold = 150;
	private int flingVelocityThreshold = 10;

	public SignCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SignCalendar(Context context) {
		super(context);
		init();
	}
	
	// 用默认值初始化实例
	private void init() {
		// Created first, because refreshDays at the end of init reads it through updateMarkStyle.
		markedDates = new HashMap<String, Integer>();
		setBackgroundColor(COLOR_WHITE);															// 设置背景色
		gestureDetector = new GestureDetector(getContext(), this);									// 手势处理
		inAnimNext = AnimationUtils.loadAnimation(getContext(), R.anim.anim_in);				// 进画面
		outAnimNext = AnimationUtils.loadAnimation(getContext(), R.anim.anim_in);
		inAnimPrev = AnimationUtils.loadAnimation(getContext(), R.anim.anim_in);
		outAnimPrev = AnimationUtils.loadAnimation(getContext(), R.anim.anim_in);

		// 第一张表格
		pageA = new LinearLayout(getContext());
		pageA.setOrientation(LinearLayout.VERTICAL);
		pageA.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// 第二张表格
		pageB = new LinearLayout(getContext());
		pageB.setOrientation(LinearLayout.VERTICAL);
		pageB.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Page A matches what the flipper shows, because it is the first child added.
		currentPage = pageA;
		addView(pageA);
		addView(pageB);
		// Both pages need their full cell tree before refreshDays, which reaches cells by child
		// index.
		buildPage(pageA);
		buildPage(pageB);
		// Date.getYear counts from 1900, so 1900 is added here and subtracted again when
		// displayedDate is built.
		displayYear = today.getYear() + 1900;
		displayMonth = today.getMonth();
		displayedDate = new Date(displayYear - 1900, displayMonth, 1);
		pageOffset = 0;
		// Only pageA is filled now. pageB is filled when a month change makes it current.
		refreshDays();
	}

	/**
	 * 创建日历表格布局
	 * 
	 * @param root 日历表格的根布局
	 */
	private void buildPage(LinearLayout root) {
		// 添加星期
		LinearLayout daysLayout = new LinearLayout(getContext());
		daysLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, .5f);
		Resources r = getResources();
		// Reassigned with the same resource value on every call. It sets the divider margins
		// below.
		dimenScale = r.getDimension(R.dimen.x200);
		daysLayout.setLayoutParams(layoutParams);
		// Child order matters: getDayCell expects the weekday header at index 0, the divider at 1
		// and the week container at 2.
		root.addView(daysLayout);
		for (int i = 0; i < columnCount; i++) {
			TextView tv = new TextView(getContext());
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(0, 10, 0, 10);
			tv.setText(weekdayLabels[i]);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			tv.setTextColor(COLOR_GRAY);
			tv.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			daysLayout.addView(tv);
		}

		// 添加分隔线
		View view = new View(getContext());
		LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (r.getDimension(R.dimen.x25)));
		lineLayoutParams.setMargins((int) (dimenScale * 0.9), 0, (int) (dimenScale * 0.9), (int) (dimenScale * 0.5));
		view.setLayoutParams(lineLayoutParams);
		view.setBackgroundColor(getResources().getColor(R.color.line_color_3));
		root.addView(view);
		
		// 添加日期表格
		LinearLayout weekLayout = new LinearLayout(getContext());
		weekLayout.setOrientation(LinearLayout.VERTICAL);
		// A weight of 7 against the header's 0.5 gives the date rows most of the page height.
		weekLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 7f));
		root.addView(weekLayout);

		// 添加一排
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			LinearLayout row = new LinearLayout(getContext());
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
			weekLayout.addView(row);
			
			// 添加每天的RelativeLayout
			for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
				RelativeLayout dayLayout = new RelativeLayout(getContext());
				dayLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
				// setOnClickListener below makes the view clickable again, so cells still receive
				// taps.
				dayLayout.setClickable(false);
				row.addView(dayLayout);
				dayLayout.setOnClickListener(new OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View view) {
						// The parent is the week row. This cell's index in that row and the row's
						// index among the weeks give the dateGrid coordinates.
						ViewGroup dayParent = (ViewGroup) view.getParent();                     //点击事件得到的是dayLayout
						
						// 得到此天是属于一周中的哪一天
						int dayIndex = 0;
						for (int i = 0; i < dayParent.getChildCount(); i++) {
							 if (view.equals(dayParent.getChildAt(i))) {
								 dayIndex = i;
								 break;
							 }
						}
						
						// 得到此天是属于哪一周
						int weekIndex = 0;
						ViewGroup weekParent = (ViewGroup) dayParent.getParent();
						for (int i = 0; i < weekParent.getChildCount(); i++) {
							 if (dayParent.equals(weekParent.getChildAt(i))) {
								 weekIndex = i;
								 break;
							 }
						}
						
						// 处理点击事件
						if (SignCalendar.this.clickListener != null) {
							// Passes the key written by the latest refreshDays, so a tap on a
							// leading or trailing cell reports a date in the neighbouring month.
							SignCalendar.this.clickListener.onDayClick(weekIndex, dayIndex, dateGrid[weekIndex][dayIndex]);
						}
						//automatic collect
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					}
				});
			}
		}
	}
	
	// 获取第row行的第column个Day
	private RelativeLayout getDayCell(int row, int column) {
		// Always reads currentPage, so callers must switch currentPage before filling.
		LinearLayout currentPageRoot = (LinearLayout)currentPage.getChildAt(2);
		LinearLayout week = (LinearLayout)currentPageRoot.getChildAt(row);
		RelativeLayout day = (RelativeLayout)week.getChildAt(column);
		return day;
	}
	
	/**
	 * Takes a Date-style year (years since 1900) and a 0-based month, and returns that month's
	 * length. For example, month 1 of a leap year gives 29.
	 */
	private int daysInMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// Clearing drops the current time's fields, so only the year and month set below decide
		// the result.
		cal.clear();
		cal.set(java.util.Calendar.YEAR, year + 1900);
		cal.set(java.util.Calendar.MONTH, month);
		return cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 设置日期
	 */
	private void refreshDays() {
		int i = 0, j = 0;
		// getDay returns 0 for Sunday, matching column 0's SUN label, so this value equals the
		// number of leading cells taken from the previous month.
		int day = displayedDate.getDay();                                                           //获得该月第一天是星期几
		int daysOfMonth = daysInMonth(displayedDate.getYear(), displayedDate.getMonth());
		int count = 1;																			//count为1开始至剩余天数
		int nextMonthDay = 1;																			//nextMonthDay为1开始至剩余天数
		//开始设置日期表格
		for (i = 0; i < rowCount; i++) {                                        //添加的行数
			for (j = 0; j < columnCount; j++) {                                    //星期数，七天
				// Runs only at the first cell and fills all leading cells of row 0 in one pass.
				if (i == 0 && j == 0 && day != 0) {							//不是星期日,则需要显示前一个月的信息，设置灰蓝色样式
					int relDaysOfMonth;
					int relYear;
					int relMonth;
					int relDay;
					if(displayedDate.getMonth() == 0) {
						relYear = displayedDate.getYear() - 1;
						relMonth = 11;
					} else {
						relYear = displayedDate.getYear();
						relMonth = displayedDate.getMonth() - 1;
					}
					relDaysOfMonth = daysInMonth(relYear, relMonth);
					// For example, if the first falls on a Wednesday (day 3) after a 30-day month,
					// firstCount is 28 and columns 0..2 show 28, 29 and 30.
					int firstCount = relDaysOfMonth - day + 1;
					for(int k = 0; k < day; k++) {
						relDay = firstCount + k;
						RelativeLayout dayCell = getDayCell(0, k);
						dayCell.setGravity(Gravity.TOP | Gravity.CENTER);
						TextView dayText;
						// Day text views are created on a page's first fill and reused as child 0
						// on later fills.
						if (dayCell.getChildCount() > 0) {
							dayText = (TextView) dayCell.getChildAt(0);
						} else {
							LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
									ScreenUtils2.dip2px(getContext(), 30),
									ScreenUtils2.dip2px(getContext(), 30));
							dayText = new TextView(getContext());
							dayText.setLayoutParams(lps);
							dayText.setGravity(Gravity.CENTER);
							dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
							dayCell.addView(dayText);
						}
						dayText.setText(Integer.toString(relDay));
						// 设置灰蓝色
						dayText.setTextColor(COLOR_PALE_BLUE);
	
						// 在dateGrid设置当前信息
						Date date = new Date(relYear, relMonth, relDay);
						String key = formatDate(date);
						dateGrid[0][k] = key;
						
						dayText.setBackgroundColor(Color.TRANSPARENT);
						
						// 设置标注状态
						updateMarkStyle(dayCell, 0, k);
					}
					// The loop's j++ then lands on column day, the first cell of the displayed
					// month.
					j = day - 1;		//跳过已填入上个月日期的格子
					continue;
				}
				RelativeLayout dayCell = getDayCell(i, j);
				dayCell.setGravity(Gravity.TOP | Gravity.CENTER);
				TextView dayText;
				if (dayCell.getChildCount() > 0) {
					dayText = (TextView) dayCell.getChildAt(0);
				} else {
					LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
							ScreenUtils2.dip2px(getContext(), 30),
							ScreenUtils2.dip2px(getContext(), 30));
					dayText = new TextView(getContext());
					dayText.setLayoutParams(lps);
					dayText.setGravity(Gravity.CENTER);
					dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
					dayCell.addView(dayText);
				}
				// count runs from 1 to daysOfMonth over cells in row-major order. Cells after that
				// fall to the next-month branch.
				if (count <= daysOfMonth) {								//本月份的日期部分
					// 在dateGrid中记录日
					Date date = new Date(displayedDate.getYear(), displayedDate.getMonth(), count);
					String key = formatDate(date);
					dateGrid[i][j] = key;								//存放信息
					dayText.setText(Integer.toString(count));			//设置文本信息
					// 更改当前天的样式
					if (today.getDate() == count 
							&& today.getMonth() == displayedDate.getMonth() 
							&& today.getYear() == displayedDate.getYear()) {
						// Today is highlighted only when the displayed month and year match
						// today's. today can be replaced with setThisday.
						dayText.setTextColor(COLOR_TEAL);
						dayText.setBackgroundResource(R.drawable.selector_sign_calendar);
					} else {
						dayText.setTextColor(COLOR_DARK);
						dayText.setBackgroundColor(Color.TRANSPARENT);
					}
					
					// 设置标注状态
					updateMarkStyle(dayCell, i, j);
					
					count ++;
				} else {										// 其他月份的日期部分
					//在dateGrid中记录日
					Date date;
					// December rolls over to January of the next year for the trailing cells.
					if (displayedDate.getMonth() == 11) {
						date = new Date(displayedDate.getYear() + 1, 0, nextMonthDay);
					} else {
						date = new Date(displayedDate.getYear(), displayedDate.getMonth() + 1, nextMonthDay);
					}
					String key = formatDate(date);
					dateGrid[i][j] = key;								//存放信息
					// nextMonthDay counts only trailing cells, at most 14. That happens for a
					// 28-day February that starts on a Sunday.
					dayText.setText(Integer.toString(nextMonthDay));			//设置文本信息
					dayText.setTextColor(COLOR_PALE_BLUE);
					dayText.setBackgroundColor(Color.TRANSPARENT);
					
					// 设置标注状态
					updateMarkStyle(dayCell, i, j);
					
					nextMonthDay ++;
				}
			}
		}
	}

	/**
	 * 更新标注信息
	 */
	private void updateMarkStyle(RelativeLayout dayCell, int row, int column) {
		// 设置标注状态
		int markCount = dayCell.getChildCount();
		// Looks up the key just written into dateGrid for this cell, so it must run after that
		// write.
		Integer markColor = markedDates.get(dateGrid[row][column]);
		if (markColor != null) {
			// A marked cell with only its day text gets white text on the orange round background,
			// overriding the today or month colours set just before. The stored colour is only
			// checked for presence.
			if (markCount < 2) {
				TextView dayText = (TextView)dayCell.getChildAt(0);
				dayText.setTextColor(getResources().getColor(R.color.white));;
				dayText.setBackgroundResource(R.drawable.round5_orange);
			}
		} else {
			// An unmarked cell drops any second child, so only the day text remains.
			if (markCount > 1) {
				dayCell.removeView(dayCell.getChildAt(1));
			}
		}
	}
	
	/**
	 * 帮助函数
	 */
	private static String padNumber(int c, int size) {                          //数字前补零
		// Left-pads with zeros for sizes 2 and 4, so padNumber(7, 2) gives 07. Any other size
		// returns the plain number.
		if (size == 2) {
			if (c < 10) {
				return "0" + c;
			}
		} else if (size == 4) {
			if (c < 10) {
				return "000" + c;
			} else if (c < 100 && c > 10) {
				return "00" + c;
			} else if (c < 1000 && c > 100) {
				return "0" + c;
			}
		}
		return "" + c;
	}

	/**
	 * 格式化输出时间
	 */
	public static String formatDate(Date d) {
		// Builds the yyyy-MM-dd key used by dateGrid, markedDates and click callbacks, converting
		// Date's 1900-based year and 0-based month.
		return padNumber(d.getYear() + 1900, 4) + "-" + padNumber(d.getMonth() + 1, 2) + "-" + padNumber(d.getDate(), 2);
	}

	/**
	 * 触摸事件先交给手势检测，未消费再分发给子view
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector sees each event before the day cells, so flings are caught even over a
		// clickable cell. The callbacks here return false, so events still reach the cells.
		if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 几个getter getter,外部获取数据时使用
	 */
	// 显示的日历月份Month
	public int getCalendarMonth() {
		// 0-based, unlike getCalendarYear, which returns the full year.
		return displayedDate.getMonth();
	}
	// 显示的日历年份Year
	public int getCalendarYear() {
		return displayedDate.getYear() + 1900;
	}
	// 得到OnCalendarClick监听器,该监听器监听点击事件
	public OnCalendarClickListener getOnCalendarClickListener() {
		return clickListener;
	}
	// 得到日期改变的监听器
	public OnCalendarDateChangedListener getOnCalendarDateChangedListener() {
		return dateChangedListener;
	}
	// 得到当前天
	public Date getThisday() {
		return this.today;
	}
	
	/**
	 * 显示上个月的view,用于手势滑动或外部调用
	 */
	public synchronized void showPreviousMonth() {
		// Refuses to go further once the offset has gone three steps back; each forward step frees
		// one.
		if(pageOffset < -2)
			return;
		pageOffset = pageOffset - 1;
		// 获得另一个pageView, 该pageView为将要切换到的pageView
		if (currentPage == pageA) {
			// The target page is switched before refreshDays, because getDayCell writes into
			// currentPage. This fills the hidden page and then flips it in.
			currentPage = pageB;
		} else {
			currentPage = pageA;
		}
		
		// 刷新显示月份, 一月之前切换到上一年的十二月
		if (displayMonth == 0) {
			displayYear --;
			displayMonth = 11;
		} else {
			displayMonth --;
		}
		displayedDate = new Date(displayYear - 1900, displayMonth, 1);
		refreshDays();																			//设置日期
		// With two children, stepping the flipper back shows the other page, which now matches
		// currentPage.
		this.showPrevious();
		if (dateChangedListener != null) {
			// The listener gets the full year and a 0-based month.
			dateChangedListener.onDateChanged(displayYear, displayMonth);
		}
	}
	
	/**
	 * 显示下个月的view,用于手势滑动或外部调用
	 */
	public synchronized void showNextMonth(){
		// Mirror of showPreviousMonth, capped at three forward steps.
		if(pageOffset > 2)
			return;
		pageOffset = pageOffset + 1;
		// 获得另一个pageView, 该pageView为将要切换到的pageView
		if (currentPage == pageA) {
			currentPage = pageB;
		} else {
			currentPage = pageA;
		}
		
		// 刷新显示月份, 十二月之后切换到下一年的一月
		if (displayMonth == 11) {
			displayYear ++;
			displayMonth = 0;
		} else {
			displayMonth ++;
		}
		displayedDate = new Date(displayYear - 1900, displayMonth, 1);
		refreshDays();																			//设置日期
		this.showNext();
		if (dateChangedListener != null) {
			dateChangedListener.onDateChanged(displayYear, displayMonth);
		}
	}
	
	/**
	 * 跳转到今天
	 */
	public void resetToToday() {
		// Uses a fresh Date instead of the today field. It refills the currently shown page in
		// place, without flipping or notifying the date-change listener.
		Date today = new Date();
		this.displayYear = today.getYear() + 1900;
		this.displayMonth = today.getMonth();
		this.displayedDate = new Date(displayYear - 1900, displayMonth, 1);
		refreshDays();
	}
	
	/**
	 * 处理手势操作
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		// Flings are still reported, because dispatchTouchEvent feeds the detector every event
		// whatever this returns.
		return false;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		return;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		return;
	}
	
	// 快速滑动时的触发事件
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A leftward swipe, where the start is more than 150 px right of the end, goes to the next
		// month; a rightward swipe goes to the previous month.
		if (e1.getX() - e2.getX() > flingDistanceThreshold && Math.abs(velocityX) > flingVelocityThreshold) {
			this.showNextMonth();
		} else if (e2.getX() - e1.getX() > flingDistanceThreshold && Math.abs(velocityX) > flingVelocityThreshold) {
			this.showPreviousMonth();
		}
		// Returning false leaves the event unreported as consumed.
		return false;
	}

	/**
	 * 触摸事件交给手势检测处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.gestureDetector.onTouchEvent(event);
	}	

	public void markDate(String date, int color) {
		// Keys must match formatDate output. The current page is refilled at once, so the mark
		// shows without a month change.
		markedDates.put(date, color);
		refreshDays();
	}
	
	public void markDates(List<String> dates, int color) {
		// Adds every key before a single refreshDays, instead of refilling once per date.
		for(int i = 0; i < dates.size(); ++i) {
			markedDates.put(dates.get(i), color);
		}
		refreshDays();
	}
	
	/**
	 * 几个setter setter,外部设置信息时使用
	 */
	public void setOnCalendarClickListener(OnCalendarClickListener listener) {
		this.clickListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
		this.dateChangedListener = listener;
	}
	
	public void setThisday(Date today) {
		// Affects the today highlight from the next refreshDays onward; the current page is not
		// refilled here.
		this.today = today;
	}

	/**
	 * 日历点击事件接口
	 */
	public interface OnCalendarClickListener {
		/**
		 * row and column index into dateGrid, and time is that cell's yyyy-MM-dd key.
		 */
		public void onDayClick(int row, int column, String time);
	}

	/**
	 * 日期改变监听器接口
	 */
	public interface OnCalendarDateChangedListener {
		/**
		 * year is the full year and month is 0-based.
		 */
		public void onDateChanged(int year, int month);
	}
	
}
