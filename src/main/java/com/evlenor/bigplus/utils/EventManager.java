/*
 * Groups a callback for numeric result codes, a generic item listener and a bank card number
 * formatter. The formatter is installed only through attach and then rewrites the field's text
 * after every edit. Because that rewrite is itself an edit, the formatter guards against being
 * re-entered.
 */
package com.evlenor.bigplus.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Holder of small callback types and input helpers shared by screens.
 */
public class EventManager {

    public interface ResultCallback {
        void onResult(int code);
    }

    public interface ItemActionListener<T> {
        void onTenantClick(T item, int position);

        /**
         * Forwards to onTenantClick, so an implementer only has to provide onTenantClick;
         * overriding this method instead bypasses it.
         */
        default void onItemAction(T item, int position) {
            onTenantClick(item, position);
        }
    }

    /**
     * Groups the digits of a bank card number by four ("6222 0212 3456").
     */
    public static class BankcardInputFormatter implements TextWatcher {
        private final EditText editText;
        /**
         * True while this watcher is replacing the text itself.
         */
        private boolean formatting;

        /**
         * Private, so the only way to create one is attach, which also registers it on the field.
         */
        private BankcardInputFormatter(EditText editText) {
            this.editText = editText;
        }

        public static void attach(EditText editText) {
            editText.addTextChangedListener(new BankcardInputFormatter(editText));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // s.replace below fires afterTextChanged again, and without this flag it would
            // recurse.
            if (formatting) {
                return;
            }
            formatting = true;
            // Strips the spaces and then regroups the digits, so the result does not depend on
            // where the user typed. For example, "62220212 3" becomes "6222 0212 3".
            String digits = s.toString().replace(" ", "");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                if (i > 0 && i % 4 == 0) {
                    sb.append(' ');
                }
                sb.append(digits.charAt(i));
            }
            // The text is replaced only when it differs, which ends the cycle once it is already
            // grouped.
            if (!sb.toString().equals(s.toString())) {
                s.replace(0, s.length(), sb);
                // The caret always jumps to the end, including after an edit in the middle of the
                // number.
                editText.setSelection(s.length());
            }
            formatting = false;
        }
    }
}
