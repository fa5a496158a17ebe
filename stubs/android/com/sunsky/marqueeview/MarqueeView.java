// Stand-in for MarqueeView (not served by any reachable registry): a ViewFlipper that flips through the views it is given.
package com.sunsky.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<View> views) {
        removeAllViews();
        for (View view : views) addView(view);
        startFlipping();
    }
}
