/*
 * Bottom-sheet dialog that lets the user pick a month, from ten years back up to the current year.
 * bindView reads today's year and month once, shows either the previously chosen year or the
 * current one, fills a four-column grid with month items, and wires the arrows, the grid and the
 * clean button. The arrows move the displayed year held in position and rebuild the shared month
 * list in place. Tapping a month reports the displayed year and that month to the listener, the
 * clean button reports a reset, and both then dismiss the dialog. The fragment manager (set by
 * create), the prior year and month, and the listener must all be set before show().
 */
package com.shop.hsz88.ui.mine.activity.myearnings.dialog;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.mine.activity.myearnings.adapter.EarningsMonthPickerAdapter;
import com.shop.hsz88.ui.mine.activity.myearnings.bean.EarningsMonthBean;
import com.shop.hsz88.widgets.BaseBottomDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EarningsDatePickerDialog extends BaseBottomDialog {
    private FragmentManager mFragmentManager;
    /**
     * These field initializers call the base class getters through super, so each field starts at
     * the base default instead of calling the overrides below, which return these same fields.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    private TextView tv_clean,tv_year;
    private EarningsMonthPickerAdapter monthPickerAdapter;
    private RecyclerView rv_month_picker;
    private OnClickListener onClickListener;
    private ImageView iv_go_left, iv_go_right;

    /**
     * Year previously chosen by the caller; 0 means none, and initView then replaces it with the
     * current year.
     */
    private int year;//之前选择过的
    /**
     * Previously chosen month, 1 to 12; 0 or any value outside that range leaves every month item
     * unselected.
     */
    private int month;//之前选择过的
    /**
     * Year currently shown in tv_year; the arrows move it and a month tap reports it, while year
     * stays the one whose month is highlighted.
     */
    private int position;//上下选择
    public void setYear(int year) {
        this.year = year;
    }
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Static factory that stores the manager later used by show(); setYear, setMonth and
     * setListener should be called before the view is bound, because initView reads them only
     * once.
     */
    public static EarningsDatePickerDialog create(FragmentManager fragmentManager) {
        EarningsDatePickerDialog dialog = new EarningsDatePickerDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void bindView(View v) {
        initView(v);
    }

    private void initView(View v) {
        tv_clean = v.findViewById(R.id.tv_clean);
        tv_year = v.findViewById(R.id.tv_year);
        rv_month_picker = v.findViewById(R.id.rv_month_picker);
        iv_go_left = v.findViewById(R.id.iv_go_left);
        iv_go_right = v.findViewById(R.id.iv_go_right);

        // SimpleDateFormat returns zero-padded text, so a month formatted as "03" parses to 3
        // here; both values use the device's default time zone.
        Date date = Calendar.getInstance().getTime();
        int dYear = Integer.valueOf(getYear(date));
        int dMonth = Integer.valueOf(getMonth(date));
        // With no prior year, the dialog opens on the current year and adopts it as the stored
        // year, so its month highlight logic applies there.
        if (year == 0) {
            position = dYear;
            this.year = dYear;
        }else {
            position = year;
        }
        tv_year.setText(position+"");

        // Four columns with vertical scrolling turned off, so twelve months lay out as three fixed
        // rows inside the bottom sheet.
        GridLayoutManager layoutManager = new GridLayoutManager(QdzApplication.mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_month_picker.setLayoutManager(layoutManager);
        monthPickerAdapter = new EarningsMonthPickerAdapter();
        rv_month_picker.setAdapter(monthPickerAdapter);
        // Created once and captured by the click handlers below; the arrow handlers clear and
        // refill this same list, so a month tap always indexes the items currently shown.
        List<EarningsMonthBean> monthList = new ArrayList<>();
        // The current year lists only months up to today: if the current month is 3, the grid
        // shows 1月, 2月 and 3月; any other year shows all twelve.
        if (dYear == year) {
            for (int i = 1;i<=dMonth;i++){
                EarningsMonthBean monthBean = new EarningsMonthBean();
                monthBean.setcMonth(i);
                monthBean.setMonth(i+"月");
                if (month == i) {
                    monthBean.setSelected(true);
                }
                monthList.add(monthBean);
            }
        }else {
            for (int i = 1;i<=12;i++){
                EarningsMonthBean monthBean = new EarningsMonthBean();
                monthBean.setcMonth(i);
                monthBean.setMonth(i+"月");
                if (month == i) {
                    monthBean.setSelected(true);
                }
                monthList.add(monthBean);
            }
        }
        monthPickerAdapter.replaceData(monthList);
        monthPickerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onClickListener != null) {
                    // Here the parameter position is the grid index, so the displayed year is read
                    // through EarningsDatePickerDialog.this.position; the month comes from the
                    // bean, so index 2 gives month 3.
                    onClickListener.onOptionClick(EarningsDatePickerDialog.this.position,monthList.get(position).getcMonth());
                }
                dismiss();
            }
        });
        /**
         * 上
         */
        iv_go_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择今年，不能继续往上了,直接返回
                if (position == dYear) {
                    return;
                }
                // Step one year forward and update the year label before rebuilding the grid for
                // it.
                position = position + 1;
                tv_year.setText(position+"");
                monthList.clear();
                // The saved month is highlighted only when the displayed year equals the stored
                // year, so stepping to any other year shows no selection.
                if (position == year) {
                    if (position == dYear) {
                        for (int i = 1;i<=dMonth;i++){
                            EarningsMonthBean monthBean = new EarningsMonthBean();
                            monthBean.setcMonth(i);
                            monthBean.setMonth(i+"月");
                            if (month == i) {
                                monthBean.setSelected(true);
                            }
                            monthList.add(monthBean);
                        }
                    }else {
                        for (int i = 1;i<=12;i++){
                            EarningsMonthBean monthBean = new EarningsMonthBean();
                            monthBean.setcMonth(i);
                            monthBean.setMonth(i+"月");
                            if (month == i) {
                                monthBean.setSelected(true);
                            }
                            monthList.add(monthBean);
                        }
                    }
                }else {
                    if (position == dYear) {
                        for (int i = 1;i<=dMonth;i++){
                            EarningsMonthBean monthBean = new EarningsMonthBean();
                            monthBean.setcMonth(i);
                            monthBean.setMonth(i+"月");
                            monthList.add(monthBean);
                        }
                    }else {
                        for (int i = 1;i<=12;i++){
                            EarningsMonthBean monthBean = new EarningsMonthBean();
                            monthBean.setcMonth(i);
                            monthBean.setMonth(i+"月");
                            monthList.add(monthBean);
                        }
                    }
                }
                monthPickerAdapter.replaceData(monthList);
            }
        });
        /**
         * 下
         */
        iv_go_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已到十年前，不能继续往下了
                if (position == dYear-10) {
                    return;
                }
                // Step one year back; with the guard above, repeated presses stop at ten years
                // before the current year.
                position = position - 1;
                tv_year.setText(position+"");
                monthList.clear();
                // Rebuild for the new year, cutting the current year off at today's month as the
                // forward handler does.
                if (position == year) {
                    if (position == dYear) {
                        for (int i = 1;i<=dMonth;i++){
                            EarningsMonthBean monthBean = new EarningsMonthBean();
                            monthBean.setcMonth(i);
                            monthBean.setMonth(i+"月");
                            if (month == i) {
                                monthBean.setSelected(true);
                            }
                            monthList.add(monthBean);
                        }
                    }else {
                        for (int i = 1;i<=12;i++){
                            EarningsMonthBean monthBean = new EarningsMonthBean();
                            monthBean.setcMonth(i);
                            monthBean.setMonth(i+"月");
                            if (month == i) {
                                monthBean.setSelected(true);
                            }
                            monthList.add(monthBean);
                        }
                    }
                }else {
                    if (position == dYear) {
                        for (int i = 1;i<=dMonth;i++){
                            EarningsMonthBean monthBean = new EarningsMonthBean();
                            monthBean.setcMonth(i);
                            monthBean.setMonth(i+"月");
                            monthBean.setSelected(true);
                            monthList.add(monthBean);
                        }
                    }else {
                        for (int i = 1;i<=12;i++){
                            EarningsMonthBean monthBean = new EarningsMonthBean();
                            monthBean.setcMonth(i);
                            monthBean.setMonth(i+"月");
                            monthList.add(monthBean);
                        }
                    }
                }
                monthPickerAdapter.replaceData(monthList);
            }
        });
        //清除
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only notifies the listener; the stored year and month in this dialog
                // are left as they were.
                if (onClickListener != null) {
                    onClickListener.onCleanClick();
                }
                dismiss();
            }
        });
    }

    /**
     * 获取年份
     */
    private String getYear(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Four-digit year text in the default locale and time zone, which initView parses to an
        // int.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        return sf.format(date);
    }

    /**
     * 获取月份
     */
    private String getMonth(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Two-digit month text, 01 to 12, which initView parses to 1 to 12.
        SimpleDateFormat sf = new SimpleDateFormat("MM");
        return sf.format(date);
    }



    /**
     * Setters return this so calls can be chained after create().
     */
    public EarningsDatePickerDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public EarningsDatePickerDialog setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    public EarningsDatePickerDialog setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public EarningsDatePickerDialog setHeight(int height) {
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
        return R.layout.dialog_date_picker_layout;
    }


    /**
     * Callback for the two outcomes: a reset, or a chosen year and month with the month in 1 to
     * 12.
     */
    public interface OnClickListener {
        void onCleanClick();
        void onOptionClick(int year,int month);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and with none set a tap
     * still dismisses the dialog.
     */
    public void setListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public BaseBottomDialog show() {
        // Looks up a dialog already added under this class's tag; mFragmentManager must have been
        // set through create or setFragmentManager, since a null manager throws here.
        DialogFragment fragment = (DialogFragment) mFragmentManager.findFragmentByTag(getFragmentTag());

        if (fragment != null) {
            // An existing fragment has its dialog shown again instead of a second fragment being
            // added under the same tag.
            fragment.getDialog().show();
        } else {
            show(mFragmentManager);
        }

        return this;
    }
}
