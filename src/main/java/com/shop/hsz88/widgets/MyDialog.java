/*
 * A confirmation dialog built entirely in code: a message line, a divider, then two equal buttons
 * split by a 1 px divider. The constructor builds the whole view tree, so the public button fields
 * are ready as soon as the object exists. onCreate puts the tree in the window and sizes the
 * window to 80% of the screen width. The dialog does not attach click handling to the buttons
 * itself.
 */
package com.shop.hsz88.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.hsz88.R;

/**
 * 通用确认弹窗：一行提示文字，下面左右两个按钮。
 * negative / positive 是公开的按钮，调用方在 show() 之后自己设置点击事件（一般先 dismiss）。
 */
public class MyDialog extends Dialog {

    /**
     * These buttons have no click listeners until the caller adds them, and tapping them does not
     * dismiss the dialog by itself.
     */
    public TextView negative;
    public TextView positive;
    /**
     * Message text, set once from the title argument.
     */
    private final TextView mTitle;
    /**
     * Root view, created here and handed to the window in onCreate.
     */
    private final LinearLayout mContent;

    public MyDialog(Context context, String title, String negativeText, String positiveText) {
        super(context, R.style.dialog);
        // The views are built here, not in onCreate, so the buttons exist as soon as the dialog is
        // constructed and callers can set listeners right after show().
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Rounded white card. At density 3, 8 dp is 24 px.
        background.setCornerRadius(dp(context, 8));
        mContent.setBackground(background);

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setGravity(Gravity.CENTER);
        int padding = dp(context, 24);
        mTitle.setPadding(padding, dp(context, 30), padding, dp(context, 30));
        mContent.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // A 1 px rule separates the message from the buttons.
        mContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negative = createButton(context, negativeText, Color.parseColor("#666666"));
        positive = createButton(context, positiveText, Color.parseColor("#E62129"));
        // the framework's dialog button ids, so the buttons can be named (android:button1 / button2)
        positive.setId(android.R.id.button1);
        negative.setId(android.R.id.button2);
        // Width 0 with weight 1 for both buttons splits the row into equal halves around the
        // divider.
        buttons.addView(negative, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        mContent.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContent);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // 宽度为屏幕的 80%
            WindowManager.LayoutParams params = window.getAttributes();
            // For a 1080 px wide screen this gives 864 px. The cast truncates any fraction.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels for the current display. The cast drops the fraction, so 8.6 px
        // becomes 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
