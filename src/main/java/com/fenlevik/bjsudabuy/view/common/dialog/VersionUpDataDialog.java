/*
 * Update prompt. initData stores the version and fills the title and content from it. The update
 * button dismisses, then passes that version to the listener; cancel only dismisses. If initData
 * has not run, the listener receives null.
 */
package com.fenlevik.bjsudabuy.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.Version;

/**
 * Tells of a new version; its update button hands the version to the listener.
 */
public class VersionUpDataDialog extends Dialog {
    private Version version;
    private DialogClickListener listener;

    public VersionUpDataDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("立即更新");
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.startUpDate(version);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void initData(Version version) {
        this.version = version;
        ((TextView) findViewById(R.id.tv_title)).setText("发现新版本 " + version.getVersion_name());
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(version.getContent());
        tvContent.setVisibility(View.VISIBLE);
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void startUpDate(Version version);
    }
}
