/*
 * Reads an EditText's text with leading and trailing whitespace removed.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import android.widget.EditText;

public class MyTextUtil {

    public static String getValueByEditText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
