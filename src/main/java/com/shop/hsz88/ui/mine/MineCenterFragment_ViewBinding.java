/*
 * Connects MineCenterFragment's fields to the views of its layout and sends clicks on 21 of those
 * views to target.onViewClicked. The constructor looks up each id in source, casts the view to the
 * field's type and stores it in the fragment. For each clickable view it attaches a debouncing
 * listener and keeps the view in a private field. unbind is the only reverse step: it nulls every
 * fragment field and removes every listener it attached. It must run at most once after
 * construction, and a second call throws.
 */
package com.shop.hsz88.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.hsz88.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Created with the fragment and its root view, and released through the Unbinder contract when the
 * fragment's views go away.
 */
public class MineCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as cleared.
     */
    private MineCenterFragment target;

    /**
     * Kept only so unbind can remove the click listeners later. Some of these views, such as the
     * share or refund entries, have no fragment field at all.
     */
    private View ivMineSettingView;
    private View ivMineNoticeView;
    private View llSynchronizationView;
    private View profileHeadCollectView;
    private View llFanView;
    private View layoutPersonView;
    private View llOrderView;
    private View llEvaluationView;
    private View profileHeadPurseView;
    private View llBalanceView;
    private View llEnrouteView;
    private View llCommissionView;
    private View llMineShareView;
    private View myPublishView;
    private View llHometownContributionView;
    private View llVenueView;
    private View llDfkOrderView;
    private View llShipView;
    private View llReceiptView;
    private View llRefundsView;
    private View llMineFansView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws at once, and the
     * quoted description names the field or method in the error message. The steps run in
     * layout-independent order, so a failure part way leaves earlier fields already set.
     */
    public MineCenterFragment_ViewBinding(final MineCenterFragment target, View source) {
        this.target = target;

        // Only the plain View type is needed for this field, so no cast is made.
        target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swp_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // One local variable is reused for each clickable view in turn. It must be stored in its
        // private field before the next lookup overwrites it.
        View view;
        // Finding the view first and then casting it lets the same view serve both the field and
        // the click binding.
        view = Utils.findRequiredView(source, R.id.iv_mine_setting, "field 'ivMineSetting' and method 'onViewClicked'");
        target.ivMineSetting = Utils.castView(view, R.id.iv_mine_setting, "field 'ivMineSetting'", ImageView.class);
        // Saved here because unbind needs this exact view to remove its listener.
        ivMineSettingView = view;
        // The debouncing listener drops a second click that comes before the first has been
        // handled, so quick double taps do not run onViewClicked twice. The clicked view is passed
        // on, so onViewClicked can choose its action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_notice, "field 'ivMineNotice' and method 'onViewClicked'");
        target.ivMineNotice = Utils.castView(view, R.id.iv_mine_notice, "field 'ivMineNotice'", ImageView.class);
        ivMineNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get a single typed lookup and no listener, so unbind only has to null
        // their fields.
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tv_levelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'tv_levelName'", TextView.class);
        target.nameId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'nameId'", TextView.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
        // The same bind, store and listen pattern as above. Every clickable view leads to the one
        // onViewClicked method.
        view = Utils.findRequiredView(source, R.id.ll_synchronization, "field 'll_synchronization' and method 'onViewClicked'");
        target.ll_synchronization = Utils.castView(view, R.id.ll_synchronization, "field 'll_synchronization'", LinearLayout.class);
        llSynchronizationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodCollectNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodCollectNum'", TextView.class);
        target.publishNum = Utils.findRequiredViewAsType(source, R.id.publish_num, "field 'publishNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.profile_head_collect, "field 'profileHeadCollect' and method 'onViewClicked'");
        target.profileHeadCollect = Utils.castView(view, R.id.profile_head_collect, "field 'profileHeadCollect'", LinearLayout.class);
        profileHeadCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_Contribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tv_Contribution'", TextView.class);
        target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
        target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tvVenue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fan, "field 'llFan' and method 'onViewClicked'");
        target.llFan = Utils.castView(view, R.id.ll_fan, "field 'llFan'", LinearLayout.class);
        llFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_person, "field 'layoutPerson' and method 'onViewClicked'");
        target.layoutPerson = Utils.castView(view, R.id.layout_person, "field 'layoutPerson'", LinearLayout.class);
        layoutPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluation, "field 'llEvaluation' and method 'onViewClicked'");
        target.llEvaluation = Utils.castView(view, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
        llEvaluationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_dfk_num = Utils.findRequiredViewAsType(source, R.id.tv_dfk_num, "field 'tv_dfk_num'", TextView.class);
        target.tv_ship_num = Utils.findRequiredViewAsType(source, R.id.tv_ship_num, "field 'tv_ship_num'", TextView.class);
        target.tv_receipt_num = Utils.findRequiredViewAsType(source, R.id.tv_receipt_num, "field 'tv_receipt_num'", TextView.class);
        target.tv_refunds_num = Utils.findRequiredViewAsType(source, R.id.tv_refunds_num, "field 'tv_refunds_num'", TextView.class);
        // The field llPurse and the saved view profileHeadPurseView refer to the same view, found
        // under profile_head_purse.
        view = Utils.findRequiredView(source, R.id.profile_head_purse, "field 'llPurse' and method 'onViewClicked'");
        target.llPurse = Utils.castView(view, R.id.profile_head_purse, "field 'llPurse'", LinearLayout.class);
        profileHeadPurseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
        target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        llBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_enroute, "field 'llEnroute' and method 'onViewClicked'");
        target.llEnroute = Utils.castView(view, R.id.ll_enroute, "field 'llEnroute'", LinearLayout.class);
        llEnrouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEnroute = Utils.findRequiredViewAsType(source, R.id.tv_enroute, "field 'tvEnroute'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_commission, "field 'llCommission' and method 'onViewClicked'");
        target.llCommission = Utils.castView(view, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
        llCommissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
        target.rv_tool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rv_tool'", RecyclerView.class);
        target.iv_message_note = Utils.findRequiredViewAsType(source, R.id.iv_message_note, "field 'iv_message_note'", ImageView.class);
        // From here on the views are bound only for clicks. The fragment gets no field for them,
        // and the only reference is the private one kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_mine_share, "method 'onViewClicked'");
        llMineShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_publish, "method 'onViewClicked'");
        myPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hometown_contribution, "method 'onViewClicked'");
        llHometownContributionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_venue, "method 'onViewClicked'");
        llVenueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dfk_order, "method 'onViewClicked'");
        llDfkOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ship, "method 'onViewClicked'");
        llShipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onViewClicked'");
        llReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refunds, "method 'onViewClicked'");
        llRefundsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last binding, so the constructor leaves all 21 private view fields set and all of them
        // non-null, which unbind relies on.
        view = Utils.findRequiredView(source, R.id.ll_mine_fans, "method 'onViewClicked'");
        llMineFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called once, after the constructor has finished. It clears the fragment's fields
     * first and removes the listeners after that.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so the fields can still be cleared after this.target has
        // been set to null.
        MineCenterFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // failing part way.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so even if a later step throws, this binding already
        // counts as unbound.
        this.target = null;

        // Nulling the fragment's fields stops it from keeping the old view tree alive, and code
        // that reads them later sees null rather than a stale view.
        target.statusBarFix = null;
        target.mRefreshLayout = null;
        target.ivMineSetting = null;
        target.ivMineNotice = null;
        target.userIcon = null;
        target.userName = null;
        target.ivLevel = null;
        target.tv_levelName = null;
        target.nameId = null;
        target.ivGo = null;
        target.ll_synchronization = null;
        target.goodCollectNum = null;
        target.publishNum = null;
        target.profileHeadCollect = null;
        target.tv_Contribution = null;
        target.tvFan = null;
        target.tvVenue = null;
        target.llFan = null;
        target.layoutPerson = null;
        target.llOrder = null;
        target.llEvaluation = null;
        target.tv_dfk_num = null;
        target.tv_ship_num = null;
        target.tv_receipt_num = null;
        target.tv_refunds_num = null;
        target.llPurse = null;
        target.llBalance = null;
        target.tvBalance = null;
        target.llEnroute = null;
        target.tvEnroute = null;
        target.llCommission = null;
        target.tvCommission = null;
        target.rv_tool = null;
        target.iv_message_note = null;

        // Removing each listener before dropping the reference means the view no longer holds a
        // listener that points back to the fragment.
        ivMineSettingView.setOnClickListener(null);
        ivMineSettingView = null;
        ivMineNoticeView.setOnClickListener(null);
        ivMineNoticeView = null;
        llSynchronizationView.setOnClickListener(null);
        llSynchronizationView = null;
        profileHeadCollectView.setOnClickListener(null);
        profileHeadCollectView = null;
        llFanView.setOnClickListener(null);
        llFanView = null;
        layoutPersonView.setOnClickListener(null);
        layoutPersonView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llEvaluationView.setOnClickListener(null);
        llEvaluationView = null;
        profileHeadPurseView.setOnClickListener(null);
        profileHeadPurseView = null;
        llBalanceView.setOnClickListener(null);
        llBalanceView = null;
        llEnrouteView.setOnClickListener(null);
        llEnrouteView = null;
        llCommissionView.setOnClickListener(null);
        llCommissionView = null;
        llMineShareView.setOnClickListener(null);
        llMineShareView = null;
        myPublishView.setOnClickListener(null);
        myPublishView = null;
        llHometownContributionView.setOnClickListener(null);
        llHometownContributionView = null;
        llVenueView.setOnClickListener(null);
        llVenueView = null;
        llDfkOrderView.setOnClickListener(null);
        llDfkOrderView = null;
        llShipView.setOnClickListener(null);
        llShipView = null;
        llReceiptView.setOnClickListener(null);
        llReceiptView = null;
        llRefundsView.setOnClickListener(null);
        llRefundsView = null;
        // The last listener is removed, so none of the 21 views keeps a click path into the
        // fragment.
        llMineFansView.setOnClickListener(null);
        llMineFansView = null;
    }
}
