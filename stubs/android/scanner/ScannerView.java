// Stand-in for the camera's QR scanner view (a device): feed(text) hands on what a camera would have read.
package scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScannerView extends View {
    public interface Delegate {
        void onScanQRCodeSuccess(String text);
    }

    private Delegate delegate;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void feed(String text) {
        if (delegate != null) delegate.onScanQRCodeSuccess(text);
    }
}
