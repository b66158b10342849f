/*
 * Binds each venue heat entry to one of two blocks in the same item view. A row is either ranked,
 * showing a "NO.n" label and the venue name, or nationwide, showing two fixed text views. Each
 * branch shows its own block and hides the other, so a recycled view never shows both.
 */
package com.shop.hsz88.ui.venue.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.venue.bean.VenueHeatOfFirstPageBean;

public class HomeVenueHotAdapter extends BaseQuickAdapter<VenueHeatOfFirstPageBean, BaseViewHolder> {

    public HomeVenueHotAdapter() {
        super(R.layout.item_home_venue_hot);
    }


    @Override
    protected void convert(BaseViewHolder helper, VenueHeatOfFirstPageBean item) {

        // The asset typeface is created again on every bind and is applied only to the text views
        // of the branch that is chosen.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        // Position 5, or any entry with a null id, takes the nationwide block. Every other row is
        // ranked by its position, so position 0 shows "NO.1" and position 3 shows "NO.4".
        if (helper.getAdapterPosition() != 5 && item.getId() != null) {
            helper.getView(R.id.ll_ranking).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_nationwide).setVisibility(View.GONE);
            TextView tv_nub = helper.getView(R.id.tv_nub);
            TextView tv_venue_name = helper.getView(R.id.tv_venue_name);


            tv_nub.setTypeface(typeface);
            tv_venue_name.setTypeface(typeface);

            tv_nub.setText("NO." + (helper.getAdapterPosition() + 1));
            tv_venue_name.setText(item.getVenueName());

        } else {
            helper.getView(R.id.ll_ranking).setVisibility(View.GONE);
            helper.getView(R.id.ll_nationwide).setVisibility(View.VISIBLE);
            TextView tv_nationwide_1 = helper.getView(R.id.tv_nationwide_1);
            TextView tv_nationwide_2 = helper.getView(R.id.tv_nationwide_2);
            tv_nationwide_1.setTypeface(typeface);
            tv_nationwide_2.setTypeface(typeface);

        }


    }
}
