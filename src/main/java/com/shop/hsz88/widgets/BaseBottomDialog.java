/*
 * A base DialogFragment that shows a subclass's layout as a full-width sheet pinned to the bottom
 * of the screen. onCreate applies a frameless style, and onCreateView removes the title, applies
 * the outside-touch rule and passes the inflated view to bindView. onStart then sets the window's
 * dim, width, height and gravity. Subclasses supply getLayoutRes and bindView and may override the
 * dim amount, outside-cancel flag, height and fragment tag.
 */
package com.shop.hsz88.widgets;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;

public abstract class BaseBottomDialog extends DialogFragment {
    private static final float DEFAULT_DIM = 0.5f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DialogFragment", "onCreate: ");
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);

    }

    public abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, so the title is removed
        // here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and window sizing is
        // then skipped.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = getDimAmount();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The default getHeight returns MATCH_PARENT, which is negative, so the window wraps
            // its content unless a subclass returns a positive pixel height.
            if (getHeight() > 0) {
                params.height = getHeight();
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public abstract void bindView(View v);

    /**
     * One tag a dialog class, so that a dialog that a subclass's show() looks up by its tag is its
     * own (a share dialog that opens a poster dialog from its listener is still added then).
     */
    public String getFragmentTag() {
        return getClass().getName();
    }


    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getFragmentTag());
    }
}
