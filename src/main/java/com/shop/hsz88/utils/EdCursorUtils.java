/*
 * Moves an EditText's cursor to the end of its text by placing an empty selection at the text
 * length; text that is not Spannable is left alone.
 */
package com.shop.hsz88.utils;

import android.text.Selection;
import android.text.Spannable;
import android.widget.EditText;

public class EdCursorUtils {

    /**
     * 设置光标在内容尾部
     */
    public static void setEditTextCursorLocation( EditText editText ) {
        // Setting the selection start and end both at the length leaves no text selected and puts
        // the cursor after the last character, e.g. for "abc" the cursor lands at offset 3.
        CharSequence text = editText.getText();
        if ( text instanceof Spannable ) {
            Selection.setSelection((Spannable) text, text.length() );
        }
    }

}
