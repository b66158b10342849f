/*
 * Bottom-sheet dialog for choosing one of three earnings record categories, encoded as type 0, 1
 * and 2. When the view is bound, it highlights the text view matching the type set by the caller.
 * Each text view's click handler then checks whether its category is already selected; if not, it
 * stores the new type, reports it to the listener and dismisses the dialog.
 */
package com.shop.hsz88.ui.mine.activity.myearnings.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.BaseBottomDialog;

public class EarningsRecordOptionDialog extends BaseBottomDialog {
    private TextView tv_all_order, tv_fans_order,tv_yi_pin_xiu;//全部收益 粉丝收益 益品秀收益
    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private OnClickListener onClickListener;
    /**
     * Selected category: 0, 1 and 2 map to tv_all_order, tv_fans_order and tv_yi_pin_xiu; other
     * values highlight nothing, and the default is 0.
     */
    private int type;

    /**
     * Must be called before the view is bound, since initView reads type only once to pick the
     * highlighted option.
     */
    public void setType(int type) {
        this.type = type;
    }

    public static EarningsRecordOptionDialog create(FragmentManager fragmentManager) {
        EarningsRecordOptionDialog dialog = new EarningsRecordOptionDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View v) {
        tv_all_order = v.findViewById(R.id.tv_all_order);
        tv_fans_order = v.findViewById(R.id.tv_fans_order);
        tv_yi_pin_xiu = v.findViewById(R.id.tv_yi_pin_xiu);

        // Only the selected option is restyled; the other two keep the look given by the layout.
        switch (type) {
            case 0:
                tv_all_order.setBackgroundResource(R.drawable.earnings_selected);
                tv_all_order.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                tv_fans_order.setBackgroundResource(R.drawable.earnings_selected);
                tv_fans_order.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tv_yi_pin_xiu.setBackgroundResource(R.drawable.earnings_selected);
                tv_yi_pin_xiu.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        //全部收益
        tv_all_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the option already selected does nothing: no callback fires and the
                // dialog stays open.
                if (type == 0) {
                    return;
                }
                type = 0;
                // The listener is optional; without one the choice is only stored and the dialog
                // still closes.
                if (onClickListener != null) {
                    onClickListener.onOptionClick(type);
                }
                dismiss();
            }
        });
        //粉丝收益
        tv_fans_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    return;
                }
                type = 1;
                if (onClickListener != null) {
                    onClickListener.onOptionClick(type);
                }
                dismiss();
            }
        });
        //益品秀收益
        tv_yi_pin_xiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 2) {
                    return;
                }
                type = 2;
                if (onClickListener != null) {
                    onClickListener.onOptionClick(type);
                }
                dismiss();
            }
        });
    }

    /**
     * Setters return this so calls can be chained after create().
     */
    public EarningsRecordOptionDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public EarningsRecordOptionDialog setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    public EarningsRecordOptionDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public EarningsRecordOptionDialog setHeight(int height) {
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
        return R.layout.dialog_earnings_record_option_layout;
    }


    public interface OnClickListener {
        void onOptionClick(int type);
    }

    public void setListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public BaseBottomDialog show() {
        // Re-shows a fragment already added under this class's tag, otherwise adds this dialog
        // through the stored manager, which create must have set.
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());

        if (fragment != null) {
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }

        return this;
    }
}
