/*
 * Lets the seller pick a shop and shows its income or goods statistics in two fragments that share
 * one container. The shop list is loaded once in initData under request code 1. Tapping the shop
 * name opens a picker over those names, and the choice comes back through optionsBack, which gives
 * the chosen ShopBean to both fragments. The income and goods radio buttons only swap which
 * fragment is visible.
 */
package com.fenlevik.bjsudabuy.view.seller.activity;

import android.widget.TextView;

import com.fenlevik.bjsudabuy.R;
import com.fenlevik.bjsudabuy.mode.bean.ShopBean;
import com.fenlevik.bjsudabuy.mode.utils.MyGsonUtil;
import com.fenlevik.bjsudabuy.mode.utils.PickerViewUtil;
import com.fenlevik.bjsudabuy.presenter.net.HttpClient;
import com.fenlevik.bjsudabuy.view.common.activity.BaseActivity;
import com.fenlevik.bjsudabuy.view.seller.fragment.GoodsStatisticsFragment;
import com.fenlevik.bjsudabuy.view.seller.fragment.IncomeStatisticsFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计数据: income and goods statistics of the shop the seller picks.
 */
public class StatisticsDataActivity extends BaseActivity {
    private TextView tvShopName;
    private IncomeStatisticsFragment incomeFragment;
    private GoodsStatisticsFragment goodsFragment;
    private List<ShopBean> shopList;
    /**
     * Picker index of the last chosen shop, 0 until the first pick. It is passed to the picker so
     * the picker opens on the current selection.
     */
    private int shopIndex;

    @Override
    protected int getLayout() {
        return R.layout.activity_statistics_data;
    }

    @Override
    public void initView() {
        setTitle("统计数据");
        tvShopName = findViewById(R.id.tv_shop_name);
        incomeFragment = new IncomeStatisticsFragment();
        goodsFragment = new GoodsStatisticsFragment();
        // Both fragments are added at once with goods hidden, so switching tabs never recreates
        // them and both keep the shop they were given.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, incomeFragment)
                .add(R.id.fragment_container, goodsFragment).hide(goodsFragment).commit();
    }

    @Override
    public void initData() {
        HttpClient.getInstance(getContext()).sellerShopList(this, 1);
    }

    @Override
    public void initListener() {
        tvShopName.setOnClickListener(v -> {
            // Until the shop list arrives, or if it parsed to null, tapping the name does nothing.
            if (shopList == null) {
                return;
            }
            List<String> names = new ArrayList<>();
            for (ShopBean shop : shopList) {
                names.add(shop.getShop_name());
            }
            PickerViewUtil.showOptionsList("选择店铺", names, this, this, shopIndex, 1);
        });
        findViewById(R.id.rbt_income).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .show(incomeFragment).hide(goodsFragment).commit());
        findViewById(R.id.rbt_goods).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .show(goodsFragment).hide(incomeFragment).commit());
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        if (requestCode == 1) {
            shopList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<ShopBean>>() {
            });
        }
    }

    @Override
    public void optionsBack(String name, int index, int id) {
        // names was built in shopList order, so the picker's index points straight at the chosen
        // ShopBean.
        shopIndex = index;
        tvShopName.setText(name);
        ShopBean shop = shopList.get(index);
        incomeFragment.setShopBean(shop);
        goodsFragment.setShopBean(shop);
    }
}
