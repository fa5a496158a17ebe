/*
 * Focusable, full-width popup on the shared pop_info layout. setDataBean puts the period in the
 * title and one "name：value" line per entry in the content.
 */
package com.fenlevik.bjsudabuy.view.common.pupupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.StatisticsBody;

import java.util.List;

/**
 * One period's figures, a row per name and value, under the period as title.
 */
public class StatisticsInfoPopupWindow extends PopupWindow {
    public StatisticsInfoPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_info, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
    }

    public void setDataBean(List<StatisticsBody> bodies, String date) {
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText(date);
        StringBuilder text = new StringBuilder();
        for (StatisticsBody body : bodies) {
            text.append(body.getName()).append("：").append(body.getValue()).append('\n');
        }
        ((TextView) getContentView().findViewById(R.id.tv_content)).setText(text.toString().trim());
    }
}
