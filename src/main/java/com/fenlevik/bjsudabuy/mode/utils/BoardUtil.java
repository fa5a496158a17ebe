/*
 * Hides the soft keyboard for the window the given view is attached to. When the input service is
 * missing, nothing happens.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BoardUtil {

    public static void closeBoard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
