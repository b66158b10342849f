/*
 * Shows the privacy notice with two clickable links in its text and agree and cancel buttons. Each
 * link opens a bundled asset page in UserWedActivity, using the Context given to the constructor.
 * Cancel dismisses the dialog and ends the process. Agree stores is_privacy_policy as true through
 * SharedPreferences and calls the registered listener. setListener must be called before the user
 * taps agree, because without a listener that tap does nothing.
 */
package com.shop.hsz88.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPStaticUtils;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.wedview.UserWedActivity;

/**
 * 隐私政策 dialog
 */
public class PrivacyPolicyDialog extends Dialog {

    private Context context;
    private String contentText ="　　欢迎使用乐购优品直销馆App，在你使用时，需要连接数据网络或者WIFI，产生的流量请咨询当地运营商。乐购优品直销馆非常重视你的隐私保护和个人信息保护。在使用乐购优品直销馆App服务，我们需要收集您的设备信息、操作日志、IMEI、设备MAC地址及软件安装列表等信息。详情请阅读《用户服务协议》和《隐私政策》，全部条款。你同意并接受全部条款后开始使用我们的服务。";
    private agreementClickListener listener;
    private TextView tv_context;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy_layout);

        tv_context = findViewById(R.id.tv_context);
        // Makes the pressed-link highlight transparent, so tapping a link leaves no coloured
        // background behind it.
        tv_context.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        SpannableStringBuilder spannableString = new SpannableStringBuilder(contentText);
         // Span bounds are fixed character indexes into contentText, end exclusive. 139 to 147
         // spans 8 characters and opens service.html, and 148 to 154 spans 6 and opens
         // privacy.html, so any edit to the text means recomputing them.
         spannableString.setSpan(new firstClick(),139,147, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         spannableString.setSpan(new secondClick(),148,154, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置超链接文本可点击
        tv_context.setMovementMethod(LinkMovementMethod.getInstance());
        tv_context.setText(spannableString);

        findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Ends the process after closing, so the app does not go on when the terms are
                // refused.
                System.exit(0);
            }
        });
        findViewById(R.id.ll_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The flag is written before the listener runs, so code in agreement that
                    // reads is_privacy_policy already sees true.
                    SPStaticUtils.put("is_privacy_policy",true);
                    listener.agreement();
                    dismiss();
                }
            }
        });
    }

    public void setListener(agreementClickListener listener) {
        this.listener = listener;
    }

    public interface agreementClickListener{
        void agreement();
    }

    private class firstClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
            UserWedActivity.createWed(context,"file:///android_asset/service.html");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Sets only the colour and skips the base updateDrawState, so link text is drawn blue
            // without the default underline.
            ds.setColor(Color.BLUE);
        }
    }

    private class secondClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
            UserWedActivity.createWed(context,"file:///android_asset/privacy.html");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.BLUE);
        }
    }
}
