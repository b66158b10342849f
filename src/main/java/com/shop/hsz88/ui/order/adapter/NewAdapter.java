/*
 * Renders a list of shop orders as RecyclerView rows, each showing the store name, a status label,
 * the price, a nested vertical list of goods and up to three action buttons. onBindViewHolder
 * fills the row, then hands the status, ids and counts to orderDispatcher. orderDispatcher
 * switches on the status string and, for some statuses, on activity type and order source, to
 * choose the label, its color, which buttons show and which listener callback each button fires.
 * Each created holder registers as an Observer of the shared ICountDownCenter, and on each tick
 * whose range covers its last bound position it rewrites its prompt from the bound order's
 * remaining time through bindCountView. Button and goods taps go to one listener set through
 * setOnItemGoodClickListener, and nothing fires while it is null.
 */
package com.shop.hsz88.ui.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.hsz88.R;
import com.shop.hsz88.ui.detail.adapter.groupbuying.Center;
import com.shop.hsz88.ui.detail.adapter.groupbuying.ICountDownCenter;
import com.shop.hsz88.ui.mine.bean.OrderListBean;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.MyLog;
import com.shop.hsz88.utils.TimeUtil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NewAdapter extends RecyclerView.Adapter<NewAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference rather than copied; bind positions index straight into
     * it, so the caller's edits must be matched by notify calls before the next layout.
     */
    private List<OrderListBean.ListBeanX> list;
    private OrderListAdapter.OnItemGoodClickListener mOnItemGoodClickListener;
    private Context mContext;
    /**
     * Shared tick source; every holder this adapter creates is added to it as an observer.
     */
    private ICountDownCenter countDownCenter;

    /**
     * The context supplies colors, strings and the nested lists' layout managers, while inflation
     * uses the parent's context.
     */
    public NewAdapter(Context context, List<OrderListBean.ListBeanX> list, ICountDownCenter countDownCenter) {
        this.list = list;
        this.countDownCenter = countDownCenter;
        mContext = context;
    }


    @Override
    public int getItemViewType(int position) {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_group, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // Registration happens before the holder is returned so that it gets ticks from its first
        // bind; startCountdown runs once per created holder rather than once per adapter, and what
        // repeated calls do is up to ICountDownCenter.
        countDownCenter.addObserver(vh);
        countDownCenter.startCountdown();
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // update() compares this with the visible range, and a recycled holder keeps the old value
        // until this line overwrites it.
        holder.lastBindPositon = position;
        // The countdown refresh reads timeBean, so it must be replaced on every bind, or a
        // recycled row would tick another order's time.
        holder.timeBean = list.get(position);
        OrderListBean.ListBeanX orderlist = holder.timeBean;
        holder.tv_order_title.setText(orderlist.getStore_name());
        final String _orderState = orderlist.getOrder_status();
        // Runs before the goods and click setup below, so the ypt check there can hide the
        // operation row that orderDispatcher made visible; getSummary_id arrives as id, getId as
        // ordrId, and the price is turned into a string here and parsed back for orderPay.
        orderDispatcher(holder, _orderState, orderlist.getOrder_id()
                , orderlist.getTotalPrice() + "", orderlist.getSum_count(), orderlist.getAddTime(), orderlist.getSummary_id(), orderlist.getYpt_orderId(), orderlist.getId(), orderlist.getPlatformCode(), orderlist.getOrder_source(), orderlist.getActive_order_type(), orderlist.getFewCount(), orderlist.getElapsedRealtime(), orderlist.getPid(), orderlist);
        // Activity type 8 shows a rounded figure with a text unit suffix, while other types show
        // the currency-signed price.
        if (orderlist.getActive_order_type() == 8) {
            holder.tv_money.setText(MathUtil.priceForAppRound(orderlist.getTotalPrice()) + "贡献值");
        } else {
            holder.tv_money.setText(MathUtil.priceForAppWithSign(orderlist.getTotalPrice()));
        }
        // The goods list sits inside a scrolling row, so nested scrolling is turned off to let the
        // outer list take the gestures.
        holder.rcv_order_child.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rcv_order_child.setLayoutManager(linearLayoutManager);
        // A new goods adapter and layout manager are built on every bind, so no goods click
        // listener carries over from an earlier order.
        final OrderListGoodAdapter goodAdapter = new OrderListGoodAdapter(R.layout.item_commodity_order);
        holder.rcv_order_child.setAdapter(goodAdapter);
        goodAdapter.replaceData(orderlist.getGoodsList());
        // Source 0 with a null or empty ypt order id hides the operation row whatever the status
        // and leaves goods taps unhandled; every other case opens the order detail on a goods tap.
        if (orderlist.getOrder_source() == 0) {
            // The null test comes first so that equals is never called on a null id.
            if (orderlist.getYpt_orderId() == null || orderlist.getYpt_orderId().equals("")) {
                holder.ll_operation.setVisibility(View.GONE);
            } else {
                goodAdapter.setOnItemClickListener((baseQuickAdapter, view, position1) -> {
                    if (mOnItemGoodClickListener != null) {
                        // Status 10 changes only the log text; both branches pass the row id and
                        // the status to orderDetail.
                        if ("10".equals(_orderState)) {
                            MyLog.d("订单详情", "==总订单==" + orderlist.getId());
                        } else {
                            MyLog.d("订单详情", "====" + orderlist.getId());
                        }
                        mOnItemGoodClickListener.orderDetail(orderlist.getId(), _orderState);
                    }
                });
            }
        } else {
            goodAdapter.setOnItemClickListener((baseQuickAdapter, view, position12) -> {
                if (mOnItemGoodClickListener != null) {
                    if ("10".equals(_orderState)) {
                        MyLog.d("订单详情", "==总订单==" + orderlist.getId());
                    } else {
                        MyLog.d("订单详情", "====" + orderlist.getId());
                    }
                    mOnItemGoodClickListener.orderDetail(orderlist.getId(), _orderState);
                }
            });
        }
    }

    /**
     * A null status makes the string switch throw NullPointerException. Each branch sets some of
     * the label, its color, tvTotal, tvprompt, line, ll_operation and tv1 to tv3. Views that a
     * branch doesn't touch keep whatever the last binding of this recycled holder set, and click
     * listeners stay on hidden buttons until a later branch replaces them, so a new branch should
     * set every view it relies on.
     */
    private void orderDispatcher(ViewHolder holder, String _orderState, String order_id
            , final String _price, int sum_count, final long _addTime, final String id, final String ypt_order_id, final String ordrId, final String _platformCode, final int order_source, int active_order_type, int fewCount, long pintTime, int pid, OrderListBean.ListBeanX orderlist) {
        switch (_orderState) {
            case "10":
                // Unpaid orders offer cancel and pay; the count uses the plain commodity format,
                // while paid statuses use the pay format.
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tvprompt.setVisibility(View.GONE);
                holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                holder.line.setVisibility(View.VISIBLE);
                holder.tv_order_state.setText(R.string.text_no_pay);
                holder.tv1.setVisibility(View.GONE);
                holder.tv2.setVisibility(View.VISIBLE);
                holder.tv3.setVisibility(View.VISIBLE);
                holder.tv2.setText(R.string.text_cancel_order);
                holder.tv3.setText(R.string.text_go_pay);
                String formatTotal = String.format(mContext.getString(R.string.format_order_commodity_num), sum_count);
                holder.tvTotal.setText(formatTotal);
                holder.tv2.setOnClickListener(v -> {//取消订单
                    if (mOnItemGoodClickListener != null) {
                        mOnItemGoodClickListener.orderCancel(ordrId, id);
                    }
                });
                holder.tv3.setOnClickListener(v -> {
                    if (mOnItemGoodClickListener != null) {
                        // _price was built by string concatenation in onBindViewHolder, so a value
                        // Double.parseDouble rejects would throw NumberFormatException at tap
                        // time.
                        mOnItemGoodClickListener.orderPay(id, Double.parseDouble(_price), _addTime, _platformCode);
                    }
                });

                break;
            case "20":
                // Status 20 splits on activity type first: 3 is the group-share flow, 6, 7 and 8
                // show the awaiting-shipment label with no actions, and any other type falls
                // through to order_source.
                if (active_order_type == 3) {
                    holder.ll_operation.setVisibility(View.VISIBLE);
                    holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                    holder.tv_order_state.setText("待分享，差" + fewCount + "人");
                    holder.tv1.setVisibility(View.GONE);
                    holder.tv2.setVisibility(View.VISIBLE);
                    holder.tv3.setVisibility(View.VISIBLE);
                    holder.tvprompt.setVisibility(View.VISIBLE);
                    holder.tv2.setText(R.string.text_cancel_order);
                    // Follows the same rule as bindCountView and runs once at bind, so the prompt
                    // is correct before the first tick arrives; an elapsed value of 0 or less
                    // gives the ended text.
                    if (orderlist.getElapsedRealtime() > 0) {
                        holder.tvprompt.setText("拼单成功即可发货，本次拼团" + TimeUtil.transferTime(orderlist.getElapsedRealtime()) + "后结束");
                    } else {
                        holder.tvprompt.setText("拼单时间结束");
                    }
                    holder.tv3.setText("发起好友拼单");
                    String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                    holder.tvTotal.setText(formatTotalPintuan);
                    holder.tv2.setOnClickListener(v -> {//取消订单
                        if (mOnItemGoodClickListener != null) {
                            mOnItemGoodClickListener.orderCancel(ordrId, id);
                        }
                    });
                    holder.tv3.setOnClickListener(v -> {//发起拼单
                        if (mOnItemGoodClickListener != null) {
                            // Reads the first goods entry, so this tap needs a non-empty goods
                            // list or get(0) throws IndexOutOfBoundsException.
                            mOnItemGoodClickListener.orderShare(orderlist.getGoodsList().get(0).getGoods_id(), orderlist.getGoodsList().get(0).getOwnSale(), orderlist.getStore_id(), pid, fewCount, orderlist.getElapsedRealtime());
                        }
                    });

                } else if (active_order_type == 6 || active_order_type == 7) {
                    holder.ll_operation.setVisibility(View.GONE);
                    holder.tvprompt.setVisibility(View.GONE);
                    holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                    holder.line.setVisibility(View.GONE);
                    holder.tv_order_state.setText("待发货");
                    String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                    holder.tvTotal.setText(formatTotalPintuan);
                } else if (active_order_type == 8) {
                    holder.ll_operation.setVisibility(View.GONE);
                    holder.tvprompt.setVisibility(View.GONE);
                    holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                    holder.line.setVisibility(View.GONE);
                    holder.tv_order_state.setText("待发货");
                    String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                    holder.tvTotal.setText(formatTotalPintuan);
                } else {
                    holder.tvprompt.setVisibility(View.GONE);
                    // Source 1 hides the actions and source 0 offers cancel only; any other source
                    // sets no label here and keeps the previous binding's text.
                    if (order_source == 1) {
                        holder.ll_operation.setVisibility(View.GONE);
                        holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                        holder.line.setVisibility(View.GONE);
                        holder.tv_order_state.setText("待发货");
                        String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                        holder.tvTotal.setText(formatTotalPintuan);
                    } else if (order_source == 0) {
                        holder.ll_operation.setVisibility(View.VISIBLE);
                        holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                        holder.tv_order_state.setText("等待接单");
                        holder.tv1.setVisibility(View.GONE);
                        holder.tv2.setVisibility(View.VISIBLE);
                        holder.tv3.setVisibility(View.GONE);
                        holder.tv2.setText(R.string.text_cancel_order);
                        String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                        holder.tvTotal.setText(formatTotalPintuan);
                        holder.tv2.setOnClickListener(v -> {//取消订单
                            if (mOnItemGoodClickListener != null) {
                                mOnItemGoodClickListener.orderCancel(ordrId, id);
                            }
                        });
                    }
                }
                break;
            case "26":
                // Status 26 hides every action; types 6 and 7 get a literal label and other types
                // get the string resource.
                if (active_order_type == 6 || active_order_type == 7) {
                    holder.ll_operation.setVisibility(View.GONE);
                    holder.tvprompt.setVisibility(View.GONE);
                    holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                    holder.line.setVisibility(View.GONE);
                    holder.tv_order_state.setText("待发货");
                    String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                    holder.tvTotal.setText(formatTotalPintuan);
                } else {
                    holder.ll_operation.setVisibility(View.GONE);
                    holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                    holder.line.setVisibility(View.GONE);
                    holder.tvprompt.setVisibility(View.GONE);
                    holder.tv_order_state.setText(R.string.text_no_send);
                    String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                    holder.tvTotal.setText(formatTotalPintuan);
                }
                break;
            case "30":
                // For types 6 and 7 the row shows logistics on tv1 and confirm on tv3; tv2 is
                // hidden, yet its text and its delay-receipt handler are still set.
                if (active_order_type == 6 || active_order_type == 7) {
                    holder.ll_operation.setVisibility(View.VISIBLE);
                    holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                    holder.tvprompt.setVisibility(View.GONE);
                    holder.tv_order_state.setText(R.string.text_no_receiver);
                    holder.tv1.setVisibility(View.VISIBLE);
                    holder.tv2.setVisibility(View.GONE);
                    holder.tv3.setVisibility(View.VISIBLE);
                    holder.tv1.setText(R.string.text_look_logistics);
                    holder.tv2.setText(R.string.text_delay_receiver);
                    holder.tv3.setText(R.string.text_sure_receiver);
                    String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                    holder.tvTotal.setText(formatTotalPintuan);
                    // shipDetail and orderConfirm receive the row id, while delayReceiver receives
                    // getOrder_id, a different field.
                    holder.tv1.setOnClickListener(v -> {//查看物流
                        if (mOnItemGoodClickListener != null) {
                            mOnItemGoodClickListener.shipDetail(ordrId);
                        }
                    });
                    holder.tv2.setOnClickListener(v -> {//延迟收货
                        if (mOnItemGoodClickListener != null) {
                            mOnItemGoodClickListener.delayReceiver(order_id);
                        }
                    });
                    holder.tv3.setOnClickListener(v -> {//确认订单
                        if (mOnItemGoodClickListener != null) {
                            mOnItemGoodClickListener.orderConfirm(ordrId);
                        }
                    });
                } else {
                    holder.tvprompt.setVisibility(View.GONE);
                    holder.tv_order_state.setText(R.string.text_no_receiver);
                    holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                    // Activity type 1 hides the whole operation row and all three buttons, so no
                    // receipt actions show for it.
                    if (active_order_type == 1) {
                        holder.ll_operation.setVisibility(View.GONE);
                        holder.tv1.setVisibility(View.GONE);
                        holder.tv2.setVisibility(View.GONE);
                        holder.tv3.setVisibility(View.GONE);
                    } else {
                        holder.ll_operation.setVisibility(View.VISIBLE);
                        holder.tv1.setVisibility(View.VISIBLE);
                        holder.tv2.setVisibility(View.GONE);
                        holder.tv3.setVisibility(View.VISIBLE);
                        holder.tv1.setText(R.string.text_look_logistics);
                        holder.tv2.setText(R.string.text_delay_receiver);
                        holder.tv3.setText(R.string.text_sure_receiver);
                        String formatTotalPintuan = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                        holder.tvTotal.setText(formatTotalPintuan);
                        holder.tv1.setOnClickListener(v -> {//查看物流
                            if (mOnItemGoodClickListener != null) {
                                mOnItemGoodClickListener.shipDetail(ordrId);
                            }
                        });
                        holder.tv2.setOnClickListener(v -> {//延迟收货
                            if (mOnItemGoodClickListener != null) {
                                mOnItemGoodClickListener.delayReceiver(order_id);
                            }
                        });
                        holder.tv3.setOnClickListener(v -> {//确认订单
                            if (mOnItemGoodClickListener != null) {
                                mOnItemGoodClickListener.orderConfirm(ordrId);
                            }
                        });
                    }
                }

                break;
            // Statuses 60 and 65 share one branch: a finished label in the muted color and delete
            // as the only action.
            case "60":
            case "65":
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_283247_50));
                holder.tv_order_state.setText(R.string.text_order_finish);
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tvprompt.setVisibility(View.GONE);
                holder.tv2.setVisibility(View.GONE);
                holder.tv3.setVisibility(View.GONE);
                holder.tv1.setText(R.string.text_delete_order);
                String formatTotalFinshed = String.format(mContext.getString(R.string.format_order_commodity_pay_num), sum_count);
                holder.tvTotal.setText(formatTotalFinshed);
                holder.tv1.setOnClickListener(v -> {
                    if (mOnItemGoodClickListener != null) {
                        // Delete passes both the row id and the ypt order id, so the ypt id may be
                        // null or empty here.
                        mOnItemGoodClickListener.orderDelete(ordrId, ypt_order_id);
                    }
                });
                break;
            // Statuses 21 to 24 each set ll_operation and line visible and then hidden, so all of
            // them end with no actions and only the label text differs.
            case "21"://退款已申请
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                holder.line.setVisibility(View.VISIBLE);
                holder.tvprompt.setVisibility(View.GONE);
                holder.tv_order_state.setText("退款申请中");
                String formatTotalRefund = String.format(mContext.getString(R.string.format_order_commodity_num), sum_count);
                holder.tvTotal.setText(formatTotalRefund);
                holder.ll_operation.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                break;
            case "22"://退款中
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                holder.line.setVisibility(View.VISIBLE);
                holder.tvprompt.setVisibility(View.GONE);
                holder.tv_order_state.setText("退款中");
                String formatTotalRefund4 = String.format(mContext.getString(R.string.format_order_commodity_num), sum_count);
                holder.tvTotal.setText(formatTotalRefund4);
                holder.ll_operation.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                break;
            case "23":
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                holder.line.setVisibility(View.VISIBLE);
                holder.tvprompt.setVisibility(View.GONE);
                holder.tv_order_state.setText("取消退款");
                String formatTotalRefund1 = String.format(mContext.getString(R.string.format_order_commodity_num), sum_count);
                holder.tvTotal.setText(formatTotalRefund1);
                holder.ll_operation.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);

                break;
            case "24":
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                holder.line.setVisibility(View.VISIBLE);
                holder.tvprompt.setVisibility(View.GONE);
                holder.tv_order_state.setText("退款失败");
                String formatTotalRefund2 = String.format(mContext.getString(R.string.format_order_commodity_num), sum_count);
                holder.tvTotal.setText(formatTotalRefund2);
                holder.ll_operation.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);

                break;
            // A cancelled order shows delete only; line is not set here, so it keeps its state
            // from the previous binding.
            case "0"://已取消
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tv_order_state.setText("已取消");
                holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_283247_50));
                holder.tvprompt.setVisibility(View.GONE);
                holder.tv2.setVisibility(View.GONE);
                holder.tv3.setVisibility(View.GONE);
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tv1.setText(R.string.text_delete_order);
                String formatTotalCancel = String.format(mContext.getString(R.string.format_order_commodity_num), sum_count);
                holder.tvTotal.setText(formatTotalCancel);
                holder.tv1.setOnClickListener(v -> {
                    if (mOnItemGoodClickListener != null) {
                        mOnItemGoodClickListener.orderDelete(ordrId, ypt_order_id);
                    }
                });
                break;
            // A refunded order, unlike the other refund statuses, keeps the line and offers delete
            // on tv1.
            case "25"://已退款
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_43));
                holder.line.setVisibility(View.VISIBLE);
                holder.tvprompt.setVisibility(View.GONE);
                holder.tv_order_state.setText("已退款");
                String formatTotalRefund3 = String.format(mContext.getString(R.string.format_order_commodity_num), sum_count);
                holder.tvTotal.setText(formatTotalRefund3);
                holder.line.setVisibility(View.VISIBLE);
                holder.ll_operation.setVisibility(View.VISIBLE);
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tv2.setVisibility(View.GONE);
                holder.tv3.setVisibility(View.GONE);
                holder.tv1.setText(R.string.text_delete_order);
                holder.tv1.setOnClickListener(v -> {
                    if (mOnItemGoodClickListener != null) {
                        mOnItemGoodClickListener.orderDelete(ordrId, ypt_order_id);
                    }
                });
                break;

            // Unknown statuses hide the actions, prompt and line, and leave the label, color and
            // total from the previous binding.
            default:
                holder.ll_operation.setVisibility(View.GONE);
                holder.tvprompt.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row and acts as the countdown observer for that
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements Observer {
        /**
         * The order last bound to this holder, read on every tick; it is null until the first
         * bind, and bindCountView then returns early.
         */
        private OrderListBean.ListBeanX timeBean;
        /**
         * Stays -1 until the first bind, so an unbound holder refreshes only if a range reaches
         * -1.
         */
        private int lastBindPositon = -1;
        private TextView tv_order_title, tv_money, tv_order_state, tv1, tv2, tv3, tvTotal, tvprompt;
        private RecyclerView rcv_order_child;
        private LinearLayout ll_operation;
        private View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_order_state = itemView.findViewById(R.id.tv_order_state);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tvTotal = itemView.findViewById(R.id.tvTotal);
            tvprompt = itemView.findViewById(R.id.tvprompt);
            rcv_order_child = itemView.findViewById(R.id.rcv_order_child);
            ll_operation = itemView.findViewById(R.id.ll_operation);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        public void update(Observable o, Object arg) {
            // Ignores any notification whose argument is not a Center.PostionFL; the range check
            // is inclusive at both ends, so first 2 and last 5 refresh positions 2, 3, 4 and 5.
            if (arg != null && arg instanceof Center.PostionFL) {
                Center.PostionFL postionFL = (Center.PostionFL) arg;
                Log.e("倒计时4", "lastBindPositon:" + lastBindPositon + "    postionFL.frist:" + postionFL.frist);
                // only refresh the countdown while this item is within the visible range
                if (lastBindPositon >= postionFL.frist && lastBindPositon <= postionFL.last) {
                    Log.e("lmtlmtupdate", "update" + lastBindPositon);
                    // Rewrites only tvprompt, so a tick never changes the state label or buttons
                    // even when the remaining time runs out.
                    bindCountView(tvprompt, timeBean);
                }
            }

        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("lmtlmt", "finalize" + lastBindPositon);
        }
    }

    /**
     * Static so that holders can call it without an adapter instance; a null order leaves the text
     * unchanged, and 0 or negative remaining time shows the ended message.
     */
    private static void bindCountView(TextView view, OrderListBean.ListBeanX good) {
        if (good == null) {
            return;
        }
        if (good.getElapsedRealtime() <= 0) {
            view.setText("拼单时间结束");
            return;
        }
        // TimeUtil.transferTime formats the remaining time inside the same sentence that
        // orderDispatcher uses at bind.
        view.setText("拼单成功即可发货，本次拼团" + TimeUtil.transferTime(good.getElapsedRealtime()) + "后结束");
    }

    /**
     * Every handler reads this field when tapped, not when bound, so a listener set or replaced
     * after binding takes effect for rows already on screen.
     */
    public void setOnItemGoodClickListener(OrderListAdapter.OnItemGoodClickListener onItemGoodClickListener) {
        mOnItemGoodClickListener = onItemGoodClickListener;
    }

    /**
     * Row action callbacks; the calls in this adapter use the same method names and pass the row
     * id and summary id to cancel, the row id and ypt id to delete, and the summary id, parsed
     * price, add time and platform code to pay.
     */
    public interface OnItemGoodClickListener {
        void orderDetail(String order_id, String order_status);

        void shipDetail(String order_id);

        void delayReceiver(String order_id);

        void orderConfirm(String order_id);

        void orderDelete(String orderId, String omsOrderId);

        void orderPay(String orderId, double payPrice, long addTime, String platform_code);

        void orderCancel(String orderId, String summaryId);

        /**
         * Gets the first goods entry's ids, the store id, the group id, the missing member count
         * and the remaining time.
         */
        void orderShare(int goodId, int goodPriceId, String shopId, int headPintuanId, int pintuanNeedNum, long time);
    }
}
