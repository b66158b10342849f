/*
 * Wraps a Dialog that asks the user to accept the service agreement and privacy policy. The
 * constructor inflates the layout and makes the dialog full-width and centred. It blocks closing
 * by back key and by outside touch. It also builds the message from five spannable pieces, two of
 * which are clickable document titles. Every button and link sends its action to the
 * UserAgreementInterface, so that callback must be set before the dialog is shown, because the
 * handlers call it directly.
 */
package com.shop.hsz88.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shop.hsz88.R;
import com.shop.hsz88.utils.ResourUtils;

public class UserAgreementDialog {
    private Dialog mDialog;
    /**
     * Receives the button and link actions; it is public and can also be set through the setter
     * below.
     */
    public UserAgreementInterface mUserAgreementInterface;
    public UserAgreementInterface getUserAgreementInterface() {
        return mUserAgreementInterface;
    }

    public void setUserAgreementInterface(UserAgreementInterface userAgreementInterface) {
        mUserAgreementInterface = userAgreementInterface;
    }

    public UserAgreementDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_user_agreement_dialog, null);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(false);
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Returning true for KEYCODE_BACK consumes the back key, so back cannot close the dialog,
        // while other keys pass through.
        mDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        // Both buttons dismiss the dialog first and only then report the user's choice to the
        // callback.
        inflate.findViewById(R.id.tv_no).setOnClickListener(v -> {
            mDialog.dismiss();
            mUserAgreementInterface.setUserAgreementNo();
        });

        inflate.findViewById(R.id.tv_yes).setOnClickListener(v -> {
            mDialog.dismiss();
            mUserAgreementInterface.setUserAgreementYes();
        });

        TextView tvContent = inflate.findViewById(R.id.tv_content);
        SpannableString spannableString1 = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和隐私政策“各条款，包括但不限于：为了向你提供购物服务、内容分享等，我们需要收集你的设备信息，你可阅读");
        // Each linked title is its own SpannableString, so its ClickableSpan can run from 0 to its
        // length without working out offsets in the joined text.
        SpannableString spannableString2 = new SpannableString("《服务协议》");
        SpannableString spannableString3 = new SpannableString("，");

        SpannableString spannableString4 = new SpannableString("《隐私政策》");

        SpannableString spannableString6 = new SpannableString("了解详情。如你同意，请点击“同意”开始接受我们的服务。");

        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Link taps only notify the callback and leave the dialog open.
                mUserAgreementInterface.setUserServiceAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in a fixed colour with no underline in place of the default link
                // style.
                ds.setUnderlineText(false);
                ds.setColor(ResourUtils.getColor(R.color.color_43));
            }
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mUserAgreementInterface.setUserPrivacyAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ResourUtils.getColor(R.color.color_43));
            }
        }, 0, spannableString4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The append order gives intro text, service-agreement link, separator, privacy-policy
        // link and closing text.
        tvContent.append(spannableString1);
        tvContent.append(spannableString2);
        tvContent.append(spannableString3);
        tvContent.append(spannableString4);
        tvContent.append(spannableString6);
        // A transparent highlight hides the tap highlight that LinkMovementMethod would show on a
        // pressed link.
        tvContent.setHighlightColor(ResourUtils.getColor(R.color.transparent));
        // Without LinkMovementMethod the ClickableSpans in the text would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void show() {
        mDialog.show();
    }

    public void setCancelable(boolean b) {
        mDialog.setCancelable(b);
    }

    /**
     * Lets callers switch back on the outside-touch dismissal that the constructor turned off.
     */
    public void setCanceledOnTouchOutside(boolean b) {
        mDialog.setCanceledOnTouchOutside(b);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface UserAgreementInterface {
        void setUserAgreementNo();

        void setUserAgreementYes();

        void setUserServiceAgreement();

        void setUserPrivacyAgreement();
    }
}
