// Stand-in for ezy.ui.layout.LoadingLayout (not served by any reachable registry): a FrameLayout that
// shows either its content children, the empty layout or a progress bar (both made when first shown).
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingLayout extends FrameLayout {
    private int emptyLayout;
    private View emptyView;
    private View loadingView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmpty(int layoutRes) {
        emptyLayout = layoutRes;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayout, this, false);
            addView(emptyView);
        }
        show(emptyView);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    /** Shows only the given view, or with null only the content children. */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = shown == null ? child != emptyView && child != loadingView : child == shown;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
