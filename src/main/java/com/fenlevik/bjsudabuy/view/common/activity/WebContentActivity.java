package com.fenlevik.bjsudabuy.view.common.activity;

import android.webkit.WebView;

import com.fenlevik.bjsudabuy.R;

/**
 * Shows the url handed as extra "data" under the title handed as extra "title".
 */
public class WebContentActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_web_content;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        ((WebView) findViewById(R.id.web_view)).loadUrl(getUrl());
    }

    protected String getUrl() {
        return getIntent().getStringExtra("data");
    }
}
