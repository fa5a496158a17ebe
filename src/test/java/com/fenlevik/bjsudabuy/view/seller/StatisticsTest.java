package com.fenlevik.bjsudabuy.view.seller;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.AppTestBase;
import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.GoodsStatistical;
import com.fenlevik.bjsudabuy.mode.bean.StatisticalBean;
import com.fenlevik.bjsudabuy.mode.utils.MyTimeUtil;
import com.fenlevik.bjsudabuy.view.seller.activity.StatisticsDataActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatisticsTest extends AppTestBase {
    private StatisticsDataActivity a;
    private View income, goods;

    private void open(boolean pick) {
        a = start(StatisticsDataActivity.class, "seller01");
        income = a.getSupportFragmentManager().getFragments().get(0).getView();
        goods = a.getSupportFragmentManager().getFragments().get(1).getView();
        settle();
        if (pick) {
            click(a.findViewById(R.id.tv_shop_name));
            pick(0);
            waitFor(() -> list(income).getCount() > 0 && list(goods).getCount() > 0);
        }
    }

    private static void pick(int i) {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        d.getListView().performItemClick(null, i, i);
    }

    private static ListView list(View v) {
        return v.findViewById(R.id.lv_data);
    }

    private static SmartRefreshLayout refresh(View v) {
        return v.findViewById(R.id.refresh);
    }

    private static void waitRows(View v, int n) {
        waitFor(() -> list(v).getCount() == n);
        settle();
        assertEquals(n, list(v).getCount());
    }

    private static String top(View v) {
        Object o = list(v).getItemAtPosition(0);
        return o instanceof GoodsStatistical ? ((GoodsStatistical) o).getGoods_name() + ((GoodsStatistical) o).getTotal_price()
                : ((StatisticalBean) o).getFormat_date() + " " + ((StatisticalBean) o).getTotal_amount();
    }

    /** Shop choice feeds both tabs. */
    @Test
    public void shopFeedsBothTabs() {
        open(true);
        assertEquals("张记黄焖鸡", ((TextView) a.findViewById(R.id.tv_shop_name)).getText().toString());
        waitRows(income, 10);
        waitRows(goods, 10);
        assertEquals(MyTimeUtil.getYYMMDDL(System.currentTimeMillis()) + " 145.0", top(income));
        assertEquals("包子", top(goods).substring(0, 2));
    }

    /** A shop change after load-more restarts both lists at page 1. */
    @Test
    public void shopChangeRestartsPaging() {
        open(true);
        refresh(income).autoLoadMore();
        refresh(goods).autoLoadMore();
        waitRows(income, 11);
        waitRows(goods, 12);
        click(a.findViewById(R.id.tv_shop_name));
        pick(1);
        waitRows(income, 3);
        waitRows(goods, 1);
    }

    /** Income by day, month and year, refresh and load-more. */
    @Test
    public void incomeByPeriod() {
        open(true);
        refresh(income).autoLoadMore();
        waitRows(income, 11);
        click(income.findViewById(R.id.rbt_by_month));
        waitRows(income, 5);
        click(income.findViewById(R.id.rbt_by_year));
        waitRows(income, 2);
        refresh(income).autoRefresh();
        waitRows(income, 2);
    }

    /** A row's details popup, for the period the row belongs to. */
    @Test
    public void rowDetails() {
        open(true);
        click(income.findViewById(R.id.rbt_by_month));
        waitRows(income, 5);
        StatisticalBean b = (StatisticalBean) list(income).getItemAtPosition(0);
        list(income).getChildAt(0).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null);
        View p = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals(b.getFormat_date(), ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) p.findViewById(R.id.tv_content)).getText().toString()
                .startsWith(String.format("订单数：%d\n营业额：%.2f\n", b.getOrder_num(), b.getTotal_amount())));
    }

    /** Goods by time range and by sort key, refresh and load-more. */
    @Test
    public void goodsByRangeAndSort() {
        open(true);
        click(goods.findViewById(R.id.tv_by_days));
        pick(3);
        waitFor(() -> top(goods).startsWith("可乐"));
        refresh(goods).autoLoadMore();
        waitRows(goods, 13);
        click(goods.findViewById(R.id.tv_sale_count));
        pick(1);
        waitFor(() -> top(goods).equals("鸡腿饭64.0"));
        waitRows(goods, 10);
        refresh(goods).autoRefresh();
        waitRows(goods, 10);
    }

    /** No shop: 请选择店铺 and nothing sent. */
    @Test
    public void noShop() {
        open(false);
        refresh(goods).autoRefresh();
        assertEquals("请选择店铺", toast());
        refresh(income).autoRefresh();
        settle();
        assertEquals(0, list(income).getCount() + list(goods).getCount());
    }
}
