/*
 * Binds one order-list row per OrderListBean.ListBeanX. convert first cancels any countdown left
 * on the recycled row. orderDispatcher then sets the state label, colour, buttons and click
 * callbacks from the order_status string, and convert finishes with the price and a nested goods
 * list. Button and goods clicks go to the OnItemGoodClickListener the owner sets; with none set,
 * clicks do nothing. For status "20" group orders, a Runnable posted on the owner's Handler
 * rewrites the remaining time every 100 ms through transferTime, and is found again through the
 * itemView tag and runnableList.
 */
package com.shop.hsz88.ui.order.adapter;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.OrderListBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.ListBeanX, BaseViewHolder> {

    /**
     * Receives every button and goods click. It may stay null: each click handler checks it when
     * clicked and then does nothing.
     */
    private OnItemGoodClickListener mOnItemGoodClickListener;
    /**
     * Countdown runnables posted on mHander. A countdown reaching zero removes itself from the
     * handler, and rebinding a row removes that row's previous countdown. The rest stay posted
     * until someone removes them.
     */
    private List<Runnable> runnableList = new ArrayList<>();
    private List<Integer> integerArrayList = new  ArrayList<>();
    /**
     * Handler the countdowns post on; unless setmHander is called before rows bind, no countdown
     * starts. Its runnables call setText, so it must belong to the main looper, where Android
     * views are updated.
     */
    private Handler mHander;
    /**
     * Passes the row layout resource to BaseQuickAdapter, which inflates it for each row.
     */
    public OrderListAdapter(int i) {
        super(i);
    }

    /**
     * Returns the live list, not a copy, so the owner can remove each entry from the handler
     * itself.
     */
    public List<Runnable> getRunnableList() {
        return runnableList;
    }

    /**
     * Replaces the list outright. Runnables tracked only in the old list stay posted, but
     * convert's removal and later getRunnableList calls no longer see them.
     */
    public void setRunnableList(List<Runnable> runnableList) {
        this.runnableList = runnableList;
    }

    /**
     * Passing null stops new countdowns from starting but does not remove runnables already posted
     * on the previous handler.
     */
    public void setmHander(Handler handler) {
        this.mHander = handler;
    }

    /**
     * Starts a self-reposting runnable that rewrites tvprompt of the holder it was created with,
     * roughly every 100 ms. Binding the same row again first cancels the runnable it started.
     */
    private void CountDown(BaseViewHolder helper,OrderListBean.ListBeanX listBeanX) {
        // Captures helper and listBeanX, so each tick re-reads getElapsedRealtime() from that bean
        // and writes to that holder. convert's tag check is what stops it writing into a holder
        // rebound to another order.
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                if (listBeanX.getElapsedRealtime() <= 0) {
                    // 如果计时器结束了，则停止刷新
                    mHander.removeCallbacks(this);
                    helper.setText(R.id.tvprompt, "拼单时间结束");
                } else {
                    // 更新计时器显示
                    helper.setText(R.id.tvprompt, "拼单成功即可发货，本次拼团" + transferTime(listBeanX.getElapsedRealtime()) + "后结束");
                    // 100毫秒后再次刷新
                    mHander.postDelayed(this, 100);
                }
            }
        };
        // With no handler the runnable is neither stored nor posted, so the prompt keeps the
        // one-off text orderDispatcher already wrote.
        if(mHander != null){
            // Kept so the owner can cancel running countdowns through getRunnableList(). The
            // adapter removes an entry only when the row it belongs to is bound again.
            runnableList.add(runnable);
            // The tag is keyed by the tvprompt id so it does not clash with other itemView tags;
            // convert reads it back on the next bind of this holder.
            helper.itemView.setTag(R.id.tvprompt, runnable);
            // post runs the first tick on a later turn of the handler's loop, not right away, so
            // the text written just before in orderDispatcher shows until then.
            mHander.post(runnable);
            Log.d("倒计时3", "创建计时"+listBeanX.getPid());
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBeanX bean) {
        // Holders are recycled, so a runnable started for an earlier order may still be posted
        // against this holder. It is removed from the handler and from runnableList before
        // anything else, or it would keep overwriting tvprompt with the old order's time.
        Object oldCountDown = helper.itemView.getTag(R.id.tvprompt);
        if (oldCountDown instanceof Runnable) {
            if (mHander != null) {
                mHander.removeCallbacks((Runnable) oldCountDown);
            }
            runnableList.remove(oldCountDown);
            // Clearing the tag keeps a later bind of this holder to a status without a countdown
            // from removing a runnable a second time.
            helper.itemView.setTag(R.id.tvprompt, null);
        }
        // Hidden on every bind; only the status "20" branch with active_order_type 3 makes it
        // visible again.
        helper.getView(R.id.tvprompt).setVisibility(View.GONE);
        helper.setText(R.id.tv_order_title, bean.getStore_name());
        String orderStatus = bean.getOrder_status();
        String orderId=bean.getOrder_id();
        String totalPrice=String.valueOf(bean.getTotalPrice());
        int sumCount=bean.getSum_count();
        long addTime=bean.getAddTime();
        String uniqueNo=bean.getSummary_id();
        String ypt_orderId=bean.getYpt_orderId();
        String id=bean.getId();
        String platform_code=bean.getPlatformCode();
        int order_source=bean.getOrder_source();
        int active_order_type=bean.getActive_order_type();
        int pid=bean.getPid();
        int fewCount=bean.getFewCount();
        long elapsedRealtime=bean.getElapsedRealtime();
        // The dispatcher gets the bean as well as values already read from it; the group-order
        // branch reads the bean again for elapsed time, goods and store.
        orderDispatcher(helper,orderStatus,orderId,totalPrice,sumCount,addTime,uniqueNo,ypt_orderId,id,platform_code,order_source,active_order_type,fewCount,elapsedRealtime,pid, bean);
        // Set after the dispatcher, so every status shows the price.
        helper.setText(R.id.tv_money, MathUtil.priceForAppWithSign(bean.getTotalPrice()));
        RecyclerView rcvOrderChild = helper.getView(R.id.rcv_order_child);
        rcvOrderChild.setNestedScrollingEnabled(false);
        // A new layout manager and goods adapter are made on every bind, so no goods click
        // listener from this holder's previous order survives; only the branches below add one.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcvOrderChild.setLayoutManager(linearLayoutManager2);
        OrderListGoodAdapter orderListGoodAdapter = new OrderListGoodAdapter(R.layout.item_commodity_order);
        rcvOrderChild.setAdapter(orderListGoodAdapter);
        orderListGoodAdapter.replaceData(bean.getGoodsList());
        // For order_source 0, goods clicks open details only when ypt_orderId is non-empty.
        // Without it, the operation bar is hidden here, after orderDispatcher, overriding any
        // buttons the status branch showed, and goods clicks do nothing. Any other order_source
        // always gets the detail click.
        if(bean.getOrder_source()==0){

            if(bean.getYpt_orderId()!=null&&!bean.getYpt_orderId().equals("")){
                orderListGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (mOnItemGoodClickListener != null) {
                        // Status "10" only changes the log text; both branches pass the same id
                        // and status.
                        if("10".equals(orderStatus)){
                            MyLog.d("订单详情", "==总订单=="+bean.getId());
                        }else{
                            MyLog.d("订单详情", "===="+bean.getId());
                        }
                        mOnItemGoodClickListener.orderDetail(bean.getId(),orderStatus);
                    }
                });
            }else{
                helper.getView(R.id.ll_operation).setVisibility(View.GONE);
            }
        }else{
            orderListGoodAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mOnItemGoodClickListener != null) {
                    if("10".equals(orderStatus)){
                        MyLog.d("订单详情", "==总订单=="+bean.getId());
                    }else{
                        MyLog.d("订单详情", "===="+bean.getId());
                    }
                    mOnItemGoodClickListener.orderDetail(bean.getId(),orderStatus);
                }
            });
        }

    }

    /**
     * Chooses the label, colour, visible buttons tv1 to tv3 inside ll_operation, and their
     * callbacks by status code. A null orderStatus throws NullPointerException from the String
     * switch. Views a branch does not touch keep whatever the recycled holder last showed, except
     * tvprompt, which convert hides first.
     */
    private void orderDispatcher(BaseViewHolder helper, String orderStatus, String orderId,String total_price,int sumCount,long addTime,String uniqueNo,String ypt_orderId,String id,String platfom_code,int order_source,int active_order_type,int fewCount,long elapsedRealtime,int pid, OrderListBean.ListBeanX bean) {
        switch (orderStatus) {
            case "10":  //待付款
                helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_state, R.string.text_no_pay);
                helper.getView(R.id.tv1).setVisibility(View.GONE);
                helper.getView(R.id.tv2).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv3).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv2, R.string.text_cancel_order);
                helper.setText(R.id.tv3, R.string.text_go_pay);
                // Statuses "10", "0" and "21" to "25" format the count with
                // format_order_commodity_num; "20", "26", "30" with type 0, "60" and "65" use
                // format_order_commodity_pay_num.
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_num),sumCount));
                helper.getView(R.id.tv2).setOnClickListener(view -> {
                    if (mOnItemGoodClickListener != null) {
                        // Cancel passes id and summary_id, not order_id.
                        mOnItemGoodClickListener.orderCancel(id,uniqueNo);
                    }
                });
                helper.getView(R.id.tv3).setOnClickListener(view -> {
                    if (mOnItemGoodClickListener != null) {
                        // total_price is the String.valueOf text of getTotalPrice, parsed back to
                        // double here. The payment callback also gets the summary id, the add time
                        // and the platform code.
                        mOnItemGoodClickListener.orderPay(uniqueNo,Double.parseDouble(total_price),addTime,platfom_code);

                    }
                });
                break;
            case "20":  //待发货
                // active_order_type 3 is the group-order branch: it shows how many members are
                // missing, the countdown prompt and a share button beside cancel.
                if(active_order_type==3){
                    helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                    helper.setText(R.id.tv_order_state, "待分享，差"+fewCount+"人");
                    helper.getView(R.id.tv1).setVisibility(View.GONE);
                    helper.getView(R.id.tv2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv3).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvprompt).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv2, R.string.text_cancel_order);
                    // The text is written at once so the prompt is not empty before the first
                    // tick. A countdown starts only while time remains, so an expired order shows
                    // the ended text with no runnable posted.
                    if (bean.getElapsedRealtime() > 0) {
                        helper.setText(R.id.tvprompt, "拼单成功即可发货，本次拼团" + transferTime(bean.getElapsedRealtime()) + "后结束");
                        CountDown(helper,bean);
                    }else{
                        helper.setText(R.id.tvprompt,  "拼单时间结束");
                    }
                    helper.setText(R.id.tv3, "发起好友拼单");
                    helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_pay_num),sumCount));
                    helper.getView(R.id.tv2).setOnClickListener(view -> {
                        if (mOnItemGoodClickListener != null) {
                            mOnItemGoodClickListener.orderCancel(id,uniqueNo);
                        }
                    });
                    helper.getView(R.id.tv3).setOnClickListener(view -> {
                        if (mOnItemGoodClickListener != null) {

                            // Uses the first goods item, so the goods list must hold at least one
                            // item when clicked. Elapsed time is read from the bean at click time,
                            // not the value seen at bind.
                            mOnItemGoodClickListener.orderShare(bean.getGoodsList().get(0).getGoods_id(), bean.getGoodsList().get(0).getOwnSale(),bean.getStore_id(),pid,fewCount,bean.getElapsedRealtime());

                        }
                    });
                }else{
                    // Other "20" rows: order_source 1 hides the operation bar and divider, 0
                    // offers cancel only, and any other value sets nothing in this branch.
                    if(order_source==1){
                        helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                        helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                        helper.getView(R.id.line).setVisibility(View.GONE);
                        helper.setText(R.id.tv_order_state, "待发货");
                        helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_pay_num),sumCount));
                    }else if(order_source==0){
                        helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                        helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                        helper.setText(R.id.tv_order_state, "等待接单");
                        helper.getView(R.id.tv1).setVisibility(View.GONE);
                        helper.getView(R.id.tv2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv3).setVisibility(View.GONE);
                        helper.setText(R.id.tv2, R.string.text_cancel_order);
                        helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_pay_num),sumCount));
                        helper.getView(R.id.tv2).setOnClickListener(view -> {
                            if (mOnItemGoodClickListener != null) {
                                mOnItemGoodClickListener.orderCancel(id,uniqueNo);
                            }
                        });
                    }
                }
                break;
            // Laid out like the order_source 1 case of "20", but the label comes from the
            // text_no_send string resource.
            case "26":  //待发货
                helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                helper.getView(R.id.line).setVisibility(View.GONE);
                helper.setText(R.id.tv_order_state, R.string.text_no_send);
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_pay_num),sumCount));
                break;
            case "30": //待收货
                helper.setText(R.id.tv_order_state, R.string.text_no_receiver);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                // Only type 0 gets actions: tv1 goes to shipDetail(id) and tv3 to
                // orderConfirm(id). tv2 gets its text and a delayReceiver listener that passes
                // order_id, but it is hidden, so it cannot be clicked. Type 1 hides the bar, and
                // any other type only sets the label and colour.
                if(active_order_type==0){
                    helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv2).setVisibility(View.GONE);
                    helper.getView(R.id.tv3).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv1, R.string.text_look_logistics);
                    helper.setText(R.id.tv2, R.string.text_delay_receiver);
                    helper.setText(R.id.tv3, R.string.text_sure_receiver);
                    helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_pay_num),sumCount));
                    helper.getView(R.id.tv1).setOnClickListener(view -> {
                        if (mOnItemGoodClickListener != null) {
                            mOnItemGoodClickListener.shipDetail(id);
                        }
                    });
                    helper.getView(R.id.tv2).setOnClickListener(view -> {
                        if (mOnItemGoodClickListener != null) {
                            mOnItemGoodClickListener.delayReceiver(orderId);
                        }
                    });
                    helper.getView(R.id.tv3).setOnClickListener(view -> {
                        if (mOnItemGoodClickListener != null) {
                            mOnItemGoodClickListener.orderConfirm(id);
                        }
                    });
                }else if(active_order_type==1){
                    helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                    helper.getView(R.id.tv1).setVisibility(View.GONE);
                    helper.getView(R.id.tv2).setVisibility(View.GONE);
                    helper.getView(R.id.tv3).setVisibility(View.GONE);
                }
                break;
            case "65": //已完成
            // "65" falls through to this branch. Both codes offer only delete, which passes id and
            // ypt_orderId.
            case "60": //已完成
                helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_283247_50));
                helper.setText(R.id.tv_order_state, R.string.text_order_finish);
                helper.getView(R.id.tv1).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv2).setVisibility(View.GONE);
                helper.getView(R.id.tv3).setVisibility(View.GONE);
                helper.setText(R.id.tv1, R.string.text_delete_order);
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_pay_num),sumCount));
                helper.getView(R.id.tv1).setOnClickListener(view -> {
                    if (mOnItemGoodClickListener != null) {
                        mOnItemGoodClickListener.orderDelete(id,ypt_orderId);
                    }
                });
                break;
            // Same delete action as the finished states, with its own label and the unpaid count
            // format.
            case "0": //已取消
                helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_state, "已取消");
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_283247_50));
                //设置删除
                helper.getView(R.id.tv1).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv2).setVisibility(View.GONE);
                helper.getView(R.id.tv3).setVisibility(View.GONE);
                helper.setText(R.id.tv1, R.string.text_delete_order);
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_num),sumCount));
                helper.getView(R.id.tv1).setOnClickListener(view -> {
                    if (mOnItemGoodClickListener != null) {
                        mOnItemGoodClickListener.orderDelete(id,ypt_orderId);
                    }
                });

                break;
            // Statuses "21" to "25" differ only in label. Each makes ll_operation and line
            // visible, then hides both, so the net result is no actions and no divider.
            case "21":  //退款申请中
                helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_state, "待发货-退款申请中");
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_num),sumCount));
                helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                helper.getView(R.id.line).setVisibility(View.GONE);
                break;
            case "22":  //退款中
                helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_state, "待发货-退款中");
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_num),sumCount));
                helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                helper.getView(R.id.line).setVisibility(View.GONE);
                break;
            case "23":  //已取消退款
                helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_state, "待发货-已取消退款");
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_num),sumCount));
                helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                helper.getView(R.id.line).setVisibility(View.GONE);
                break;
            case "24":  //退款失败
                helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_state, "待发货-退款失败");
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_num),sumCount));
                helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                helper.getView(R.id.line).setVisibility(View.GONE);
                break;
            case "25":  //完成退款
                helper.getView(R.id.ll_operation).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tv_order_state, ContextCompat.getColor(mContext, R.color.color_43));
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_state, "待发货-退款完成");
                helper.setText(R.id.tvTotal, String.format(mContext.getString(R.string.format_order_commodity_num),sumCount));
                helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                helper.getView(R.id.line).setVisibility(View.GONE);
                break;
            // Unknown codes hide the actions and divider but leave the state label and total from
            // the holder's previous bind.
            default:
                helper.getView(R.id.ll_operation).setVisibility(View.GONE);
                helper.getView(R.id.line).setVisibility(View.GONE);
                break;
        }
    }


    /**
     * May be set before or after binding, because every click handler reads the field when
     * clicked, not when bound.
     */
    public void setOnItemGoodClickListener(OnItemGoodClickListener onItemGoodClickListener) {
        mOnItemGoodClickListener = onItemGoodClickListener;
    }

    /**
     * Callbacks for each row action. Most receive ListBeanX.getId(); delayReceiver gets
     * getOrder_id(), and orderDelete and orderCancel also get ypt_orderId or summary_id.
     */
    public interface OnItemGoodClickListener {
        void orderDelete(String orderId,String ypt_orderId);

        void orderCancel(String orderId,String uniqueNo);

        void orderPay(String uniqueNo,double totalPrice,long addTime,String platCode);

        void delayReceiver(String orderId);

        void orderConfirm(String orderId);

        void orderDetail(String id,String orderStatus);

        void shipDetail(String orderId);

        /**
         * Called from the group-order share button with the first goods item's goods_id and
         * ownSale, the store, pid, missing-member count and remaining time.
         */
        void orderShare(int goodId,int ownSale,String storeId,int pid,int FewCount,long elapsedRealtime);

    }

    /**
     * Formats a millisecond span as hours:minutes:seconds.tenths. Example: 3,723,456 ms gives day
     * 0, hour 1, minute 2, second 3; the text "3723456" has tenths digit "4", so the result is
     * "01:02:03.4".
     */
    private static String transferTime(long time) {
        Log.d("倒计时2", "time:" + time);

        // 毫秒、秒、分、时、天
        String millisecond;
        long second, minute, hour, day;
        String Time;
        // Each unit subtracts the larger units already taken, so for non-negative input hour stays
        // within 0 to 23 and minute and second within 0 to 59. Math.abs keeps each part
        // non-negative.
        day = Math.abs(time / (1000 * 60 * 60 * 24));
        hour = Math.abs((time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        minute = Math.abs((time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000));
        second = Math.abs(time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
        // The tenths digit comes from the decimal text: substring(length-3, length-2) is the
        // hundreds-of-milliseconds digit. Below 100 ms the text has at most two digits and "0" is
        // used.
        String str = String.valueOf(time);
        if (str.length() > 2) {
            millisecond = str.substring(str.length() - 3, str.length() - 2);
        } else {
            millisecond = "0";
        }
        // 转换为两位数
        String Shour;
        // Zero-padded to two digits; each of hour, minute and second is below 100, so two digits
        // always suffice.
        if (hour > 9) {
            Shour = hour + "";
        } else {
            Shour = "0" + hour;
        }

        String Sminute;
        if (minute > 9) {
            Sminute = minute + "";
        } else {
            Sminute = "0" + minute;
        }

        String Ssecond;
        if (second > 9) {
            Ssecond = second + "";
        } else {
            Ssecond = "0" + second;
        }

        // Days are folded into hours. hour + (day * 24) is long addition done before the string
        // join, so 90,061,500 ms (day 1, hour 1, minute 1, second 1, tenths 5) gives "25:01:01.5".
        // This hour part is not zero-padded.
        if (day > 0) {
            Time = hour + (day * 24) + ":" + Sminute + ":" + Ssecond + "." + millisecond;
        } else if (hour > 0) {
            Time = Shour + ":" + Sminute + ":" + Ssecond + "." + millisecond;
        } else if (minute > 0) {
            Time = "00:" + Sminute + ":" + Ssecond + "." + millisecond;
        } else if (second > 0) {
            Time = "00:00:" + Ssecond + "." + millisecond;
        } else {
            // Under one second every part is zero and this branch drops the tenths digit: 500 ms
            // gives "00:00:00.0" although its tenths digit is 5.
            Time = "00:00:00.0";
        }

        Log.d("倒计时2", "Time:" + Time);

        return Time;
    }
}
