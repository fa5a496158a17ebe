package com.fenlevik.bjsudabuy.mode.bean;

public class EvaluationInfo {
    private int comment_id;
    private int score;
    private String user_name;
    private String shop_name;
    private String content;
    private String created_at;
    private String order_sn;
    private String goods_desc;
    private String reply;

    public int getComment_id() {
        return comment_id;
    }

    public int getScore() {
        return score;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getReply() {
        return reply;
    }
}
