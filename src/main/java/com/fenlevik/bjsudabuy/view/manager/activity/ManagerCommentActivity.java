/*
 * Lists a merchant's customer comments under four tabs (pending, good, medium, bad) and loads them
 * page by page into a ListView with pull-to-refresh and load-more. Every list fetch goes through
 * getData, which sends the current type and page with request code 1. dataBack then refreshes the
 * four tab counts and either replaces or extends commentList, depending on whether page is 1.
 * Tapping an item makes the adapter call showDetails, which fetches that comment with code 2;
 * dataBack shows the reply in a bottom popup. finishBack passes the refresh layout to
 * XRefreshComplete.
 */
package com.fenlevik.bjsudabuy.view.manager.activity;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.CommentBean;
import com.fenlevik.bjsudabuy.mode.bean.Evaluation;
import com.fenlevik.bjsudabuy.mode.bean.EvaluationInfo;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;
import com.fenlevik.bjsudabuy.view.common.pupupWindow.CommentDetailsPopupWindow;
import com.fenlevik.bjsudabuy.view.manager.adapter.ManagerCommentAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:商家评论管理
 */
public class ManagerCommentActivity extends BaseActivity implements ManagerCommentAdapter.AdapterListener {

    @BindView(R.id.rbt_wait_deal)
    RadioButton rbtWaitDeal;
    @BindView(R.id.rbt_good_comment)
    RadioButton rbtGoodComment;
    @BindView(R.id.rbt_middle_comment)
    RadioButton rbtMiddleComment;
    @BindView(R.id.rbt_bad_comment)
    RadioButton rbtBadComment;

    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The same list instance is handed to the adapter in initData, so it is always cleared and
     * filled in place; assigning a new list here would leave the adapter showing the old rows.
     */
    private List<CommentBean> commentList;
    private ManagerCommentAdapter commentAdapter;
    /**
     * One-based page sent to the server: reset to 1 on tab change and refresh, incremented on
     * load-more.
     */
    private int page = 1;
    /**
     * Filter sent with each list request; starts as "pending" to match the first tab.
     */
    private String type = "pending";

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_manage;
    }

    @Override
    public void initView() {
        setTitle("评论管理");
        // Registers the layout the LoadingLayout uses for its empty state.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        commentList = new ArrayList<>();
        commentAdapter = new ManagerCommentAdapter(getContext(), commentList);
        lvData.setAdapter(commentAdapter);
        // The first load passes false, so no loading overlay is shown.
        getData(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        XRefreshAddListener(refresh);
        // Needs commentAdapter, which is created in initData.
        commentAdapter.setAdapterListener(this);
    }

    @OnClick({R.id.rbt_wait_deal, R.id.rbt_good_comment, R.id.rbt_middle_comment,
            R.id.rbt_bad_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_wait_deal:
                type = "pending";
                break;
            case R.id.rbt_good_comment:
                type = "good";
                break;
            case R.id.rbt_middle_comment:
                type = "medium";
                break;
            case R.id.rbt_bad_comment:
                type = "bad";
                break;
        }
        // A new filter restarts at page 1, so dataBack clears the other tab's rows instead of
        // appending to them; true shows the loading overlay while waiting.
        page = 1;
        getData(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void dataBack(Object mess, int requestCode) {
        super.dataBack(mess, requestCode);
        switch (requestCode) {
            case 1:
                Evaluation evaluation = MyGsonUtil.getBeanByJson(mess, Evaluation.class);
                List<CommentBean> list = MyGsonUtil.getBeanListByJson(evaluation.getComment().getData(), new TypeToken<List<CommentBean>>() {
                });
                // The counts come with every page, so all four tab labels stay current even while
                // paging within one tab.
                rbtWaitDeal.setText("待处理(" + evaluation.getCount().getPending() + ")");
                rbtGoodComment.setText("好评(" + evaluation.getCount().getGood() + ")");
                rbtMiddleComment.setText("中评(" + evaluation.getCount().getMedium() + ")");
                rbtBadComment.setText("差评(" + evaluation.getCount().getBad() + ")");
                // For example, after a refresh page is 1 and the list is rebuilt; after two
                // load-mores page is 3 and the new rows are appended below the existing ones.
                if (page == 1) {
                    commentList.clear();
                }
                commentList.addAll(list);
                commentAdapter.notifyDataSetChanged();
                // Passes whether any rows are present, so an empty result after a clear switches
                // the LoadingLayout away from content.
                Tools.showLoading(loading, commentList.size() > 0);
                break;
            case 2:
                EvaluationInfo info = MyGsonUtil.getBeanByJson(mess, EvaluationInfo.class);
                // A new popup is built for each detail reply and anchored to the bottom of llRoot.
                CommentDetailsPopupWindow popupWindow = new CommentDetailsPopupWindow(this);
                popupWindow.setEvaluationInfo(info);
                popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * 刷新事件
     */
    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        getData(false);
    }

    /**
     * 加载事件
     */
    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // The page is raised before the request, so dataBack sees page above 1 and appends.
        page++;
        getData(false);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        XRefreshComplete(refresh);
    }

    private void getData(boolean isLoading) {
        if (isLoading) {
            loading.showLoading();
        }
        // Request code 1 routes the reply to the list branch of dataBack.
        HttpClient.getInstance(getContext()).managerEvaluationList(type, page, this, 1);
    }

    @Override
    public void showDetails(CommentBean bean) {
        // Request code 2 routes the reply to the popup branch of dataBack.
        HttpClient.getInstance(getContext()).managerEvaluationInfo(bean.getComment_id(), this, 2);
    }
}
