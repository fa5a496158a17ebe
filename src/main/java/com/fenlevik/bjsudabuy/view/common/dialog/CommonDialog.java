/*
 * General confirm dialog. The caller stores any data object and an int order. Sure dismisses, then
 * hands both back to the listener, so one listener can tell which action was confirmed. Cancel
 * only dismisses. Until they are set, data is null and order is 0.
 */
package com.fenlevik.bjsudabuy.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;

/**
 * Asks to confirm; sure hands the data and order it was given to the listener.
 */
public class CommonDialog extends Dialog {
    private final TextView tvTitle;
    private Object data;
    private int order;
    private DialogClickListener listener;

    public CommonDialog(Context context) {
        super(context);
        // Has to precede setContentView, since requesting a window feature afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.dialogSure(data, order);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void dialogSure(Object data, int order);
    }
}
