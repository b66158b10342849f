/*
 * TextView that inserts its own line breaks, so text wraps at the character that overflows rather
 * than at word boundaries. During an exact-size measure of a view that is already laid out,
 * autoSplitText rebuilds the text paragraph by paragraph. It measures with the view's Paint
 * against the width inside the padding, and the result is set before the base measure runs.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    /**
     * When false, onMeasure leaves the text as it is.
     */
    private boolean mEnabled = true;
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setAutoSplitEnabled(boolean enabled){
        mEnabled=enabled;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(MeasureSpec.getMode(widthMeasureSpec)==MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec)==MeasureSpec.EXACTLY
                && getWidth()>0 && getHeight()>0
                && mEnabled) {
            String str=autoSplitText(this);
            if(!TextUtils.isEmpty(str))
                setText(str);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String autoSplitText(TextView v) {
        final String originStr=v.getText().toString();
        final Paint tvPaint=v.getPaint();
        final float tvWidth=v.getWidth()-v.getPaddingLeft()-v.getPaddingRight();
        // Carriage returns are dropped, and the -1 limit keeps trailing empty paragraphs.
        String[] paragraphs=originStr.replaceAll("\r","").split("\n", -1);
        StringBuilder sb=new StringBuilder();
        for(String textLine:paragraphs) {
            if(tvPaint.measureText(textLine)<=tvWidth) {
                sb.append(textLine);
            }else {
                float lineWidth = 0;
                // Example: width 100, each char 30 px, "abcd": a, b and c reach 90; d makes 120,
                // so a newline is added, the width is reset and --i measures d again on the new
                // line, giving "abc\nd".
                for(int i=0;i!=textLine.length();++i) {
                    char ch = textLine.charAt(i);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // The lineWidth==chWidth test places a char wider than the whole line alone on
                    // its own line, so the loop cannot repeat one index forever.
                    if(lineWidth<=tvWidth || lineWidth==chWidth) {
                        sb.append(ch);
                    }else {
                        sb.append("\n");
                        lineWidth=0;
                        --i;
                    }
                }
            }
            // Every paragraph gets a newline. The last one is removed below, since trailing
            // empty paragraphs are kept. Example: "ab\ncd" becomes "ab\ncd\n", then "ab\ncd".
            sb.append("\n");
        }

        if(sb.length()>0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
