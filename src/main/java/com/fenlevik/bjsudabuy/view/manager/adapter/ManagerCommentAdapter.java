/*
 * Fills each comment row with user, shop, score, content, time and a status word. Its 查看详情 view
 * passes the row's bean to the listener. The listener has to be set before any row is clicked.
 */
package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.View;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.CommentBean;
import com.fenlevik.bjsudabuy.view.common.adapter.MyBaseAdapter;

import java.util.List;

/**
 * Comment rows; 查看详情 hands the row to the listener.
 */
public class ManagerCommentAdapter extends MyBaseAdapter<CommentBean> {
    private AdapterListener listener;

    public ManagerCommentAdapter(Context context, List<CommentBean> list) {
        super(context, list, R.layout.item_manager_comment);
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(View row, CommentBean bean, int position) {
        setText(row, R.id.tv_user_name, bean.getUser_name());
        setText(row, R.id.tv_shop_name, bean.getShop_name());
        setText(row, R.id.tv_score, "评分：" + bean.getScore());
        setText(row, R.id.tv_content, bean.getContent());
        setText(row, R.id.tv_time, bean.getCreated_at());
        // Status 0 shows 待处理; any other value shows 已处理.
        setText(row, R.id.tv_status, bean.getStatus() == 0 ? "待处理" : "已处理");
        // Set again on every bind, so a recycled row reports the bean it now shows.
        row.findViewById(R.id.tv_details).setOnClickListener(v -> listener.showDetails(bean));
    }

    public interface AdapterListener {
        void showDetails(CommentBean bean);
    }
}
