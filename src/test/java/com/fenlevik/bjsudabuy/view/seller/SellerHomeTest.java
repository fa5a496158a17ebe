/*
 * Tests the seller's main screen and the screens it opens, against the local backend. main() signs
 * in as seller01, builds MainActivity and waits until the home figures, the pending-order banner,
 * the invite entry and both notices show. It then settles, so each test starts from a loaded home.
 * Most checks click an entry and read the next started intent from the application shadow, then
 * build that activity with open() to see what it loads. page() reads a web screen's last URL and
 * fetches the same URL from the server to check its body.
 */
package com.fenlevik.bjsudabuy.view.seller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenlevik.bjsudabuy.AppTestBase;
import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.base.BaseApi;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;
import com.fenlevik.bjsudabuy.mode.bean.UserInfo;
import com.fenlevik.bjsudabuy.mode.utils.EventBusUtil;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.presenter.net.HttpCallBack;
import com.fenlevik.bjsudabuy.view.common.activity.LoginActivity;
import com.fenlevik.bjsudabuy.view.common.activity.ShareWebActivity;
import com.fenlevik.bjsudabuy.view.common.activity.WebContentActivity;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerCommentActivity;
import com.fenlevik.bjsudabuy.view.manager.activity.ManagerStoreListActivity;
import com.fenlevik.bjsudabuy.view.seller.activity.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SellerHomeTest extends AppTestBase {

    private MainActivity main() {
        MainActivity a = start(MainActivity.class, "seller01");
        // Waits for four signs of loaded home data; the flipper's two children are the backend's
        // two notices.
        waitFor(() -> text(a, R.id.tv_today_turnover).length() > 0 && shown(a, R.id.ll_wait_order)
                && shown(a, R.id.tv_invite) && ((ViewGroup) a.findViewById(R.id.marqueeView)).getChildCount() == 2);
        settle();
        return a;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static List<Fragment> tabs(MainActivity a) {
        return a.getSupportFragmentManager().getFragments();
    }

    private static String hidden(MainActivity a) {
        // Joins whether each of the three tabs is shown: with only home shown this gives
        // truefalsefalse.
        return "" + !tabs(a).get(0).isHidden() + !tabs(a).get(1).isHidden() + !tabs(a).get(2).isHidden();
    }

    private static int rows(View v) {
        return ((ListView) v.findViewById(R.id.lv_data)).getAdapter().getCount();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent i) throws Exception {
        // Builds whichever activity the intent names, passing the intent so its extras are kept.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    private static String page(Activity w) throws Exception {
        String url = shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Appends the fetched body to the URL. The \A delimiter makes the Scanner return the whole
        // stream as one token.
        return url + new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static void sure() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    /** MainActivity: tabs, greeting and avatar, banner -> clickOrderTab -> OrderFragment's new orders (1001). */
    @Test
    public void mainTabsAndOrderTab() {
        MainActivity a = main();
        assertEquals("欢迎您， 张老板", text(a, R.id.tv_user_nick_name));
        // The avatar view holds the touxiang drawable resource.
        assertEquals(R.drawable.touxiang, shadowOf(((ImageView) a.findViewById(R.id.img_head)).getDrawable()).getCreatedFromResId());
        assertEquals("truefalsefalse", hidden(a));
        click(a.findViewById(R.id.rbt_mine));
        assertEquals("falsefalsetrue", hidden(a));
        // rbt_complete belongs to the order fragment. Choosing it first shows that the banner
        // later switches the order tab back to new orders.
        click(a.findViewById(R.id.rbt_complete));
        settle();
        click(a.findViewById(R.id.ll_wait_order));
        // Waits for both the radio and three rows, since the new-order list reloads from the
        // server.
        waitFor(() -> ((RadioButton) a.findViewById(R.id.rbt_new_order)).isChecked() && rows(tabs(a).get(1).getView()) == 3);
        assertTrue(((RadioButton) a.findViewById(R.id.rbt_order)).isChecked());
        assertEquals("falsetruefalse", hidden(a));
    }

    /** Home data, the new-order banner, pull to refresh and event 1002. */
    @Test
    public void homeDataAndBanner() {
        MainActivity a = main();
        // The figures fit average = turnover / orders: 163.0 / 8 = 20.375, shown as 20.38, and
        // 76.5 / 3 = 25.5.
        assertEquals("163.0 8 20.38 昨日76.5 昨日3 昨日25.5", text(a, R.id.tv_today_turnover) + " " + text(a, R.id.tv_today_order)
                + " " + text(a, R.id.tv_today_average_perice) + " " + text(a, R.id.tv_yesterday_turnover) + " "
                + text(a, R.id.tv_yesterday_order) + " " + text(a, R.id.tv_yesterday_average_perice));
        assertTrue(text(a, R.id.tv_manager_order_count).endsWith("3个订单待处理"));
        // The home fragment is itself an HttpCallBack, so it serves as the callback for the direct
        // confirmOrder calls.
        HttpCallBack h = (HttpCallBack) tabs(a).get(0);
        // Confirming order 1 directly and then refreshing drops the pending count from 3 to 2.
        HttpClient.getInstance(a).confirmOrder(1, 1, h, 0);
        settle();
        ((SmartRefreshLayout) tabs(a).get(0).getView().findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> text(a, R.id.tv_manager_order_count).endsWith("2个订单待处理"));
        HttpClient.getInstance(a).confirmOrder(2, 1, h, 0);
        HttpClient.getInstance(a).confirmOrder(3, 1, h, 0);
        settle();
        // With the last two pending orders confirmed, posting event 1002 hides the banner.
        new EventBusUtil<>().post(1002, null);
        waitFor(() -> !shown(a, R.id.ll_wait_order));
    }

    /** The nine grid entries and five tabs open their screens, which show the seller's data. */
    @Test
    public void gridAndTabsOpenTheirScreens() throws Exception {
        MainActivity a = main();
        View v = tabs(a).get(0).getView();
        GridView g = v.findViewById(R.id.gv_data);
        // These are grid items 0 to 7 in order; item 8 signs out and is clicked last.
        Class<?>[] c = {AccountBalanceActivity.class, HistoryOrderActivity.class, ManagerStoreListActivity.class,
                ManagerCommentActivity.class, StatisticsDataActivity.class, WebContentActivity.class,
                BindAccountActivity.class, ComplaintsActivity.class};
        Intent[] in = new Intent[8];
        for (int i = 0; i < 8; i++) {
            g.getAdapter().getView(i, null, g).performClick();
            in[i] = next();
            assertEquals(c[i].getName(), in[i].getComponent().getClassName());
        }
        int[] t = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab_mid1, R.id.tab_mid2};
        for (int i = 0; i < 5; i++) {
            click(v.findViewById(t[i]));
            Intent n = next();
            // Tabs tab1 to tab_mid2 repeat grid items 1 to 5, with the same screen and the same
            // data extra.
            assertEquals(in[i + 1].getComponent(), n.getComponent());
            assertEquals(in[i + 1].getStringExtra("data"), n.getStringExtra("data"));
        }
        // The balance screen shows the service rate passed to it.
        assertEquals("服务费率：0.06", text(open(in[0]), R.id.tv_service_charge));
        Activity h = open(in[1]), s = open(in[2]), m = open(in[3]);
        // The history, shop and comment lists load 10, 2 and 4 rows for this seller.
        waitFor(() -> rows(h.getWindow().getDecorView()) == 10 && rows(s.getWindow().getDecorView()) == 2
                && rows(m.getWindow().getDecorView()) == 4);
        // Row 9 of the history list has status 4.
        assertEquals(4, ((OrderBean) ((ListView) h.findViewById(R.id.lv_data)).getAdapter().getItem(9)).getStatus());
        String p = page(open(in[5]));
        // The web screen loads a page for user 1 whose body names both printers; on failure the
        // message is the page itself.
        assertTrue(p, p.startsWith(BaseApi.getBaseImageUrl() + "mobile/prints/index?user_id=1") && p.contains("前台打印机") && p.contains("后厨打印机"));
        assertEquals("绑定账户投诉建议", "" + open(in[6]).getTitle() + open(in[7]).getTitle());
        g.getAdapter().getView(8, null, g).performClick();
        // Confirming sign-out starts LoginActivity and clears the stored user.
        sure();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(UserInfo.get(a));
    }

    /** Before home data came, 账户余额, mine1 and 提现 open nothing. */
    @Test
    public void nothingOpensBeforeHomeData() {
        signIn("seller01", "123456");
        // The base URL is moved to port 1 after sign-in, so the home request fails, as the network
        // toast confirms.
        BaseApi.setBaseUrl("http://127.0.0.1:1/");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "网络连接失败".equals(toast()));
        GridView g = a.findViewById(R.id.gv_data);
        // Without home data these three entries start nothing, so no intent is queued.
        g.getAdapter().getView(0, null, g).performClick();
        click(a.findViewById(R.id.mine1));
        click(a.findViewById(R.id.bt_get_cash));
        assertNull(next());
    }

    /** tv_call_to_kf: refused -> hint; granted -> CallPhoneDialog -> the call intent. */
    @Test
    public void callService() {
        MainActivity a = start(MainActivity.class, "seller01");
        click(a.findViewById(R.id.tv_call_to_kf));
        // Without the call permission, the click only shows the hint.
        assertEquals("需要打开权限", toast());
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.tv_call_to_kf));
        sure();
        Intent i = next();
        assertEquals(Intent.ACTION_CALL + "tel:10000000000", i.getAction() + i.getData());
    }

    /** The notice bar shows and flips; a notice opens its jump_url (none: nothing); tv_invite opens the invite page. */
    @Test
    public void noticeAndInvite() throws Exception {
        MainActivity a = main();
        ViewFlipper m = a.findViewById(R.id.marqueeView);
        assertTrue(shown(a, R.id.rl_news) && m.isFlipping());
        // The second notice has no jump_url, so clicking it starts nothing. The first notice opens
        // the invite URL, carried in its data extra.
        click(m.getChildAt(1));
        assertNull(next());
        click(m.getChildAt(0));
        String url = BaseApi.getBaseImageUrl() + "mobile/invite/index?user_id=1";
        assertEquals(url, next().getStringExtra("data"));
        click(a.findViewById(R.id.tv_invite));
        Intent i = next();
        assertEquals(ShareWebActivity.class.getName(), i.getComponent().getClassName());
        String p = page(open(i));
        // The invite page body carries the seller's name and invite code.
        assertTrue(p, p.startsWith(url) && p.contains("张老板") && p.contains("ZL8K2Q"));
    }

    /** MineFragment: each entry. */
    @Test
    public void mineEntries() {
        MainActivity a = main();
        click(a.findViewById(R.id.rbt_mine));
        click(a.findViewById(R.id.mine1));
        assertEquals(BindAccountActivity.class.getName(), next().getComponent().getClassName());
        click(a.findViewById(R.id.mine2));
        assertEquals(ComplaintsActivity.class.getName(), next().getComponent().getClassName());
        click(a.findViewById(R.id.mine3));
        // The first click resolves because Robolectric does not check activities by default. After
        // checkActivities(true) nothing resolves, and the click toasts instead.
        assertEquals("market://details?id=com.pro.qw.majia", next().getDataString());
        shadowOf(app()).checkActivities(true);
        click(a.findViewById(R.id.mine3));
        assertEquals("你手机上还没有安装任意应用市场", toast());
        click(a.findViewById(R.id.mine4));
        // The up-to-date toast comes after a delay: it is absent at 1.9 s and shown by 2 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNotEquals("已经是最新版本了!", toast());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("已经是最新版本了!", toast());
        click(a.findViewById(R.id.mine5));
        assertEquals("缓存已清除", toast());
        click(a.findViewById(R.id.bt_get_cash));
        Intent i = next();
        // The withdraw button passes the service rate 0.06 as its data extra.
        assertEquals(AccountBalanceActivity.class.getName() + 0.06, i.getComponent().getClassName() + i.getSerializableExtra("data"));
        click(a.findViewById(R.id.bt_exit));
        sure();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(a.findViewById(R.id.mine4));
        // Starts the version check again, removes the mine fragment, then idles past the delay, so
        // the delayed step runs with the fragment gone.
        a.getSupportFragmentManager().beginTransaction().remove(tabs(a).get(2)).commitNow();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
    }
}
