/*
 * Bottom-sheet dialog for switching between three earnings categories, encoded as type 0, 1 and 2,
 * each shown as a card holding a label. When the view is bound, it gives the card matching the
 * caller's type the highlight colour pair and the other two cards the muted pair. Each card's
 * click handler checks whether its category is already selected; if not, it recolours all three
 * cards, stores the new type and reports it to the listener. The dialog stays open after a click,
 * so the user can switch several times before closing it.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BaseBottomDialog;

public class MyEarningsOptionDialog extends BaseBottomDialog {
    /**
     * Cards and labels pair up by name; the card takes the click and its label changes colour with
     * it.
     */
    private CardView cv_all_order, cv_fans_order,cv_yi_pin_xiu;
    private TextView tv_all_order, tv_fans_order,tv_yi_pin_xiu;
    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private OnClickListener onClickListener;
    /**
     * Selected category, with 0 as the first card; a value other than 0, 1 or 2 leaves all cards
     * in their layout colours.
     */
    private int type;

    /**
     * Read only once in initView, so it must be set before the view is bound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public static MyEarningsOptionDialog create(FragmentManager fragmentManager) {
        MyEarningsOptionDialog dialog = new MyEarningsOptionDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View v) {
        cv_all_order = v.findViewById(R.id.cv_all_order);
        cv_fans_order = v.findViewById(R.id.cv_fans_order);
        cv_yi_pin_xiu =  v.findViewById(R.id.cv_yi_pin_xiu);
        tv_all_order = v.findViewById(R.id.tv_all_order);
        tv_fans_order = v.findViewById(R.id.tv_fans_order);
        tv_yi_pin_xiu = v.findViewById(R.id.tv_yi_pin_xiu);

        // Every case sets all three cards, so exactly one shows the highlight colours; the click
        // handlers repeat the same three colour patterns.
        switch (type) {
            case 0:
                cv_all_order.setCardBackgroundColor(Color.parseColor("#03C343"));
                tv_all_order.setTextColor(Color.parseColor("#FFFFFF"));
                cv_fans_order.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_fans_order.setTextColor(Color.parseColor("#9399A3"));
                cv_yi_pin_xiu.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_yi_pin_xiu.setTextColor(Color.parseColor("#9399A3"));
                break;
            case 1:
                cv_all_order.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_all_order.setTextColor(Color.parseColor("#9399A3"));
                cv_fans_order.setCardBackgroundColor(Color.parseColor("#03C343"));
                tv_fans_order.setTextColor(Color.parseColor("#FFFFFF"));
                cv_yi_pin_xiu.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_yi_pin_xiu.setTextColor(Color.parseColor("#9399A3"));
                break;
            case 2:
                cv_all_order.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_all_order.setTextColor(Color.parseColor("#9399A3"));
                cv_fans_order.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_fans_order.setTextColor(Color.parseColor("#9399A3"));
                cv_yi_pin_xiu.setCardBackgroundColor(Color.parseColor("#03C343"));
                tv_yi_pin_xiu.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
        //全部收益
        cv_all_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored when already selected, so the listener fires only on a real change.
                if (type == 0) {
                    return;
                }
                type = 0;
                cv_all_order.setCardBackgroundColor(Color.parseColor("#03C343"));
                tv_all_order.setTextColor(Color.parseColor("#FFFFFF"));
                cv_fans_order.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_fans_order.setTextColor(Color.parseColor("#9399A3"));
                cv_yi_pin_xiu.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_yi_pin_xiu.setTextColor(Color.parseColor("#9399A3"));

                // No dismiss follows here: the dialog stays open after a change, and closing it is
                // left to the user or the caller.
                if (onClickListener != null) {
                    onClickListener.onOptionClick(type);
                }
            }
        });
        //粉丝收益
        cv_fans_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the first card: a repeated tap on the selected card changes
                // nothing.
                if (type == 1) {
                    return;
                }
                type = 1;
                cv_all_order.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_all_order.setTextColor(Color.parseColor("#9399A3"));
                cv_fans_order.setCardBackgroundColor(Color.parseColor("#03C343"));
                tv_fans_order.setTextColor(Color.parseColor("#FFFFFF"));
                cv_yi_pin_xiu.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_yi_pin_xiu.setTextColor(Color.parseColor("#9399A3"));

                if (onClickListener != null) {
                    onClickListener.onOptionClick(type);
                }
            }
        });
        //益品秀收益
        cv_yi_pin_xiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard again, so clicking the highlighted card never recolours or notifies.
                if (type == 2) {
                    return;
                }
                type = 2;
                cv_all_order.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_all_order.setTextColor(Color.parseColor("#9399A3"));
                cv_fans_order.setCardBackgroundColor(Color.parseColor("#F8F9F9"));
                tv_fans_order.setTextColor(Color.parseColor("#9399A3"));
                cv_yi_pin_xiu.setCardBackgroundColor(Color.parseColor("#03C343"));
                tv_yi_pin_xiu.setTextColor(Color.parseColor("#FFFFFF"));
                if (onClickListener != null) {
                    onClickListener.onOptionClick(type);
                }
            }
        });
    }

    /**
     * Setters return this so calls can be chained after create().
     */
    public MyEarningsOptionDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public MyEarningsOptionDialog setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    public MyEarningsOptionDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public MyEarningsOptionDialog setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    /**
     * These overrides report the values the setters wrote, falling back to the base defaults
     * captured in the field initializers.
     */
    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }


    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_my_earnings_option_layout;
    }


    public interface OnClickListener {
        void onOptionClick(int type);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and with none set a click
     * still recolours the cards.
     */
    public void setListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public BaseBottomDialog show() {
        // Looks up a dialog already added under this class's tag; the manager set by create is
        // required, since a null one throws here.
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());

        if (fragment != null) {
            // An existing fragment has its dialog shown again rather than adding a duplicate under
            // the same tag.
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }

        return this;
    }
}
