/*
 * Renders one line of text that starts with coloured tag badges and ends with the content text.
 * Each setContentAndTag overload first joins every tag name and then the content into one string,
 * so each tag's characters sit at a known range. It then inflates a small badge layout for each
 * tag, draws it into a bitmap and covers that tag's range with an ImageSpan, so the badge image
 * shows instead of the plain name. getLastLength gives each range's start, and the second overload
 * builds its spannable through TextHighLight before adding the badges.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.home.bean.MarketingTagBean;
import com.shop.hsz88.utils.TextHighLight;

import java.util.List;

public class TagTextView extends AppCompatTextView {
    private Context mContext;
    private View view;
    private CardView cvTag;
    private TextView tvTag;
    /**
     * Holds the tags-then-content string of the latest setContentAndTag call and is rebuilt on
     * every call.
     */
    private StringBuffer contentBuffer;

    public TagTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void setContentAndTag(String content, List<MarketingTagBean> tagList) {
        contentBuffer = new StringBuffer();

        // Tag names go first and in list order, which is what lets getLastLength compute their
        // offsets; an empty list leaves only the content and adds no spans.
        for (int i = 0; i < tagList.size(); i++) {
            contentBuffer.append(tagList.get(i).getName());
        }

        contentBuffer.append(content);

        SpannableString spanString = new SpannableString(contentBuffer);

        for (int i = 0; i < tagList.size(); i++) {
            String tagName = tagList.get(i).getName();
            // Each tag gets a fresh badge view, since its bitmap is taken from that view's own
            // drawing cache.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag_text_view, null);
            tvTag = view.findViewById(R.id.tv_tag);
            cvTag = view.findViewById(R.id.cv_tag);
            // getColor must return a string that Color.parseColor accepts, such as "#RRGGBB"; any
            // other value makes parseColor throw IllegalArgumentException.
            cvTag.setCardBackgroundColor(Color.parseColor(tagList.get(i).getColor()));
            tvTag.setText(tagName);
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            //设置图片的大小
            drawable.setBounds(0, 0, tvTag.getWidth(), tvTag.getHeight());
            //要让图片替代指定的文字就要用ImageSpan
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            // Example: tags named "New" and "Hot" give range 0 to 3 for the first and 3 to 6 for
            // the second, and the content then starts at 6.
            int lastLength = getLastLength(tagList, i);
            int end = lastLength + tagName.length();
            Log.e("tag", "the start is" + lastLength + "the end is" + end);

            // The exclusive-exclusive range covers exactly the tag name's characters, so the badge
            // replaces them without spreading over the content.
            spanString.setSpan(span, lastLength, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        setText(spanString);
        setGravity(Gravity.CENTER_VERTICAL);

    }

    public void setContentAndTag(int position, String key, String content, List<MarketingTagBean> tagList) {
        contentBuffer = new StringBuffer();

        for (int i = 0; i < tagList.size(); i++) {
            contentBuffer.append(tagList.get(i).getName());
        }

        contentBuffer.append(content);

        // TextHighLight gets the whole tags-plus-content string, so the badge spans below use the
        // same offsets as in the first overload.
        SpannableString spanString = TextHighLight.matcherSearchTitle(position, contentBuffer.toString(), key);

        for (int i = 0; i < tagList.size(); i++) {
            String tagName = tagList.get(i).getName();
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag_text_view, null);
            tvTag = view.findViewById(R.id.tv_tag);
            cvTag = view.findViewById(R.id.cv_tag);
            cvTag.setCardBackgroundColor(Color.parseColor(tagList.get(i).getColor()));
            tvTag.setText(tagName);
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            //设置图片的大小
            drawable.setBounds(0, 0, tvTag.getWidth(), tvTag.getHeight());
            //要让图片替代指定的文字就要用ImageSpan
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            int lastLength = getLastLength(tagList, i);
            int end = lastLength + tagName.length();
            Log.e("tag", "the start is" + lastLength + "the end is" + end);

            spanString.setSpan(span, lastLength, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        setText(spanString);
        setGravity(Gravity.CENTER_VERTICAL);

    }

    /**
     * Measures with UNSPECIFIED specs so the badge takes its natural size, then lays it out at
     * that size and returns its drawing cache as the bitmap; this layout is also what gives tvTag
     * the width and height used for the drawable bounds.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Sums the name lengths of all tags before position, which is that tag's start offset in the
     * joined string; position 0 gives 0.
     */
    private int getLastLength(List<MarketingTagBean> tagList, int position) {
        int length = 0;

        for (int i = 0; i < position; i++) {
            length = length + tagList.get(i).getName().length();
        }
        return length;

    }
}
