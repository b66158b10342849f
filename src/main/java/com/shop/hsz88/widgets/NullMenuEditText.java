/*
 * An EditText that blocks text selection and clipboard commands. Each constructor runs init, which
 * turns off long-click and text selection and installs one callback that refuses to create an
 * action mode for both selection and insertion. isSuggestionsEnabled returns false.
 * onTextContextMenuItem drops the copy, cut, paste, paste-as-plain-text and select-all ids before
 * they reach the base class.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框：长按不弹出复制、剪切、粘贴菜单，也不能选中文字。
 */
public class NullMenuEditText extends AppCompatEditText {

    public NullMenuEditText(Context context) {
        super(context);
        init();
    }

    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NullMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLongClickable(false);
        setTextIsSelectable(false);
        // One callback object fills both action-mode slots. Its prepare and item-click methods
        // also return false, so nothing runs even if a mode got that far.
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // false cancels the action mode, so no menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        // The insertion callback covers the popup on the cursor handle, which the selection
        // callback does not reach.
        setCustomInsertionActionModeCallback(noMenu);
    }

    /**
     * Turns off the insertion handle's paste popup as well.
     */
    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Copy, cut and paste reached through the keyboard are ignored too.
        if (id == android.R.id.copy || id == android.R.id.cut || id == android.R.id.paste
                || id == android.R.id.pasteAsPlainText || id == android.R.id.selectAll) {
            // Returning false reports the command as not handled, and the base class is never
            // called, so the text and clipboard stay unchanged.
            return false;
        }
        // Other ids, such as undo or replace, go to the normal handling.
        return super.onTextContextMenuItem(id);
    }
}
