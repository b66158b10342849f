/*
 * Connects CommoditySourceDetailBlockChainActivity to its layout. The constructor finds the
 * thirteen transaction text views by id, stores them in the activity's fields, and attaches to the
 * back button a debouncing listener that forwards to the activity's OnClick. unbind reverses this
 * once by clearing the fields and the listener, and calling it again throws.
 */
package com.shop.hsz88.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class CommoditySourceDetailBlockChainActivity_ViewBinding implements Unbinder {
    private CommoditySourceDetailBlockChainActivity target;

    /**
     * The back button is kept only here, since the activity has no field for it, so that unbind
     * can detach its listener.
     */
    private View ivBackView;

    /**
     * Searches the whole window decor view, so the activity's content view must already be set.
     */
    @UiThread
    public CommoditySourceDetailBlockChainActivity_ViewBinding(CommoditySourceDetailBlockChainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommoditySourceDetailBlockChainActivity_ViewBinding(final CommoditySourceDetailBlockChainActivity target, View source) {
        this.target = target;

        View view;
        target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
        target.tvTransactionHash = Utils.findRequiredViewAsType(source, R.id.tv_transaction_hash, "field 'tvTransactionHash'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvBlockNumber = Utils.findRequiredViewAsType(source, R.id.tv_block_number, "field 'tvBlockNumber'", TextView.class);
        target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvTransactionFee = Utils.findRequiredViewAsType(source, R.id.tv_transaction_fee, "field 'tvTransactionFee'", TextView.class);
        target.tvGasLimit = Utils.findRequiredViewAsType(source, R.id.tv_gas_limit, "field 'tvGasLimit'", TextView.class);
        target.tvGasUsed = Utils.findRequiredViewAsType(source, R.id.tv_gas_used, "field 'tvGasUsed'", TextView.class);
        target.tvGasPrice = Utils.findRequiredViewAsType(source, R.id.tv_gas_price, "field 'tvGasPrice'", TextView.class);
        target.tvNonce = Utils.findRequiredViewAsType(source, R.id.tv_nonce, "field 'tvNonce'", TextView.class);
        // Found without a cast because only its click matters. A missing iv_back still throws, and
        // the message names the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        // Debounced, so a second tap in the same main-thread pass is dropped. The listener holds
        // the activity through the captured target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Nulling this.target before anything else makes a repeat call fail the null check. Overrides
     * must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommoditySourceDetailBlockChainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsDetail = null;
        target.tvTransactionHash = null;
        target.tvStatus = null;
        target.tvBlockNumber = null;
        target.tvTimestamp = null;
        target.tvFrom = null;
        target.tvTo = null;
        target.tvValue = null;
        target.tvTransactionFee = null;
        target.tvGasLimit = null;
        target.tvGasUsed = null;
        target.tvGasPrice = null;
        target.tvNonce = null;

        // Clearing the listener drops the back button's reference to the activity, which nulling
        // the text view fields alone would leave in place.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
