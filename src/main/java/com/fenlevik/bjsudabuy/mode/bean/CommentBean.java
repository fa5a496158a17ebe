/*
 * Read-only holder for one comment: its id, score, status, user and shop names, text, creation
 * time and reply. With no setters, its fields are filled only by reflection such as Gson's.
 * EvaluationInfo extends it with order details.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class CommentBean {
    private int comment_id;
    private int score;
    private int status;
    private String user_name;
    private String shop_name;
    private String content;
    private String created_at;
    private String reply;

    public int getComment_id() {
        return comment_id;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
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

    public String getReply() {
        return reply;
    }
}
