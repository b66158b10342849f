/*
 * Lists every open group-buy entry exactly once, with avatar, name, people still needed and a live
 * countdown. Each ViewHolder registers with a shared ICountDownCenter when it is created, and
 * again on bind if the center no longer holds it. On each tick a holder redraws its time only when
 * its last bound position falls inside the notified range. Taps on an entry's join button report
 * the adapter position through ClickListener, and the caller looks the entry up itself.
 */
package com.shop.hsz88.ui.detail.adapter.groupbuying;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.bean.CommodityGroupBuyingBean;
import com.shop.hsz88.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 商品详情页 更多团购
 */
public class CommodityGroupBuyingMoreAdapter extends RecyclerView.Adapter<CommodityGroupBuyingMoreAdapter.ViewHolder> {

    //倒计时时间集合
    private List<CommodityGroupBuyingBean.GroupBuyingBean> list;

    /**
     * Context used for the Glide avatar loads.
     */
    private Context mContext;

    /**
     * Optional; while it is null, join-button taps are ignored.
     */
    private ClickListener clickListener;

    /**
     * Stores the given list itself, so removals made by removeFloor are visible to anyone sharing
     * that list.
     */
    public CommodityGroupBuyingMoreAdapter(Context context, List<CommodityGroupBuyingBean.GroupBuyingBean> list, ICountDownCenter countDownCenter) {
        this.list = list;
        this.countDownCenter = countDownCenter;
        mContext = context;
    }

    private ICountDownCenter countDownCenter;

    /**
     * Each remove(0) drops the current head, so num must be at most the list size or the loop
     * throws. The center re-places times before the whole list is rebound.
     */
    public void removeFloor(int num) {
        for (int i = 0; i < num; i++) {
            list.remove(0);
        }
        countDownCenter.notifyAdapter();
        this.notifyDataSetChanged();
    }

    /**
     * The list size doubles as the view type, so after removals RecyclerView creates fresh holders
     * rather than reusing ones pooled under the old size.
     */
    @Override
    public int getItemViewType(int position) {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_group_buying_more_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Registering here and starting the countdown on every creation means ticks begin as soon
        // as the first row exists.
        countDownCenter.addObserver(viewHolder);
        countDownCenter.startCountdown();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.lastBindPositon = position;
        // Positions map straight to list indices because getItemCount equals the list size.
        holder.timeBean = list.get(position);


        //设置用户头像
        if (holder.timeBean.getHeadUrl() != null) {
            // Values containing "http" load directly, other values are prefixed with the image
            // host, and null shows the default logo.
            if (holder.timeBean.getHeadUrl().contains("http")) {
                GlideUtils.loadHeadPortraitIsError(mContext, holder.timeBean.getHeadUrl(), holder.iv_user_logo, R.mipmap.qdz_logo);
            } else {
                GlideUtils.loadHeadPortraitIsError(mContext,
                        "https://img.example/" + holder.timeBean.getHeadUrl(), holder.iv_user_logo,
                        R.mipmap.qdz_logo);
            }
        } else {
            GlideUtils.load(mContext, R.mipmap.qdz_logo, holder.iv_user_logo);
        }

        //设置用户名称
        holder.tv_user_name.setText(holder.timeBean.getUserName());

        //设置还差多少人拼成
        holder.tv_lack_group_buying.setText("还差" + holder.timeBean.getFewCount() + "人拼成");

        // position is fixed when the row is bound; a rebind, such as the one notifyDataSetChanged
        // triggers, installs a new listener carrying the new position.
        holder.tv_commodity_group_buying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.commodity_group_buying(position);
                }
            }
        });
        //设置时间(时-分-秒)
        bindCountView(holder.tv_commodity_group_buying, holder.tv_time, holder.timeBean);
        // Holders already registered in onCreateViewHolder are skipped so that none is added
        // twice.
        if (!countDownCenter.containHolder(holder))    //判断该holder有没有被监听
            countDownCenter.addObserver(holder);
    }

    /**
     * Keeps the entry and position from the last bind so a tick can refresh only the countdown
     * text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements Observer {

        CommodityGroupBuyingBean.GroupBuyingBean timeBean; //时间bean

        int lastBindPositon = -1;

        //参团人的头像
        CircleImageView iv_user_logo;

        //参团人
        TextView tv_user_name;

        //还差多少人拼成
        TextView tv_lack_group_buying;

        //去参团
        TextView tv_commodity_group_buying;

        //时间(时-分-秒)
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            iv_user_logo = itemView.findViewById(R.id.iv_user_logo);
            tv_lack_group_buying = itemView.findViewById(R.id.tv_lack_group_buying);
            tv_commodity_group_buying = itemView.findViewById(R.id.tv_commodity_group_buying);
        }

        @Override
        public void update(Observable o, Object arg) {
            if (arg != null && arg instanceof Center.PostionFL) {
                Center.PostionFL postionFL = (Center.PostionFL) arg;
                // The check is inclusive: with frist 0 and last 5, holders bound at 0 through 5
                // redraw and one bound at 6 does not.
                if (lastBindPositon >= postionFL.frist && lastBindPositon <= postionFL.last) {
                    Log.e("lmtlmtupdate", "update" + lastBindPositon);
                    bindCountView(tv_commodity_group_buying, tv_time, timeBean);
                }
            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("lmtlmt", "finalize" + lastBindPositon);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 绑定倒计时时间
     *
     * @param tv_time
     * @param timeBean
     */
    private static void bindCountView(TextView tv_commodity_group_buying, TextView tv_time, CommodityGroupBuyingBean.GroupBuyingBean timeBean) {
        // A holder that was never bound has no entry and draws nothing.
        if (timeBean == null) {
            return;
        }
        // Zero or less remaining means ended. The join text is stashed in the tag only once, so
        // later ticks keep the original wording.
        if (timeBean.getElapsedRealtime() <= 0) {
            if (tv_commodity_group_buying.getTag() == null) {
                tv_commodity_group_buying.setTag(tv_commodity_group_buying.getText());
            }
            tv_commodity_group_buying.setText("已结束");
            tv_time.setText("剩余"+"00:00:00");
            return;
        }
        // A recycled button that once showed "已结束" gets its saved text back when bound to a
        // running entry.
        if (tv_commodity_group_buying.getTag() != null) {
            tv_commodity_group_buying.setText((CharSequence) tv_commodity_group_buying.getTag());
        }
        tv_time.setText("剩余"+transferTime(timeBean.getElapsedRealtime()));
    }

    /**
     * 转换时间
     *
     * @param time
     * @return
     */
    private static String transferTime(long time) {
        Log.d("倒计时2", "time:" + time);
        //要转换的时间格式
        String timeStr = "";
        // Example: 7,384,200 ms gives day 0, hour 2, minute 3, second 4, and later "02:03:04.2".
        long day = Math.abs(time / (24 * 60 * 60 * 1000));
        long hour = Math.abs((time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long min = Math.abs((time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000));
        long sed = Math.abs(time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        // The tenths digit is the third character from the end of the decimal string; under 100 ms
        // there is no such digit and "0" is used.
        String tempTime = String.valueOf(time);
        String nums = "";
        if (tempTime.length() > 2) {
            nums = tempTime.substring(tempTime.length() - 3, tempTime.length() - 2);
        } else {
            nums = "0";
        }
        String hourStr = "";
        String minStr = "";
        String sedStr = "";
        if (hour > 9) {
            hourStr = hour + "";
        } else {
            hourStr = "0" + hour;
        }
        if (min > 9) {
            minStr = min + "";
        } else {
            minStr = "0" + min;
        }
        if (sed > 9) {
            sedStr = sed + "";
        } else {
            sedStr = "0" + sed;
        }

        // Beyond a day, hours are summed and left unpadded, so 93,600,000 ms prints "26:00:00.0".
        // Below one second the fixed "00:00:00.0" is returned.
        if (day > 0) {
            timeStr = hour + 24 * day + ":" + minStr + ":" + sedStr + "." + nums;
        } else if (hour > 0) {
            timeStr = hourStr + ":" + minStr + ":" + sedStr + "." + nums;
        } else if (min > 0) {
            timeStr = "00:" + minStr + ":" + sedStr + "." + nums;
        } else if (sed > 0) {
            timeStr = "00:00:" + sedStr + "." + nums;
        } else {
            timeStr = "00:00:00.0";
        }

        Log.d("倒计时2", "Time:" + timeStr);
        return timeStr;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only the adapter position is reported; since positions map one-to-one here, it is also the
     * index into the list.
     */
    public interface ClickListener {
        void commodity_group_buying(int position);
    }
}
