/*
 * Collects a password of up to six letters or digits. A single EditText receives the typing, and
 * afterTextChanged filters its content, caps it at six characters, copies each character into its
 * own TextView box, and enables confirm only at six. The confirm button passes the trimmed input
 * to the listener, and both clickable views, confirm and close, dismiss the dialog. showDialog
 * must run before any text change, since it assigns the views the watcher uses.
 */
package com.evlenor.bigpluslib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Describe: 密码输入弹窗
 */
public class PasswordInputDialog extends Dialog implements View.OnClickListener, TextWatcher {

    private Context context;
    private Button confirmButton;
    private EditText passwordInput;
    private OnPasswordCompleteListener listener;

    /**
     * Has eight slots, but showDialog fills only the first six; the null checks in
     * afterTextChanged skip the other two.
     */
    private TextView[] digitViews = new TextView[8];

    /**
     * 密码输入监听
     */
    public interface OnPasswordCompleteListener {
        void onPasswordComplete(String password);
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener listener) {
        this.listener = listener;
    }

    public PasswordInputDialog(Context context) {
        this(context, 0);
    }

    public PasswordInputDialog(Context context, int theme) {
        // A theme of 0 selects the library's common dialog style.
        super(context, theme != 0 ? theme : R.style.Lib_CommonDialog);
        this.context = context;
    }

    /**
     * 展示弹窗
     */
    public void showDialog() {
        show();
        setContentView(R.layout.lib_dialog_change_mydoor_lock_password);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 80% of the screen width read through an Activity, so the dialog needs
            // an Activity context or this cast throws.
            params.width = (int) (ScreenUtils2.getScreenWidth((Activity) context) * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.lib_dialog_anim);
        }
        //关闭弹窗
        View iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        confirmButton = findViewById(R.id.bt_sure);
        confirmButton.setOnClickListener(this);
        //密码输入框
        passwordInput = findViewById(R.id.et_input);
        passwordInput.addTextChangedListener(this);
        //自动弹出键盘
        passwordInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (passwordInput != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 300);

        digitViews[0] = findViewById(R.id.tv_password_1);
        digitViews[1] = findViewById(R.id.tv_password_2);
        digitViews[2] = findViewById(R.id.tv_password_3);
        digitViews[3] = findViewById(R.id.tv_password_4);
        digitViews[4] = findViewById(R.id.tv_password_5);
        digitViews[5] = findViewById(R.id.tv_password_6);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_sure) {
            if (listener != null) {
                listener.onPasswordComplete(passwordInput.getText().toString().trim());
            }
        }
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps only the characters that PhoneUtils.isLetterOrDigit accepts. Replacing the text
        // with setText and append runs this watcher again on the cleaned value: "ab#1" becomes
        // "ab1" with a toast, and "1234567" is cut to "123456".
        String input = passwordInput.getText().toString().trim();
        char[] chars = input.toCharArray();
        String result = "";
        for (char ch : chars) {
            if (PhoneUtils.isLetterOrDigit(ch)) {
                result += ch;
            }
        }
        if (result.length() < input.length()) {
            ToastUtils.showLong("密码仅支持数字和大小写字母！");
            passwordInput.setText("");
            passwordInput.append(result);
        } else if (result.length() > 6) {
            passwordInput.setText("");
            passwordInput.append(result.substring(0, 6));
        }
        chars = result.toCharArray();
        // Confirm stays disabled until six valid characters are present, and boxes beyond the
        // input length are cleared.
        confirmButton.setEnabled(chars.length >= 6);
        for (int i = 0; i < digitViews.length; i++) {
            if (digitViews[i] != null && chars.length > i) {
                digitViews[i].setText(String.valueOf(chars[i]));
            } else if (digitViews[i] != null) {
                digitViews[i].setText("");
            }
        }
    }
}
