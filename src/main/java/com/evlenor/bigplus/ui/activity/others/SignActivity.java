/*
 * Runs a daily sign-in screen. It loads sign records for a date range into a calendar, marks those
 * days, and lets the user sign today through SignPresenter. The presenter is attached in initViews
 * and detached in onDestroy, and it reports back through onSignFail, showSignResult and
 * showSignHistory. When today appears in the records or a sign-in succeeds, the private
 * showSignResult sets signedToday, and the sign button then opens IntegralMallActivity instead of
 * sending another request.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.contract.view.SignView;
import com.evlenor.bigplus.entity.others.SignHistoryEntity;
import com.evlenor.bigplus.entity.others.TaskFinishEntity;
import com.evlenor.bigplus.presenter.others.SignPresenter;
import com.evlenor.bigplus.ui.activity.mine.IntegralMallActivity;
import com.evlenor.bigplus.ui.activity.mine.IntegralRuleActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.weiget.CountdownDialog;
import com.evlenor.bigplus.weiget.SignCalendar;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.TitleView;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignActivity extends BaseActivity implements SignView {

    @BindView(R.id.sign_calendar)
    SignCalendar signCalendar;
    @BindView(R.id.sign_sign)
    Button signSign;
    @BindView(R.id.sign_hint)
    TextView signHint;
    @BindView(R.id.calendar_month)
    TextView calendarMonth;

    /**
     * Today's key in SignCalendar's date format, computed once when the activity is created. It is
     * compared with formatted record dates and used to mark today, so it does not move on if the
     * screen stays open past midnight.
     */
    private String todayKey = SignCalendar.formatDate(new Date());
    /**
     * Set to true only in the private showSignResult and never reset, so after the first success
     * the button stops calling the presenter.
     */
    private boolean signedToday;

    private SignPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() {
        // MONTHS is indexed directly by the calendar's month value, so that value must lie within
        // the array's bounds.
        calendarMonth.setText(DateUtils.MONTHS[signCalendar.getCalendarMonth()]);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        signCalendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {

            @Override
            public void onDateChanged(int year, int month) {
                calendarMonth.setText(DateUtils.MONTHS[month]);
            }
        });
        titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {

            @Override
            public void onRightViewClick(View view) {
                startActivity(new Intent(context, IntegralRuleActivity.class));
            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new SignPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onSignFail(String msg) {
        showToast(msg);
        loadingLayout.showError();
    }

    @Override
    public void showSignResult(TaskFinishEntity taskFinishEntity) {
        showEmpty();
        // The "00" and "07" codes both mark today and show the points. Only "00" also opens the
        // countdown dialog, while "07" puts retMsg in the hint and a toast. Any other code only
        // shows a toast and leaves the button unsigned, so the user can try again.
        if (taskFinishEntity.retCode.equals("00")) {
            showSignResult(taskFinishEntity.points, "");
            signCalendar.markDate(todayKey, 0);
            //尝试弹框显示
            CountdownDialog.create(this).showCountdown(taskFinishEntity.points);
        } else if (taskFinishEntity.retCode.equals("07")) {
            showSignResult(taskFinishEntity.points, taskFinishEntity.retMsg);
            signCalendar.markDate(todayKey, 0);
            ToastUtils.showShort(taskFinishEntity.retMsg);
        } else {
            ToastUtils.showShort(taskFinishEntity.retMsg);
        }
    }

    @Override
    public void showSignHistory(List<SignHistoryEntity> entityList) {
        List<String> markedDate = new ArrayList<>();
        // Every record is marked whatever its date. Only a record whose formatted changeDate
        // equals todayKey also switches the button to the signed state. An empty list marks
        // nothing and still shows the content.
        for (SignHistoryEntity signHistoryEntity : entityList) {
            String date = SignCalendar.formatDate(signHistoryEntity.changeDate);
            markedDate.add(date);
            if (todayKey.equals(date)) {
                //查出的是今天签到的数据
                showSignResult(signHistoryEntity.pointsNum, signHistoryEntity.remark);
            }
        }
        signCalendar.markDates(markedDate, 0);
        loadingLayout.showContent();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void showSignResult(long points, String msg) {
        signSign.setText(R.string.my_integral_signed);
        signHint.setVisibility(View.VISIBLE);
        // Zero points selects the duplicate message built from msg; otherwise the hint is built
        // from the points, so 5 is passed as the string "5".
        signHint.setText(points == 0 ? getString(R.string.sign_toast_duplicate, msg) : getString(R.string.sign_hint, "" + points));
        signedToday = true;
    }

    @OnClick({R.id.sign_sign, R.id.prev_month, R.id.next_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prev_month:
                signCalendar.showPreviousMonth();
                break;
            case R.id.next_month:
                signCalendar.showNextMonth();
                break;
            case R.id.sign_sign:
                // Once signed, the button navigates instead of signing again.
                if (signedToday) {
                    startActivity(new Intent(context, IntegralMallActivity.class));
                } else {
                    //签到之前恢复到初始状态
                    hideLoading();
                    // The calendar is moved back to today's month and the label refreshed, so the
                    // date marked by a successful result is on screen.
                    signCalendar.resetToToday();
                    calendarMonth.setText(DateUtils.MONTHS[signCalendar.getCalendarMonth()]);
                    //开始签到
                    presenter.signIn();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // History is requested and the loading state shown only when ensureLogin succeeds;
        // otherwise the screen is left as it is.
        if (ensureLogin()) {
            presenter.loadSignHistory(DateUtils.getStartDate(), DateUtils.getEndDate());
            loadingLayout.showLoading();
        }
    }
}
