/*
 * Focusable, full-width popup on the shared pop_info layout. setEvaluationInfo sets a fixed title
 * and writes each comment and order field as one labelled line in the content view.
 */
package com.fenlevik.bjsudabuy.view.common.pupupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.EvaluationInfo;

/**
 * The details of one comment and of the order it is about.
 */
public class CommentDetailsPopupWindow extends PopupWindow {

    public CommentDetailsPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_info, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
    }

    public void setEvaluationInfo(EvaluationInfo info) {
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText("评价详情");
        // A null reply shows as an empty 回复 line. The other fields are concatenated as they are,
        // so a null among them prints as "null".
        String text = "用户：" + info.getUser_name() + "\n店铺：" + info.getShop_name() + "\n评分：" + info.getScore()
                + "\n内容：" + info.getContent() + "\n订单号：" + info.getOrder_sn() + "\n商品：" + info.getGoods_desc()
                + "\n时间：" + info.getCreated_at() + "\n回复：" + (info.getReply() == null ? "" : info.getReply());
        ((TextView) getContentView().findViewById(R.id.tv_content)).setText(text);
    }
}
