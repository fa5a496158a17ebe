/*
 * Tests the seller's order tab, OrderFragment inside MainActivity, against the local backend. Each
 * test first calls open(), which signs in as seller01 and switches to the order tab. It then keeps
 * the fragment and its list and waits until orders 1, 2 and 3 show. Checks go through the list
 * adapter, comparing the order ids joined by spaces or the texts of each row's visible buttons.
 * Action tests click a row button, confirm its dialog through sure(), and wait for the toast or
 * the reloaded ids, since a change reaches the list only after the server answers.
 */
package com.fenlevik.bjsudabuy.view.seller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlevik.bjsudabuy.AppTestBase;
import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;
import com.fenlevik.bjsudabuy.view.seller.activity.MainActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.QRScanActivity;
import com.fenlevik.bjsudabuy.view.seller.fragment.OrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.StringJoiner;

import scanner.ScannerView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends AppTestBase {
    /**
     * All three are set by open() and read by every helper, so open() must run first in each test.
     */
    private MainActivity a;
    private OrderFragment f;
    private ListView lv;

    private void open() {
        // start signs in before building the activity, so the fragment's first load is made as
        // this seller.
        a = start(MainActivity.class, "seller01");
        click(a.findViewById(R.id.rbt_order));
        // Fragment 1 in the fragment manager is the order tab.
        f = (OrderFragment) a.getSupportFragmentManager().getFragments().get(1);
        lv = v(R.id.lv_data);
        see("1 2 3");
        // settle lets answers still in flight arrive before the test acts.
        settle();
    }

    private <T extends View> T v(int id) {
        return f.getView().findViewById(id);
    }

    private OrderBean o(int i) {
        return (OrderBean) lv.getAdapter().getItem(i);
    }

    private String ids() {
        String s = "";
        // Rows with ids 1, 2 and 3 build " 1 2 3", which is trimmed to "1 2 3"; an empty list
        // gives "".
        for (int i = 0; i < lv.getAdapter().getCount(); i++) s += " " + o(i).getOrder_id();
        return s.trim();
    }

    private void see(String ids) {
        // Polls until the ids match exactly, order included.
        waitFor(() -> ids.equals(ids()));
    }

    private void tab(int id, String ids) {
        click(v(id));
        see(ids);
    }

    /** The texts of the first n rows' shown buttons. */
    private String rows(int n) {
        // Rows are joined with | and buttons within a row with spaces, so a row with no visible
        // button shows as an empty field.
        StringJoiner all = new StringJoiner("|");
        for (int i = 0; i < n; i++) {
            View r = lv.getAdapter().getView(i, null, lv);
            StringJoiner row = new StringJoiner(" ");
            for (int id : new int[]{R.id.tv_question, R.id.tv_action1, R.id.tv_action2}) {
                TextView t = r.findViewById(id);
                if (t.getVisibility() == View.VISIBLE) row.add(t.getText());
            }
            all.add(row.toString());
        }
        return all.toString();
    }

    /** Clicks the row's view with the id, after checking its text. */
    private void act(int row, int id, String text) {
        // The button comes from a freshly built row view. Checking its text first ensures the
        // expected action is the one clicked.
        TextView b = lv.getAdapter().getView(row, null, lv).findViewById(id);
        assertEquals(text, b.getText().toString());
        click(b);
    }

    private void sure() {
        // Confirms the latest dialog through its tv_sure button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    private void toastIs(String s) {
        // Waits until the latest toast is exactly this text.
        waitFor(() -> s.equals(toast()));
    }

    /** status tabs, each row with the buttons its order's state allows */
    @Test
    public void statusTabs() {
        open();
        // Of the first two new orders, only the first also shows the question button beside accept
        // and refuse.
        assertEquals("问题 接单 拒单|接单 拒单", rows(2));
        tab(R.id.rbt_ing, "4 5 6 7 8");
        // Each in-progress row shows the buttons its state allows; the fifth offers only
        // completing, without cancel.
        assertEquals("出餐 取消订单|出餐 取消订单|自行配送 取消订单|完成 取消订单|完成", rows(5));
        tab(R.id.rbt_complete, "9 10 11 12 13 14 15 16 17 18");
        tab(R.id.rbt_refund, "26 23 24 25");
        // Refund rows show no buttons, so the first row's field is empty.
        assertEquals("", rows(1));
        tab(R.id.rbt_new_order, "1 2 3");
    }

    /** type popup and type radios */
    @Test
    public void typeFilters() {
        open();
        click(v(R.id.type_sele));
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        // The popup marks the current type in this colour: tv1 before any choice, tv2 after it is
        // picked.
        assertEquals(Color.parseColor("#02FFFF"), ((TextView) p.getContentView().findViewById(R.id.tv1)).getCurrentTextColor());
        // The window dims to 0.7 while the popup shows and returns to 1 once a type is picked.
        assertEquals(0.7f, a.getWindow().getAttributes().alpha, 0);
        click(p.getContentView().findViewById(R.id.tv2));
        // Picking tv2 keeps orders 1 and 3 and puts that type's name on the selector.
        see("1 3");
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0);
        assertEquals("外卖", ((TextView) v(R.id.type_sele)).getText().toString());
        click(v(R.id.type_sele));
        p = shadowOf(app()).getLatestPopupWindow();
        assertEquals(Color.parseColor("#02FFFF"), ((TextView) p.getContentView().findViewById(R.id.tv2)).getCurrentTextColor());
        tab(R.id.rbt_pick_self, "2");
        tab(R.id.rbt_all_order, "1 2 3");
    }

    /** search key and img_search; an empty keyword sends nothing */
    @Test
    public void search() {
        open();
        tab(R.id.rbt_complete, "9 10 11 12 13 14 15 16 17 18");
        EditText e = v(R.id.edit_search);
        e.setText("王小明");
        tab(R.id.img_search, "11 19");
        // An empty keyword gives one toast from the icon and another from the keyboard action.
        // Neither reloads: after settle the list still holds 11 and 19.
        e.setText("");
        click(v(R.id.img_search));
        toastIs("请输入关键词");
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        toastIs("请输入关键字");
        settle();
        see("11 19");
        e.setText("李华");
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        see("12 20");
        e.setText("zzz");
        // A keyword with no match empties the list. The loading layout then shows its empty text
        // as its last child and hides the list.
        tab(R.id.img_search, "");
        LoadingLayout l = v(R.id.loading);
        assertEquals("暂无订单", ((TextView) l.getChildAt(l.getChildCount() - 1)).getText().toString());
        assertEquals(View.GONE, lv.getVisibility());
    }

    /** refresh and load-more */
    @Test
    public void refreshAndLoadMore() {
        open();
        tab(R.id.rbt_complete, "9 10 11 12 13 14 15 16 17 18");
        SmartRefreshLayout r = v(R.id.refresh);
        r.autoLoadMore();
        // Load-more brings the next page: 10 plus 6 makes 16.
        waitFor(() -> lv.getAdapter().getCount() == 16);
        r.autoLoadMore();
        settle();
        // A second load-more adds nothing, so 16 is the whole completed list.
        assertEquals(16, lv.getAdapter().getCount());
        r.autoRefresh();
        // Refresh goes back to the first page of ten.
        waitFor(() -> lv.getAdapter().getCount() == 10);
    }

    /** accept */
    @Test
    public void accept() {
        open();
        act(0, R.id.tv_action1, "接单");
        toastIs("操作成功");
        // Accepted order 1 leaves the new orders and heads the in-progress list.
        see("2 3");
        tab(R.id.rbt_ing, "1 4 5 6 7 8");
    }

    /** refuse through its dialog */
    @Test
    public void refuse() {
        open();
        act(0, R.id.tv_action2, "拒单");
        sure();
        see("2 3");
        // A refused order appears first among refunds.
        tab(R.id.rbt_refund, "1 26 23 24 25");
    }

    /** cancel through its dialog */
    @Test
    public void cancel() {
        open();
        tab(R.id.rbt_ing, "4 5 6 7 8");
        act(0, R.id.tv_action2, "取消订单");
        sure();
        // Cancelling the first in-progress order removes it from the tab.
        see("5 6 7 8");
    }

    /** meal ready through its dialog */
    @Test
    public void mealReady() {
        open();
        tab(R.id.rbt_ing, "4 5 6 7 8");
        act(0, R.id.tv_action1, "出餐");
        sure();
        toastIs("出餐成功");
        // The order stays on the tab, but its status becomes 2.
        waitFor(() -> o(0).getStatus() == 2);
    }

    /** complete through its dialog */
    @Test
    public void complete() {
        open();
        tab(R.id.rbt_ing, "4 5 6 7 8");
        // Row 3 is order 7; completing it removes it, which leaves 4 5 6 8.
        act(3, R.id.tv_action1, "完成");
        sure();
        see("4 5 6 8");
    }

    /** self delivery */
    @Test
    public void selfDelivery() {
        open();
        tab(R.id.rbt_ing, "4 5 6 7 8");
        act(2, R.id.tv_action1, "自行配送");
        // The delivery choice is a list dialog whose list is the first child of the content view;
        // item 1 is the errand option.
        ListView l = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("跑腿代送", l.getAdapter().getItem(1));
        // Choosing item 1 sets the order's logistics id to 2 and its status to 3.
        l.performItemClick(null, 1, 1);
        waitFor(() -> o(2).getStatus() == 3 && o(2).getLogistics_id() == 2);
    }

    /** the question dialog */
    @Test
    public void question() {
        open();
        act(0, R.id.tv_question, "问题");
        assertEquals("不要辣，多放醋", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    /** calling the customer */
    @Test
    public void call() {
        open();
        // The call permission is granted first, so the phone click goes on to the confirm dialog
        // and the call intent.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_phone).performClick();
        sure();
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, i.getAction());
        // The number comes from the first order's data.
        assertEquals("tel:13800000001", i.getDataString());
    }

    /** the new-order banner and event 1001 */
    @Test
    public void newOrderBanner() {
        open();
        assertEquals(View.VISIBLE, v(R.id.ll_new_order_come).getVisibility());
        // The banner's count matches the three new orders.
        assertEquals("您有3个未接订单", ((TextView) v(R.id.tv_new_order_come)).getText().toString());
        tab(R.id.rbt_ing, "4 5 6 7 8");
        // Tapping the banner switches back to the new-order status tab.
        tab(R.id.ll_new_order_come, "1 2 3");
        assertTrue(((RadioButton) v(R.id.rbt_new_order)).isChecked());
        tab(R.id.rbt_refund, "26 23 24 25");
        click(a.findViewById(R.id.rbt_home));
        // clickOrderTab from home opens the order tab on new orders, although refunds were chosen
        // before.
        a.clickOrderTab();
        see("1 2 3");
        assertTrue(((RadioButton) v(R.id.rbt_new_order)).isChecked() && f.isVisible());
    }

    /** scan: QRScanActivity returns the text, OrderFragment sends it to appearedMeal */
    @Test
    public void scan() {
        open();
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        click(v(R.id.img_scan));
        // The scan button starts QRScanActivity for a result. That same intent builds the scanner
        // and later carries its result back.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity q = Robolectric.buildActivity(QRScanActivity.class, i).setup().get();
        ((ScannerView) q.findViewById(R.id.scanner_view)).feed("4");
        // Feeding the text 4 to the scanner view finishes it with RESULT_OK and that text in its
        // result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());
        // Delivering the result sends order 4 on as meal-ready, which toasts success.
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, shadowOf(q).getResultIntent());
        toastIs("出餐成功");
        // A direct call with request code 1 and an unknown code gets the server's not-found toast.
        f.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data_key1", "abc"));
        toastIs("订单不存在");
    }
}
