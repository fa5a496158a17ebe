// Stand-in for MPAndroidChart's LineChart (not served by any reachable registry): holds its data and
// draws the first data set as a plain polyline in the set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        LineDataSet set = data.getDataSetByIndex(0);
        int n = set.getEntryCount();
        float max = 1;
        for (int i = 0; i < n; i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        paint.setColor(set.getColor());
        paint.setStrokeWidth(4);
        float w = getWidth() / (float) Math.max(n, 1), h = getHeight();
        for (int i = 1; i < n; i++) {
            canvas.drawLine(w * (i - 0.5f), h * (1 - set.getEntryForIndex(i - 1).getY() / max),
                    w * (i + 0.5f), h * (1 - set.getEntryForIndex(i).getY() / max), paint);
        }
    }
}
