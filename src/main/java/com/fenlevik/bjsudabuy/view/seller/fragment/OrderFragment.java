/*
 * Shows the seller's shop orders in a paged, refreshable list, filtered by a status tab, a
 * delivery-type choice and a search keyword, and turns the per-order actions from the list adapter
 * into server requests. Every load goes through requestOrderList, which sends the current
 * orderStatus, type, page and search text. Each HttpClient call takes a request code as its last
 * argument, and those codes match the cases in dataBack: code 1 fills the list, while codes 2, 4
 * and 5 report success and reload page 1. Confirmation dialogs carry the order and an action
 * number back to dialogSure, which picks the request to send. EventBus registration spans initView
 * to onDestroy.
 */
package com.fenlevik.bjsudabuy.view.seller.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.OrderBean;
import com.fenlevik.bjsudabuy.mode.utils.BoardUtil;
import com.fenlevik.bjsudabuy.mode.utils.EventBusUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.MyTextUtil;
import com.fenlevik.bjsudabuy.mode.utils.Tools;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.dialog.CallPhoneDialog;
import com.fenlevik.bjsudabuy.view.common.dialog.CommonDialog;
import com.fenlevik.bjsudabuy.view.common.dialog.SelfDeliveryDialog;
import com.fenlevik.bjsudabuy.view.common.dialog.SellerQuestionDialog;
import com.fenlevik.bjsudabuy.view.common.fragment.BaseFragment;
import com.fenlevik.bjsudabuy.view.seller.activity.QRScanActivity;
import com.fenlevik.bjsudabuy.view.seller.adapter.OrderAdapter;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the order adapter's per-order buttons, the self-delivery dialog and the
 * call-phone dialog. It is also passed as the click listener of every CommonDialog and as the
 * callback of every HttpClient request.
 */
@SuppressLint("SetTextI18n")
public class OrderFragment extends BaseFragment implements OrderAdapter.OrderListener, SelfDeliveryDialog.DialogClickListener, CallPhoneDialog.DialogClickListener {
    /**
     * The bound fields below are filled by OrderFragment_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.tv_new_order_come)
    TextView tvNewOrderCount;
    @BindView(R.id.ll_new_order_come)
    LinearLayout llNewOrderCome;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.rbt_new_order)
    RadioButton rbtNewOrder;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.type_sele)
    TextView typeSele;
    /**
     * Backing list shared with orderAdapter; dataBack changes it in place and then notifies the
     * adapter, so the adapter only sees updates made to this same instance.
     */
    private List<OrderBean> orderBeanList;
    private OrderAdapter orderAdapter;
    /**
     * Status filter sent with each list request: set to 0, 1, 2 or 3 by the rbt_new_order,
     * rbt_ing, rbt_complete and rbt_refund tabs; event 1002 reloads only while it is 0.
     */
    private int orderStatus = 0;
    /**
     * Delivery-type filter sent with each list request: 0 from rbt_all_order, 1 from rbt_advance
     * and 2 from rbt_pick_self, with the popup rows setting the same values.
     */
    private int type = 0;
    /**
     * Holds the most recently created confirmation dialog; each action that asks for confirmation
     * replaces it.
     */
    private CommonDialog commonDialog;
    /**
     * 1-based page number sent to the server; a value of 1 makes dataBack clear the list before
     * adding results, and load-more increments it so results are appended.
     */
    private int page = 1;
    /**
     * Used only to defer the tab switch triggered by event 1001 to a later main-thread message.
     */
    private Handler handler;
    /**
     * Index of the highlighted row in the type popup; every path that sets type sets this to the
     * same value.
     */
    private int pos = 0;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so event() receives messages for as long
        // as the fragment lives.
        EventBus.getDefault().register(this);
        // Layout the loading view shows when a list result is empty.
        loading.setEmpty(R.layout.no_order_layout);
    }

    @Override
    public void initData() {
        requestOrderList(true);
        handler = new Handler();
        orderBeanList = new ArrayList<>();
        orderAdapter = new OrderAdapter(getContext(), orderBeanList);
        lvData.setAdapter(orderAdapter);
        // Routes the adapter's per-order buttons to refuseOrder, acceptOrder, cancelOrder and the
        // other OrderListener methods below.
        orderAdapter.setOrderListener(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Hands the refresh layout to the base class's refresh handling; finishBack later ends its
        // refresh or load-more state through XRefreshComplete.
        XRefreshAddListener(refresh);
        editSearch.addTextChangedListener(this);
        // On the keyboard's search action, an empty keyword shows a hint and consumes the event by
        // returning true. Otherwise the method reloads page 1 with the keyword and returns false,
        // leaving the editor's default handling in place.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(MyTextUtil.getValueByEditText(editSearch))) {
                    showInfo("请输入关键字");
                    return true;
                } else {
                    page = 1;
                    requestOrderList(true);
                }
            }
            return false;
        });
    }

    /**
     * Single click handler for the status tabs, the type buttons, scan, search and the new-order
     * banner. It resets page to 1 before the switch for every case, including scan and the popup,
     * which load nothing here. Each filter change clears the search box before loading, so that
     * request is sent with an empty keyword.
     */
    @OnClick({R.id.rbt_pick_self, R.id.rbt_ing, R.id.rbt_complete, R.id.rbt_refund, R.id.img_scan,
            R.id.rbt_all_order, R.id.ll_new_order_come, R.id.rbt_advance, R.id.rbt_new_order, R.id
            .img_search, R.id.type_sele})
    public void onViewClicked(View view) {
        page = 1;
        switch (view.getId()) {
            case R.id.rbt_new_order:
                orderStatus = 0;
                editSearch.setText("");
                requestOrderList(true);
                break;
            case R.id.rbt_ing:
                orderStatus = 1;
                editSearch.setText("");
                requestOrderList(true);
                break;
            case R.id.rbt_complete:
                orderStatus = 2;
                editSearch.setText("");
                requestOrderList(true);
                break;
            case R.id.rbt_refund:
                orderStatus = 3;
                editSearch.setText("");
                requestOrderList(true);
                break;
            case R.id.img_scan:
                // The camera permission is requested first; QRScanActivity's result comes back to
                // onActivityResult under request code 1.
                new RxPermissions(getMActivity())
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivityForResult(new Intent(getContext(), QRScanActivity.class), 1);
                            } else {
                                showInfo("请允许相机权限");
                            }
                        });
                break;
            // rbt_advance, rbt_pick_self and rbt_all_order set type, pos and the type label
            // together, matching the popup rows.
            case R.id.rbt_advance:
                type = 1;
                pos = 1;
                typeSele.setText("外卖");
                editSearch.setText("");
                requestOrderList(true);
                break;
            case R.id.rbt_pick_self:
                type = 2;
                pos = 2;
                typeSele.setText("自取");
                editSearch.setText("");
                requestOrderList(true);

                break;
            case R.id.rbt_all_order:
                type = 0;
                pos = 0;
                typeSele.setText("全部");
                editSearch.setText("");
                requestOrderList(true);
                break;
            // Same empty-keyword check as the keyboard search action, returning before any request
            // is sent.
            case R.id.img_search:
                if (TextUtils.isEmpty(MyTextUtil.getValueByEditText(editSearch))) {
                    showInfo("请输入关键词");
                    return;
                }
                page = 1;
                requestOrderList(true);
                break;
            // Checks the new-orders tab and re-enters this method with it, which sets orderStatus
            // to 0, clears the search box and reloads.
            case R.id.ll_new_order_come:
                rbtNewOrder.setChecked(true);
                onViewClicked(rbtNewOrder);
                break;
            case R.id.type_sele:
                popWindow();
                break;
        }
    }

    /**
     * Shows the type chooser centred on rootView and dims the activity window to 0.7 alpha while
     * it is open; the dismiss listener restores alpha 1. Each row sets pos, type and the label
     * together, clears the search box and reloads, like the matching radio buttons.
     */
    private void popWindow() {

        Window mWindow = getActivity().getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = 0.7f;
        mWindow.setAttributes(lp);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_type, null);
        // The PopupWindow size is given in pixels, 580 wide and 700 high, and is not scaled for
        // screen density.
        PopupWindow popWindow = new PopupWindow(view, 580, 700);
        TextView tvAll = view.findViewById(R.id.tv1);
        TextView tvWaiMai = view.findViewById(R.id.tv2);
        TextView tvPickSelf = view.findViewById(R.id.tv3);

        // Highlights only the row for the current pos; the other rows keep the colour from the
        // layout.
        switch (pos) {
            case 0:
                tvAll.setTextColor(Color.parseColor("#02FFFF"));
                break;
            case 1:
                tvWaiMai.setTextColor(Color.parseColor("#02FFFF"));
                break;
            case 2:
                tvPickSelf.setTextColor(Color.parseColor("#02FFFF"));
                break;
        }

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = 0;
                typeSele.setText("全部");
                popWindow.dismiss();
                type = 0;
                editSearch.setText("");
                requestOrderList(true);
            }
        });

        tvWaiMai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = 1;
                typeSele.setText("外卖");
                popWindow.dismiss();
                type = 1;
                editSearch.setText("");
                requestOrderList(true);

            }
        });
        tvPickSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = 2;
                typeSele.setText("自取");
                popWindow.dismiss();
                type = 2;
                editSearch.setText("");
                requestOrderList(true);
            }
        });

        // Allows touches outside the popup to close it, which runs the dismiss listener that
        // removes the dimming.
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(null);
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindow != null) {
                    WindowManager.LayoutParams lp = mWindow.getAttributes();
                    lp.alpha = 1f;
                    mWindow.setAttributes(lp);
                }
            }
        });

    }

    /**
     * 请求订单列表
     */
    private void requestOrderList(boolean loadingShow) {
        // Callers pass false for pull-to-refresh, load-more and event 1002, so no loading overlay
        // is shown for those.
        if (loadingShow) {
            loading.showLoading();
        }
        String etSearch = MyTextUtil.getValueByEditText(editSearch);

        // The last argument 1 is the request code that dataBack's case 1 handles, replacing or
        // appending list rows depending on page.
        HttpClient.getInstance(getContext()).
                getShopOrderList(orderStatus, type, page, etSearch, this, 1);
    }

    /**
     * Reloads the first page with the overlay shown; dataBack calls it after each successful
     * action.
     */
    private void refreshOrderList() {
        page = 1;
        requestOrderList(true);
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        page = 1;
        requestOrderList(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // Requests the next page, which dataBack appends because page is no longer 1. For example,
        // after pages 1 and 2 are loaded, a load-more asks for page 3.
        page++;
        requestOrderList(false);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the refresh layout's refresh or load-more state once a request has finished.
        XRefreshComplete(refresh);
    }

    /**
     * 拒绝订单
     */
    @Override
    public void refuseOrder(OrderBean orderBean) {
        // Action number 1 makes dialogSure send confirmOrder with 5 for this order when the user
        // confirms.
        commonDialog = new CommonDialog(getContext());
        commonDialog.setData(orderBean);
        commonDialog.setOrder(1);
        commonDialog.setDialogClickListener(this);
        commonDialog.setTitle("是否拒绝该订单");
        commonDialog.show();
    }

    /**
     * 接受订单
     */
    @Override
    public void acceptOrder(OrderBean orderBean) {
        // Accepts at once, with no dialog; request code 2 makes dataBack show success and reload
        // page 1.
        HttpClient.getInstance(getContext())
                .confirmOrder(orderBean.getOrder_id(), 1, this, 2);
    }

    @Override
    public void SellerQuestion(OrderBean orderBean) {
        SellerQuestionDialog sellerQuestionDialog = new SellerQuestionDialog(getContext());
        sellerQuestionDialog.setOrderBean(orderBean);
        sellerQuestionDialog.show();
    }

    @Override
    public void setMealFinish(OrderBean orderBean) {
        // Action number 2 makes dialogSure call appearedMeal with this order's id, and the result
        // arrives under code 5.
        commonDialog = new CommonDialog(getContext());
        commonDialog.setDialogClickListener(this);
        commonDialog.setData(orderBean);
        commonDialog.setOrder(2);
        commonDialog.setTitle("是否确认出餐");
        commonDialog.show();
    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrder(OrderBean orderBean) {
        // Action number 3 makes dialogSure send cancelOrder with both the order id and the shop
        // id.
        commonDialog = new CommonDialog(getContext());
        commonDialog.setData(orderBean);
        commonDialog.setOrder(3);
        commonDialog.setDialogClickListener(this);
        commonDialog.setTitle("是否取消该订单");
        commonDialog.show();
    }

    /**
     * 自行送
     */
    @Override
    public void sendBySelf(OrderBean orderBean) {
        SelfDeliveryDialog selfDeliveryDialog = new SelfDeliveryDialog(getActivity());
        selfDeliveryDialog.initReason();
        selfDeliveryDialog.setOrderBean(orderBean);
        selfDeliveryDialog.setDialogClickListener(this);
        selfDeliveryDialog.show();
    }

    /**
     * 完成订单
     */
    @Override
    public void completeOrder(OrderBean orderBean) {
        // Action number 4 makes dialogSure send sellerCompleteOrder for this order.
        commonDialog = new CommonDialog(getContext());
        commonDialog.setData(orderBean);
        commonDialog.setOrder(4);
        commonDialog.setDialogClickListener(this);
        commonDialog.setTitle("顾客是否已取餐");
        commonDialog.show();
    }

    @Override
    public void dialogSure(Object object, int order) {
        super.dialogSure();
        OrderBean orderBean = (OrderBean) object;
        switch (order) {
            case 1:
                HttpClient.getInstance(getContext())
                        .confirmOrder(orderBean.getOrder_id(), 5, this, 2);
                break;
            case 2:
                HttpClient.getInstance(getContext())
                        .appearedMeal(String.valueOf(orderBean.getOrder_id()), this, 5);
                break;
            case 3:
                HttpClient.getInstance(getContext())
                        .cancelOrder(orderBean.getOrder_id(), orderBean.getShop_id(), this, 4);
                break;
            case 4:
                HttpClient.getInstance(getContext()).sellerCompleteOrder(orderBean.getOrder_id(),
                        this, 4);
        }
    }

    @Override
    public void shopTakeDelivery(OrderBean orderBean, int logisticsId) {
        // Result code 4 makes dataBack show success and reload page 1.
        HttpClient.getInstance(getContext())
                .shopTakeDelivery(orderBean.getOrder_id(), logisticsId, this, 4);
    }

    @Override
    public void dataBack(Object msg, int requestCode) {
        super.dataBack(msg, requestCode);
        switch (requestCode) {
            case 1:
                BoardUtil.closeBoard(editSearch);
                // A null parse result returns early and leaves the list and the loading view
                // unchanged.
                List<OrderBean> list = MyGsonUtil.getBeanListByData(msg, new TypeToken<List<OrderBean>>() {
                });
                if (list == null) {
                    return;
                }
                // Page 1 replaces the rows and later pages append. For example, with 10 rows
                // shown, a page 2 of 10 rows leaves the adapter showing 20.
                if (page == 1) {
                    orderBeanList.clear();
                }
                orderBeanList.addAll(list);
                orderAdapter.notifyDataSetChanged();
                // Passes whether any rows exist, so the loading view can switch between the list
                // and the empty layout set in initView.
                Tools.showLoading(loading, orderBeanList.size() > 0);
                break;
            case 2:
                showInfo("操作成功");
                refreshOrderList();
                break;
            case 3:
                // A list under code 3 drives the new-order banner. An empty list hides the banner
                // and reloads only if rows are currently shown. Otherwise the banner shows the
                // count, 3 for a list of three, and page 1 is reloaded.
                List<OrderBean> beanList = MyGsonUtil.getBeanListByData(msg, new TypeToken<List<OrderBean>>() {
                });
                if (beanList == null) {
                    return;
                }
                if (beanList.size() < 1) {
                    llNewOrderCome.setVisibility(View.GONE);
                    if (orderBeanList.size() != 0) {
                        refreshOrderList();
                    }
                    return;
                }
                llNewOrderCome.setVisibility(View.VISIBLE);
                tvNewOrderCount.setText("您有" + beanList.size() + "个未接订单");
                refreshOrderList();
                break;

            case 4:
                showInfo("操作成功");
                refreshOrderList();
                break;

            case 5:
                showInfo("出餐成功");
                refreshOrderList();
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void callToCustomer(String phone) {
        // The call dialog opens only after CALL_PHONE is granted; its confirmation comes back to
        // startCallPhone with the same number.
        new RxPermissions(getMActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                        callPhoneDialog.setTitle("是否拨打顾客电话");
                        callPhoneDialog.setPhoneNumber(phone);
                        callPhoneDialog.setDialogClickListener(this);
                        callPhoneDialog.show();
                    } else {
                        showInfo("需要打开权限");
                    }
                });
    }

    @Override
    public void startCallPhone(String phone) {
        Tools.startCall(getMActivity(), phone);
    }

    /**
     * With MAIN thread mode, EventBus delivers this method on the main thread, so the view calls
     * inside it run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        switch (message.getType()) {
            case 1001:
                // Posted so the tab switch runs as a later main-loop message rather than during
                // the event dispatch.
                handler.post(() -> {
                    rbtNewOrder.setChecked(true);
                    onViewClicked(rbtNewOrder);
                });
                break;

            case 1002:
                // Reloads quietly only while the new-order tab is showing; other tabs ignore event
                // 1002.
                if (orderStatus == 0) {
                    page = 1;
                    requestOrderList(false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the scan request is handled: the value under data_key1 goes to
        // appearedMeal as the order id, and its result code 5 shows success and reloads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String value = data.getStringExtra("data_key1");
                HttpClient.getInstance(getContext()).appearedMeal(value, this, 5);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
