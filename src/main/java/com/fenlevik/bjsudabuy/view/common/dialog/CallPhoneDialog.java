/*
 * Asks before calling a number. It uses the shared dialog_common layout, with the content view
 * shown to hold the number. Either button dismisses; sure also passes the stored number to the
 * listener. setPhoneNumber keeps the stored number and its display in step.
 */
package com.fenlevik.bjsudabuy.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;

/**
 * Shows a phone number; sure asks the listener to call it.
 */
public class CallPhoneDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvPhone;
    private String phone;
    private DialogClickListener listener;

    public CallPhoneDialog(Context context) {
        super(context);
        // Has to come before setContentView, since requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        tvTitle = findViewById(R.id.tv_title);
        tvPhone = findViewById(R.id.tv_content);
        tvPhone.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Dismissed before the listener runs, so opening the dialer leaves no dialog behind.
            dismiss();
            if (listener != null) {
                listener.startCallPhone(phone);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setPhoneNumber(String phone) {
        this.phone = phone;
        tvPhone.setText(phone);
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void startCallPhone(String phone);
    }
}
