package com.fenlevik.bjsudabuy.mode.bean;

/**
 * One comment with the order it is about.
 */
public class EvaluationInfo extends CommentBean {
    private String order_sn;
    private String goods_desc;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGoods_desc() {
        return goods_desc;
    }
}
