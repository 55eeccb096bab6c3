/*
 * Sets up a full-width dialog anchored to the bottom edge that hosts a LinkageView.
 * showWithAdapter sets the content and adapter only on its first call and does not call show()
 * itself, so the caller has to display the dialog. Later calls return at once and ignore the
 * adapter passed in.
 */
package com.evlenor.bigplus.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.evlenor.bigplus.R;

public class LinkageDialog extends Dialog {

    /**
     * Guards the one-time setup. Nothing in the class resets it, so the first adapter stays for
     * the dialog's lifetime.
     */
    private boolean shown = false;
    private LinkageView linkageView;

    public LinkageDialog(Context context) {
        super(context, R.style.orientation_dialog);
    }

    public void showWithAdapter(LinkageView.LinkageAdapter adapter) {
        if (shown) {
            return;
        }
        shown = true;
        setContentView(R.layout.mvp_linkage);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        linkageView = findViewById(R.id.linkage_page_linkage);
        linkageView.setAdapter(adapter);
    }
}
