package com.fenlevik.bjsudabuy.view.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.CommentBean;

import java.util.List;

/**
 * Comment rows; 查看详情 hands the row to the listener.
 */
public class ManagerCommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentBean> list;
    private AdapterListener listener;

    public ManagerCommentAdapter(Context context, List<CommentBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manager_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommentBean bean = list.get(position);
        holder.tvUserName.setText(bean.getUser_name());
        holder.tvShopName.setText(bean.getShop_name());
        holder.tvScore.setText("评分：" + bean.getScore());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreated_at());
        holder.tvStatus.setText(bean.getStatus() == 0 ? "待处理" : "已处理");
        holder.tvDetails.setOnClickListener(v -> listener.showDetails(bean));
        return convertView;
    }

    static class ViewHolder {
        TextView tvUserName, tvShopName, tvScore, tvContent, tvTime, tvStatus, tvDetails;

        ViewHolder(View v) {
            tvUserName = v.findViewById(R.id.tv_user_name);
            tvShopName = v.findViewById(R.id.tv_shop_name);
            tvScore = v.findViewById(R.id.tv_score);
            tvContent = v.findViewById(R.id.tv_content);
            tvTime = v.findViewById(R.id.tv_time);
            tvStatus = v.findViewById(R.id.tv_status);
            tvDetails = v.findViewById(R.id.tv_details);
        }
    }

    public interface AdapterListener {
        void showDetails(CommentBean bean);
    }
}
