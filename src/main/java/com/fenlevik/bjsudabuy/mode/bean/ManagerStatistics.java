/*
 * Manager statistics in two parts: a list of chart points, each a day string with a total amount,
 * and a paged list whose data stays untyped for the caller to parse.
 */
package com.fenlevik.bjsudabuy.mode.bean;

import java.util.List;

public class ManagerStatistics {
    /**
     * One StatisticalChartBean per chart point, in the order the answer lists them.
     */
    private List<StatisticalChartBean> statistical_chart;
    private StatisticalList statistical_list;

    public List<StatisticalChartBean> getStatistical_chart() {
        return statistical_chart;
    }

    public StatisticalList getStatistical_list() {
        return statistical_list;
    }

    public static class StatisticalChartBean {
        private String day;
        private double total_amount;

        public String getDay() {
            return day;
        }

        public double getTotal_amount() {
            return total_amount;
        }
    }

    /**
     * One page of the list; data is the raw list, parsed by the caller.
     */
    public static class StatisticalList {
        private Object data;

        public Object getData() {
            return data;
        }
    }
}
