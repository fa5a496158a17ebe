/*
 * Works in two steps: initSingleLineChart builds LineData from parallel x labels and y values, and
 * initDataStyle puts that data on a chart and redraws it.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import android.content.Context;

import com.fenlevik.bjsudabuy.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a single-line chart: point i has the value yData[i] and the label xData.get(i).
 */
public class LineChartManager {
    /**
     * Shared by all charts. Set it before building, since it is read when the data set is created.
     */
    private static String lineName = "";

    public static void setLineName(String name) {
        lineName = name;
    }

    public static LineData initSingleLineChart(Context context, int count, List<String> xData, float[] yData) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // count must not exceed yData.length or xData.size(). With count 3 and yData {5, 7,
            // 2}, the points are (0,5), (1,7) and (2,2).
            entries.add(new Entry(i, yData[i], xData.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, lineName);
        dataSet.setColor(context.getResources().getColor(R.color.theme_color));
        return new LineData(dataSet);
    }

    public static void initDataStyle(LineChart lineChart, LineData lineData) {
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
}
