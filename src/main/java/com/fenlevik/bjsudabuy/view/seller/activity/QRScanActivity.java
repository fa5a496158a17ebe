/*
 * Shows a scanner with this activity as its delegate. On a successful scan it returns RESULT_OK
 * with the text under "data_key1" and closes.
 */
package com.fenlevik.bjsudabuy.view.seller.activity;

import android.content.Intent;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;

import scanner.ScannerView;

/**
 * 扫一扫: returns the scanned text as "data_key1".
 */
public class QRScanActivity extends BaseActivity implements ScannerView.Delegate {

    @Override
    protected int getLayout() {
        return R.layout.activity_qr_scan;
    }

    @Override
    public void initView() {
        setTitle("扫一扫");
        ((ScannerView) findViewById(R.id.scanner_view)).setDelegate(this);
    }

    @Override
    public void onScanQRCodeSuccess(String text) {
        // The caller reads the text from the result intent's "data_key1" extra.
        setResult(RESULT_OK, new Intent().putExtra("data_key1", text));
        finish();
    }
}
