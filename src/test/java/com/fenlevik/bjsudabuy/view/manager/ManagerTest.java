/*
 * Exercises the manager screens against the local backend: the home entries, the order list with
 * its tabs, paging, refresh and search, and the comment, statistics, shop and rider screens.
 * main() signs in as manager01 and builds ManagerMainActivity with the intent LoginActivity
 * started. open() clicks a home entry and builds whatever activity that click started, with its
 * intent extras. Lists fill asynchronously, so most checks wait through waitCount for a list to
 * reach the row count the backend's data gives. pick and day drive the alert dialogs used as
 * filters, and popup reads a row's details popup.
 */
package com.fenlevik.bjsudabuy.view.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.AppTestBase;
import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;
import com.fenlevik.bjsudabuy.mode.utils.MyTimeUtil;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerMainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManagerTest extends AppTestBase {

    private static Activity main() {
        // Passing the intent that signIn returned builds the main screen with whatever extras
        // LoginActivity put on it.
        return Robolectric.buildActivity(ManagerMainActivity.class, signIn("manager01", "123456")).setup().get();
    }

    /** Clicks the home entry and builds the screen it starts. */
    private static Activity open(int entry) throws Exception {
        Activity m = main();
        click(m.findViewById(entry));
        Intent i = shadowOf(m).getNextStartedActivity();
        // The class is loaded by name from the started intent, so one helper opens any entry's
        // screen without naming its class.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    private static ListView lv(View v) {
        // Every list screen tested here uses the id lv_data for its list, so this one lookup
        // serves all of them.
        return v.findViewById(R.id.lv_data);
    }

    private static void waitCount(View v, int n) {
        // This waits rather than asserts, because the adapter count changes only after the
        // server's answer is handled on the main looper.
        waitFor(() -> lv(v).getAdapter().getCount() == n);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String row(View v, int pos, int id) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so rows
        // that are not laid out can be checked too.
        return text(lv(v).getAdapter().getView(pos, null, lv(v)), id);
    }

    /**
     * Starts the refresh layout's load-more, which asks the server for the next page and appends
     * it.
     */
    private static void more(View v) {
        ((SmartRefreshLayout) v.findViewById(R.id.refresh)).autoLoadMore();
    }

    private static void pick(int i) {
        // Acts on the most recent alert dialog, so it must follow directly the click that opened
        // the picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    private static void day(View v, int button) {
        // Opens the date dialog and presses the given button. In the rider test, positive narrows
        // the records to a day and negative clears that filter.
        click(v.findViewById(R.id.tv_day));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static String popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        // Returns an empty string until a popup has been shown, so waitFor can poll until the
        // details popup appears.
        return p == null ? "" : text(p.getContentView(), R.id.tv_title) + text(p.getContentView(), R.id.tv_content);
    }

    /** Home: each entry starts its screen; pending orders shows the orders tab on 未接单 (event 1001). */
    @Test
    public void home() {
        Activity m = main();
        String[] screens = {"StoreList", "Comment", "StatisticsData", "Rider"};
        int[] ids = {R.id.ll_store, R.id.ll_comment, R.id.ll_statistics, R.id.ll_rider};
        // Each click starts a screen and stays on home, so getNextStartedActivity takes exactly
        // the intent of that entry.
        for (int i = 0; i < 4; i++) {
            click(m.findViewById(ids[i]));
            assertTrue(shadowOf(m).getNextStartedActivity().getComponent().getClassName().endsWith("Manager" + screens[i] + "Activity"));
        }
        View root = m.getWindow().getDecorView();
        // Searching the decor view finds the order fragment's list while home is shown; its
        // default pending tab holds four orders.
        waitCount(root, 4);
        click(m.findViewById(R.id.rbt_order));
        click(m.findViewById(R.id.rbt_completed));
        waitCount(root, 10);
        click(m.findViewById(R.id.rbt_home));
        // The pending-orders entry switches to the order tab and to its first status tab, as the
        // two radio checks confirm.
        click(m.findViewById(R.id.ll_pending_order));
        waitCount(root, 4);
        assertTrue(((RadioButton) m.findViewById(R.id.rbt_no_get_order)).isChecked());
        assertTrue(((RadioButton) m.findViewById(R.id.rbt_order)).isChecked());
    }

    /** Orders: tabs, paging, refresh and the search box. */
    @Test
    public void orders() {
        Activity m = main();
        View root = m.getWindow().getDecorView();
        waitCount(root, 4);
        // The backend's pending list puts order 27 first.
        assertEquals(27, ((OrderBean) lv(root).getAdapter().getItem(0)).getOrder_id());
        click(m.findViewById(R.id.rbt_completed));
        waitCount(root, 10);
        more(root);
        // Completed orders come ten a page. Load-more appends the next page to make 20, and the
        // refresh after it goes back to the first ten.
        waitCount(root, 20);
        ((SmartRefreshLayout) m.findViewById(R.id.refresh)).autoRefresh();
        waitCount(root, 10);
        click(m.findViewById(R.id.img_search));
        // With the box empty, the search only shows the keyword hint.
        assertEquals("请输入关键词", toast());
        ((EditText) m.findViewById(R.id.edit_search)).setText("王小明");
        click(m.findViewById(R.id.img_search));
        // The keyword matches two completed orders.
        waitCount(root, 2);
        click(m.findViewById(R.id.rbt_after_sales));
        waitCount(root, 4);
    }

    /** Comments: the four classes with their counts, paging and a row's details popup. */
    @Test
    public void comments() throws Exception {
        Activity a = open(R.id.ll_comment);
        View root = a.getWindow().getDecorView();
        waitCount(root, 5);
        // Each class tab carries its count in its label, and the pending class's five rows match
        // that label.
        assertEquals("待处理(5)好评(13)中评(3)差评(3)", text(a, R.id.rbt_wait_deal) + text(a, R.id.rbt_good_comment)
                + text(a, R.id.rbt_middle_comment) + text(a, R.id.rbt_bad_comment));
        // Row 4 is the last of the five pending comments. Its popup is filled from the server,
        // hence the wait for the order number.
        lv(root).getAdapter().getView(4, null, lv(root)).findViewById(R.id.tv_details).performClick();
        waitFor(() -> popup().contains("SN0022"));
        assertTrue(popup().contains("凉皮 x 3"));
        click(a.findViewById(R.id.rbt_good_comment));
        waitCount(root, 10);
        more(root);
        // Good comments page by ten: 10 at first, then 3 more to reach the 13 in the label.
        waitCount(root, 13);
        click(a.findViewById(R.id.rbt_bad_comment));
        waitCount(root, 3);
    }

    /** Statistics: chart and list, area and shop pickers, day/month/year, a row's details. */
    @Test
    public void statistics() throws Exception {
        Activity a = open(R.id.ll_statistics);
        View root = a.getWindow().getDecorView();
        waitCount(root, 10);
        more(root);
        waitCount(root, 11);
        LineDataSet set = ((LineChart) a.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0);
        // Entry 6 of the first data set holds 239 from the backend's data; the delta allows for
        // float rounding.
        assertEquals(239f, set.getEntryForIndex(6).getY(), 0.01);
        click(a.findViewById(R.id.rl_shop));
        // The shop picker refuses until an area is chosen.
        assertEquals("请先选择校区", toast());
        click(a.findViewById(R.id.rl_area));
        assertEquals("[全部校区, 北校区, 南校区, 西校区]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        // Item 3, the last area, has no shops: the shop label shows the no-shop text and the
        // picker toasts instead of opening.
        pick(3);
        waitFor(() -> text(a, R.id.tv_shop_name).equals("暂无店铺"));
        click(a.findViewById(R.id.rl_shop));
        assertEquals("该校区暂无店铺", toast());
        click(a.findViewById(R.id.rl_area));
        // Area item 1 has shops, so the label resets to all shops and the shop picker then offers
        // them.
        pick(1);
        waitFor(() -> text(a, R.id.tv_shop_name).equals("全部店铺"));
        click(a.findViewById(R.id.rl_shop));
        pick(1);
        // Picking the first shop reloads the list for it: ten rows, the first with an amount of
        // 145.0.
        waitFor(() -> lv(root).getAdapter().getCount() == 10 && row(root, 0, R.id.tv_amount).contains("145.0"));
        lv(root).getAdapter().getView(0, null, lv(root)).performClick();
        waitFor(() -> popup().contains("营业额：145.00"));
        String today = MyTimeUtil.getYYMMDDL(System.currentTimeMillis());
        // The popup starts with today's date in MyTimeUtil's format, so the first row holds
        // today's figures.
        assertTrue(popup().startsWith(today));
        click(a.findViewById(R.id.rbt_by_month));
        // By month, the first row's date is the first seven characters of today's string; by year,
        // the first four.
        waitFor(() -> row(root, 0, R.id.tv_date).equals(today.substring(0, 7)));
        click(a.findViewById(R.id.rbt_by_year));
        waitFor(() -> row(root, 0, R.id.tv_date).equals(today.substring(0, 4)));
        click(a.findViewById(R.id.rl_area));
        pick(2);
        // Changing the area resets the shop label to all shops and reloads the list.
        waitFor(() -> lv(root).getAdapter().getCount() > 0 && text(a, R.id.tv_shop_name).equals("全部店铺"));
        click(a.findViewById(R.id.rl_area));
        pick(0);
        waitFor(() -> text(a, R.id.tv_shop_name).equals("全部店铺"));
        // After area item 0, the all-areas choice, the shop picker refuses again just as when no
        // area is chosen.
        click(a.findViewById(R.id.rl_shop));
        assertEquals("请先选择校区", toast());
    }

    /** Shops: by status and area, 15 a page. */
    @Test
    public void shops() throws Exception {
        // Shops come 15 a page, 17 in all. Status item 0 then leaves 3, and area item 1 narrows
        // these to 1.
        Activity a = open(R.id.ll_store);
        View root = a.getWindow().getDecorView();
        waitCount(root, 15);
        more(root);
        waitCount(root, 17);
        click(a.findViewById(R.id.tv_store_status));
        pick(0);
        waitCount(root, 3);
        click(a.findViewById(R.id.tv_school));
        pick(1);
        waitCount(root, 1);
        assertEquals("北区早餐休息中", row(root, 0, R.id.tv_shop_name) + row(root, 0, R.id.tv_status));
    }

    /** Riders: the list with paging, money records by date (reset) and rider, withdrawals by rider, status and date. */
    @Test
    public void riders() throws Exception {
        FragmentActivity a = (FragmentActivity) open(R.id.ll_rider);
        // The three fragments are, in order, the rider list, money records and withdrawals.
        View list = a.getSupportFragmentManager().getFragments().get(0).getView();
        View money = a.getSupportFragmentManager().getFragments().get(1).getView();
        View draw = a.getSupportFragmentManager().getFragments().get(2).getView();
        waitCount(list, 10);
        more(list);
        waitCount(list, 12);
        click(a.findViewById(R.id.rbt_money_record));
        waitCount(money, 10);
        // Positive on the date dialog narrows money records from 10 to 4, and negative brings back
        // all 10.
        day(money, AlertDialog.BUTTON_POSITIVE);
        waitCount(money, 4);
        day(money, AlertDialog.BUTTON_NEGATIVE);
        waitCount(money, 10);
        click(money.findViewById(R.id.tv_rider));
        // Rider item 1 narrows the records to 4, and item 0 returns to all of them.
        pick(1);
        waitCount(money, 4);
        click(money.findViewById(R.id.tv_rider));
        pick(0);
        waitCount(money, 10);
        click(a.findViewById(R.id.rbt_withdraw));
        waitCount(draw, 10);
        click(draw.findViewById(R.id.tv_rider));
        pick(1);
        waitCount(draw, 3);
        click(draw.findViewById(R.id.tv_withdraw_status));
        // Status item 2, combined with the rider already chosen, leaves two withdrawals, and the
        // first shows the paid status.
        pick(2);
        waitCount(draw, 2);
        assertEquals("已打款", row(draw, 0, R.id.tv_status));
        day(draw, AlertDialog.BUTTON_POSITIVE);
        // Adding the date filter leaves no rows; status item 0 then gives one row.
        waitCount(draw, 0);
        click(draw.findViewById(R.id.tv_withdraw_status));
        pick(0);
        waitCount(draw, 1);
    }
}
