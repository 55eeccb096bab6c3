/*
 * Installment calculator screen: the user types a monthly amount and picks a term, and the text
 * watcher and the term picker keep the total (monthly × term) in etAllMonth. Pressing the
 * calculate button checks the total against zero and a 200000 cap, then asks the presenter for a
 * quote. loadData requests the first quote with fixed defaults. The presenter answers through
 * showIntroduce, which reformats the inputs and writes the monthly pay, the interest and a
 * service-fee notice whose ratio comes from the launching intent.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.service.InstallmentInstroduceEntity;
import com.evlenor.bigplus.presenter.InstallmentIntroduceModel;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.InstallmentIntroView;
import com.evlenor.bigpluslib.widget.dialog.ChoiceListDialog;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InstallmentIntroduceActivity extends BaseActivity implements InstallmentIntroView {

    /**
     * Intent extra key for the service-fee ratio string shown in the result notices.
     */
    public static String serviceTipKey = "service_tip";
    @BindView(R.id.et_all_month)
    protected EditText etAllMonth;

    @BindView(R.id.et_month)
    protected EditText etMonth;

    @BindView(R.id.tv_pro)
    protected TextView tvPro;

    @BindView(R.id.tv_all_pro)
    TextView tvAllPro;

    @BindView(R.id.tv_every_money_pay)
    TextView tvEveryMoneyPay;

    @BindView(R.id.three_content)
    TextView threeContent;

    @BindView(R.id.tv_dic)
    TextView tvDic;

    @BindView(R.id.tv_instructions)
    TextView tvInstructions;

    @BindView(R.id.tv_instructions_tip)
    TextView tvInstructionsTip;


    private String selectedTerm;

    private String defaultAmount = "3000";
    /**
     * Used only for the first quote in loadData; later fallbacks write "2" directly.
     */
    private String defaultTerm = "2";

    private CommonDialog tipDialog;

    private InstallmentIntroduceModel presenter;

    private List<String> termOptions;

    private void setupMonthWatcher() {
        etMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the setText in showResult. Empty text or a lone
                // "." counts as 0.00; for example, "1500" with term "5" gives 7500.00.
                String monthStr = etMonth.getText().toString().trim();
                if (monthStr == null || monthStr.isEmpty() || ".".equals(monthStr)) {
                    monthStr = "0.00";
                }
                // no term chosen yet: fall back to the default of 2
                float allMonth = Float.parseFloat(monthStr) * Float.parseFloat(selectedTerm == null ? "2" : selectedTerm);
                // US symbols keep '.' as the decimal mark, so Float.parseFloat can read the total
                // later.
                DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String allMonthData = df.format(allMonth);
                etAllMonth.setText("" + allMonthData);
            }
        });
    }

    private void showTermPicker() {
        final ChoiceListDialog picker = new ChoiceListDialog(this);
        // With no options the dialog is created but never shown.
        if (termOptions == null || termOptions.size() == 0) return;
        picker.setOnItemSelectListener(new ChoiceListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                selectedTerm = termOptions.get(index);
                tvPro.setText(termOptions.get(index) + "期");
                String mMonth = etMonth.getText().toString().trim();

                // Recomputes the total with the new term: monthly "100" with a pick of "11" gives
                // "1100.00".
                float allMonth = Float.parseFloat(mMonth == null || mMonth.isEmpty() ? "0.00" : mMonth) * Float.parseFloat(selectedTerm);
                DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String allMonthData = df.format(allMonth);

                etAllMonth.setText("" + allMonthData);
                picker.resetPicker();
            }
        });
        picker.showItems(termOptions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void initData() {
        setupMonthWatcher();

        // These are the only terms the picker offers.
        termOptions = new ArrayList<>();
        termOptions.add("2");
        termOptions.add("5");
        termOptions.add("11");
    }

    @Override
    protected void initViews() {
        presenter = new InstallmentIntroduceModel(this);
    }

    @Override
    public void onFail(String code, String message) {
        ToastUtils.showShort(message);
    }

    @OnClick({R.id.rl_pro, R.id.bt_cost_run})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pro:
                showTermPicker();
                break;

            case R.id.bt_cost_run:
                String allMonthStr = etAllMonth.getText().toString().trim();
                // Without a pick the request uses term 2, matching the watcher's fallback.
                if (selectedTerm == null) selectedTerm = "2";
                // Only empty text and these exact zero spellings are rejected. For example,
                // "250000.00" passes this test but fails the 200000 cap below.
                if (allMonthStr.isEmpty() || "0".equals(allMonthStr) || "0.00".equals(allMonthStr) || "0.0".equals(allMonthStr)) {
                    showTip("您好，分期金额不能为0元!");
                    return;
                } else if (Float.parseFloat(allMonthStr) > 200000) {
                    showTip("您好，最大分期金额为20万元!");
                    return;
                }
                presenter.loadInstallmentIntroduce(TAG, selectedTerm, allMonthStr);
                break;
        }
    }

    private void showResult(InstallmentInstroduceEntity data) {

        if (data == null) return;

        if (selectedTerm == null) selectedTerm = "2";
        String allMonth = etAllMonth.getText().toString().trim();
        String mMonth = etMonth.getText().toString().trim();

        float allMonthFloat = Float.parseFloat(allMonth == null || allMonth.isEmpty() ? defaultAmount : allMonth);
        float mMonthFloat = Float.parseFloat(mMonth == null || mMonth.isEmpty() ? "0.00" : mMonth);

        DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String allMonthData = df.format(allMonthFloat);
        String mMonthData = df.format(mMonthFloat);

        tvDic.setText(getString(R.string.string_money) + allMonthData + getString(R.string.string_yuan) + "," + selectedTerm + "期计算结果");

        // etAllMonth is written first and then etMonth. The etMonth write fires the watcher, which
        // replaces etAllMonth with monthly × term again.
        etAllMonth.setText(allMonthData);
        etMonth.setText(mMonthData);


        // A missing corpus or interest counts as zero, and the monthly pay is their sum: corpus
        // 1500 and interest 15.5 give 1515.50. This formatter uses the device locale's symbols,
        // unlike the US one above.
        String corpus = data.getCorpus() == null ? "0.00" : data.getCorpus();
        String interest = data.getInterest() == null ? "0.00" : data.getInterest();
        float corpusFloat = Float.parseFloat(corpus); //本金
        float interestFloat = Float.parseFloat(interest); //利息

        DecimalFormat df2 = new DecimalFormat("##0.00");
        String monthlyPay = df2.format(corpusFloat + interestFloat); //本金 + 利息
        String interestData = df2.format(interestFloat); //利息

        tvEveryMoneyPay.setText("" + monthlyPay);
        tvAllPro.setText(selectedTerm);
        tvInstructions.setText("1.每月还款金额:" + monthlyPay + "元(含分期利息" + interestData + "元/月)");

        final String serviceRatio = getIntent().getStringExtra(serviceTipKey);
        tvInstructionsTip.setText("2.分期放款成功,需额外缴纳分期总金额" + serviceRatio + "%增值服务费");

        // The ratio and a literal "%" are the two format arguments for the resource string.
        final String resultTip = String.format(getResources().getString(R.string.string_instruction_third), serviceRatio, "%");
        threeContent.setText(resultTip);

    }


    @Override
    public void showIntroduce(InstallmentInstroduceEntity data) {
        showResult(data);
    }

    @Override
    protected void loadData() {
        // The first quote uses term 2 and amount 3000, before the user enters anything.
        presenter.loadInstallmentIntroduce(TAG, defaultTerm, defaultAmount);
    }

    private void showTip(String content) {
        tipDialog = new CommonDialog(context);
        // The cancel label is empty, and both callbacks only dismiss the dialog.
        tipDialog.showWithoutSubTitle("温馨提示", content, "", "好哒", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();
            }

            @Override
            public void cancel() {
                tipDialog.dismiss();
            }
        });
    }
}
