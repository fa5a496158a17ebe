/*
 * Seller home summary: today's and yesterday's DayData plus a service charge. Each DayData carries
 * a total, a number and an average, and like the outer class it exposes only getters.
 */
package com.fenlevik.bjsudabuy.mode.bean;

public class HomeData {
    private DayData today;
    private DayData yesterday;
    private double service_charge;

    public DayData getToday() {
        return today;
    }

    public DayData getYesterday() {
        return yesterday;
    }

    public double getService_charge() {
        return service_charge;
    }

    public static class DayData {
        private double total;
        private int number;
        private double average;

        public double getTotal() {
            return total;
        }

        public int getNumber() {
            return number;
        }

        public double getAverage() {
            return average;
        }
    }
}
