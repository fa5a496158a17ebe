package com.fenlevik.bjsudabuy.mode.bean;

/**
 * A row of the manager's statistics list: the same figures as a seller's StatisticalBean.
 */
public class StatisticalListBean extends StatisticalBean {
}
