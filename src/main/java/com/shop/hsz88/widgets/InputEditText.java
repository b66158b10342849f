package com.shop.hsz88.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：不接受表情符号（emoji），其余与普通 EditText 相同。
 * 用在手机号、验证码、密码、搜索和评论输入处，服务端不保存表情。
 */
public class InputEditText extends AppCompatEditText {

    public InputEditText(Context context) {
        super(context);
        init();
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The emoji filter goes in front of any filters set in the layout (maxLength etc.).
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        filters[0] = new EmojiFilter();
        System.arraycopy(old, 0, filters, 1, old.length);
        setFilters(filters);
    }

    /**
     * Drops emoji code points from typed or pasted text and keeps the rest.
     */
    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = null;
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (builder == null) {
                        builder = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (builder != null) {
                    builder.append(source, i, i + count);
                }
                i += count;
            }
            // null keeps the source as typed; only a changed text is returned.
            return builder == null ? null : builder.toString();
        }

        private static boolean isEmoji(int codePoint) {
            return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情、符号、国旗等
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                    || codePoint == 0x200D                           // 零宽连接符
                    || codePoint == 0x20E3;                          // 组合用键帽
        }
    }
}
