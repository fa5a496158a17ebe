/*
 * Screens call a named method with their own requestCode. Each method only maps its arguments to a
 * path and form fields and hands them to post, the one place that builds requests, enqueues them
 * on a shared OkHttpClient and routes results back on the main thread. The two statistics calls
 * also pass their type string, so the callback can tell their answers apart.
 */
package com.fenlevik.bjsudabuy.presenter.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenlevik.bjsudabuy.mode.base.BaseApi;
import com.fenlevik.bjsudabuy.mode.bean.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server's calls. Each posts its params (and the signed-in user's token) as a form; the answer is
 * {"code":200,"msg":..,"data":..}. On the main thread, code 200 hands data to the callback, any other code
 * shows msg, and finishBack always ends the request.
 */
public class HttpClient {
    /**
     * Static, so every HttpClient reuses one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * The application context, so pending callbacks hold no Activity and toasts still work after
     * the screen closes.
     */
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HttpClient(Context context) {
        this.context = context;
    }

    public static HttpClient getInstance(Context context) {
        // Creates a new wrapper per call, which is cheap because the client is static.
        return new HttpClient(context.getApplicationContext());
    }

    /**
     * params are name/value pairs; null values are left out. A non-null type goes back through
     * dataBack(data, code, type).
     */
    private void post(String path, HttpCallBack callBack, int code, Object type, Object... params) {
        FormBody.Builder form = new FormBody.Builder();
        // Read from preferences on every request, so a new sign-in or sign-out applies from the
        // next call.
        UserInfo user = UserInfo.get(context);
        if (user != null) {
            form.add("token", user.getToken());
        }
        // params must come in name/value pairs, since an odd count would read past the array end.
        // For confirmOrder(7, 2, ..), the form gets order_id=7 and status=2 through
        // String.valueOf.
        for (int i = 0; i < params.length; i += 2) {
            // A null keyword, for example, drops the field instead of sending the text "null".
            if (params[i + 1] != null) {
                form.add((String) params[i], String.valueOf(params[i + 1]));
            }
        }
        // The base url already ends in "api/", so paths carry no leading slash.
        Request request = new Request.Builder().url(BaseApi.getBaseUrl() + path).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error shows the same toast as an unreadable body and produces no
                // dataBack.
                handler.post(() -> {
                    showInfo("网络连接失败");
                    callBack.finishBack();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here on OkHttp's worker thread because string() blocks; only the text moves
                // to the main thread.
                String body = response.body().string();
                handler.post(() -> {
                    JsonObject answer = parse(body);
                    // The outcome rests on the body's code field alone, not on the HTTP status.
                    if (answer == null) {
                        showInfo("网络连接失败");
                    } else if (answer.get("code").getAsInt() != 200) {
                        showInfo(answer.get("msg").getAsString());
                    } else if (type == null) {
                        callBack.dataBack(answer.get("data"), code);
                    } else {
                        // The type value, such as the statistics type string, tells the callback
                        // which variant of the request this data answers.
                        callBack.dataBack(answer.get("data"), code, type);
                    }
                    // Runs after every branch, including error codes and unreadable bodies.
                    callBack.finishBack();
                });
            }
        });
    }

    /**
     * Null when the body is not a JSON answer.
     */
    private static JsonObject parse(String body) {
        try {
            // A syntax error and a non-object such as [] both throw RuntimeExceptions, which
            // become null here.
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void showInfo(String msg) {
        // Shown with the application context, so it works from any screen.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void login(String account, String password, HttpCallBack callBack, int code) {
        // With nobody signed in, no token field is sent.
        post("login", callBack, code, null, "account", account, "password", password);
    }

    public void checkVersion(HttpCallBack callBack, int code) {
        post("checkVersion", callBack, code, null);
    }

    public void getHomeData(HttpCallBack callBack, int code) {
        post("seller/homeData", callBack, code, null);
    }

    public void requestNewOrderListSize(HttpCallBack callBack, int code) {
        // Always sends page 1 with limit 100, not the caller's paging.
        post("seller/newOrderList", callBack, code, null, "page", 1, "limit", 100);
    }

    public void getShopNotice(HttpCallBack callBack, int code) {
        post("seller/notice", callBack, code, null);
    }

    public void getInviteShareInfo(HttpCallBack callBack, int code) {
        post("seller/inviteInfo", callBack, code, null);
    }

    public void getShopOrderList(int status, int type, int page, String keyword, HttpCallBack callBack, int code) {
        // keyword may be null, and is then left out of the form.
        post("seller/orderList", callBack, code, null, "status", status, "type", type, "page", page, "keyword", keyword);
    }

    public void confirmOrder(int orderId, int status, HttpCallBack callBack, int code) {
        post("seller/confirmOrder", callBack, code, null, "order_id", orderId, "status", status);
    }

    /**
     * order_id is a String here, unlike the int ids elsewhere; String.valueOf sends both the same
     * way.
     */
    public void appearedMeal(String orderId, HttpCallBack callBack, int code) {
        post("seller/appearedMeal", callBack, code, null, "order_id", orderId);
    }

    public void cancelOrder(int orderId, int shopId, HttpCallBack callBack, int code) {
        post("seller/cancelOrder", callBack, code, null, "order_id", orderId, "shop_id", shopId);
    }

    public void sellerCompleteOrder(int orderId, HttpCallBack callBack, int code) {
        post("seller/completeOrder", callBack, code, null, "order_id", orderId);
    }

    public void shopTakeDelivery(int orderId, int logisticsId, HttpCallBack callBack, int code) {
        post("seller/takeDelivery", callBack, code, null, "order_id", orderId, "logistics_id", logisticsId);
    }

    public void sellerShopList(HttpCallBack callBack, int code) {
        post("seller/shopList", callBack, code, null);
    }

    public void getEarningsStatistics(int shopId, String type, int page, HttpCallBack callBack, int code) {
        // type is sent as a form field and is also handed back as dataBack's third argument.
        post("seller/earningsStatistics", callBack, code, type, "shop_id", shopId, "type", type, "page", page);
    }

    public void getSellerStatisticsInfo(int shopId, String type, String formatDate, HttpCallBack callBack, int code) {
        post("seller/statisticsInfo", callBack, code, null, "shop_id", shopId, "type", type, "format_date", formatDate);
    }

    public void getGoodsStatistics(int shopId, String type, String orderby, int page, HttpCallBack callBack, int code) {
        post("seller/goodsStatistics", callBack, code, null, "shop_id", shopId, "type", type, "orderby", orderby, "page", page);
    }

    public void managerEvaluationList(String type, int page, HttpCallBack callBack, int code) {
        post("manager/evaluationList", callBack, code, null, "type", type, "page", page);
    }

    public void managerEvaluationInfo(int commentId, HttpCallBack callBack, int code) {
        post("manager/evaluationInfo", callBack, code, null, "comment_id", commentId);
    }

    public void managerAreaList(HttpCallBack callBack, int code) {
        post("manager/areaList", callBack, code, null);
    }

    public void managerStatistics(int areaId, int shopId, String type, int page, HttpCallBack callBack, int code) {
        // As with earnings statistics, type comes back as dataBack's value.
        post("manager/statistics", callBack, code, type, "area_id", areaId, "shop_id", shopId, "type", type, "page", page);
    }

    public void getManagerStatisticsInfo(int areaId, int shopId, String type, String formatDate, HttpCallBack callBack, int code) {
        // A null formatDate is left out of the form.
        post("manager/statisticsInfo", callBack, code, null, "area_id", areaId, "shop_id", shopId, "type", type,
                "format_date", formatDate);
    }

    public void managerGetShopListByAreaId(int areaId, int limit, int page, HttpCallBack callBack, int code) {
        // limit and page are chosen by the caller here, unlike in requestNewOrderListSize.
        post("manager/areaShopList", callBack, code, null, "area_id", areaId, "limit", limit, "page", page);
    }

    public void managerShopList(int status, int areaId, int limit, int page, HttpCallBack callBack, int code) {
        post("manager/shopList", callBack, code, null, "status", status, "area_id", areaId, "limit", limit, "page", page);
    }

    public void managerOrderList(int tab, String keyword, int page, HttpCallBack callBack, int code) {
        // tab and keyword select the list, and a null keyword is left out.
        post("manager/orderList", callBack, code, null, "tab", tab, "keyword", keyword, "page", page);
    }

    public void managerGetRiderList(int page, HttpCallBack callBack, int code) {
        post("manager/riderList", callBack, code, null, "page", page);
    }

    public void managerRiderMoneyList(int userId, String date, int page, HttpCallBack callBack, int code) {
        post("manager/riderMoneyList", callBack, code, null, "user_id", userId, "date", date, "page", page);
    }

    /**
     * date may be null, in which case the form has no date field.
     */
    public void managerWithdrawalList(int status, String date, int type, int userId, int page, HttpCallBack callBack, int code) {
        post("manager/withdrawalList", callBack, code, null, "status", status, "date", date, "type", type,
                "user_id", userId, "page", page);
    }
}
