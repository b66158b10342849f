/*
 * Builds the ordered step list for an after-sale progress display from a return type code and a
 * return state code, both passed as strings. buildProgressBean picks one of three static builders,
 * and each builder follows the same path. It creates fresh beans and gives each a default title. A
 * switch on the state code then sets each bean's select and success flags, sometimes replaces a
 * title, and appends the beans in a fixed order. Nothing is shared between calls, so every call
 * returns a new list.
 */
package com.shop.hsz88.ui.returns;

import com.shop.hsz88.ui.returns.bean.ProgressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders. Each result is a new ArrayList of new ProgressBean objects, so a
 * caller may change the returned list freely.
 */
public class ProgressConvert {
    /**
     * Type "0" goes to the four-step goods-and-money flow and type "2" goes to the three-step
     * money-only flow. Every other type, "1" included, falls through to an empty list. A null
     * returnType throws NullPointerException because a string switch calls hashCode on its
     * argument.
     */
    public static List<ProgressBean> buildProgressBean(String returnType, String returnState) {
        switch (returnType) {
            case "0": //退货退款
                return returnGoodAndMoney(returnState);

            case "2": //仅退款
                return returnMoney(returnState);
        }

        // An empty list, rather than null, lets callers bind or iterate the result without a null
        // check.
        return new ArrayList<>();
    }

    /**
     * This state-only overload always uses the unshipped refund-only builder. Its state codes 21,
     * 22, 24 and 25 do not overlap the codes handled by returnMoney or returnGoodAndMoney.
     */
    public static List<ProgressBean> buildProgressBean(String returnState) {
        return returnMoneyUnDeliver(returnState);
    }

    //返回仅退款，未发货的状态进度
    public static List<ProgressBean> returnMoneyUnDeliver(String returnState) {
        // If returnState matches no case, the three beans are built but never added, and this list
        // comes back empty.
        List<ProgressBean> finalProgressBeans = new ArrayList<>();
        ProgressBean afterSaleProgressBean = new ProgressBean();
        ProgressBean merchantProgressBean = new ProgressBean();
        ProgressBean backMoneyProgress = new ProgressBean();

        afterSaleProgressBean.setTitle("发起售后");
        merchantProgressBean.setTitle("商家审核");
        // The default title stays for every case except "24", which overrides it. Case "25" sets
        // the same title again explicitly.
        backMoneyProgress.setTitle("退款成功");///退款失败

        // In each case, a leading run of selected beans marks how far the process has reached.
        // Steps after that run stay unselected but keep success set to true.
        switch (returnState) {

            // Example: "21" gives the list [发起售后 selected, 商家审核 not selected, 退款成功 not selected],
            // with every success flag true.
            case "21": //提交申请
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(false);
                merchantProgressBean.setSuccess(true);
                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // "22" selects the first two steps and renames the middle one to 正在退款. The final step
            // stays unselected.
            case "22": //商家同意
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("正在退款");
                merchantProgressBean.setSuccess(true);
                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // "24" selects all three steps and retitles the last one 退款失败. Its success flag stays
            // true here, whereas state "12" in the other two builders sets it to false.
            case "24": //退款失败
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setSuccess(true);

                backMoneyProgress.setSelect(true);
                backMoneyProgress.setTitle("退款失败");
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // "25" selects all three steps with success true, so the whole bar shows as complete.
            case "25": //退款成功
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setSuccess(true);

                backMoneyProgress.setSelect(true);
                backMoneyProgress.setTitle("退款成功");
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;

        }

        return finalProgressBeans;
    }

    //只退款
    public static List<ProgressBean> returnMoney(String returnState) {
        // Like the unshipped builder, this one returns an empty list when the state is unmatched,
        // because beans are added only inside the cases.
        List<ProgressBean> finalProgressBeans = new ArrayList<>();
        ProgressBean afterSaleProgressBean = new ProgressBean();
        ProgressBean merchantProgressBean = new ProgressBean();
        ProgressBean backMoneyProgress = new ProgressBean();

        afterSaleProgressBean.setTitle("发起售后");
        merchantProgressBean.setTitle("商家审核");
        backMoneyProgress.setTitle("退款成功");///退款失败

        // Recognised states are "5", "6", "7", "11", "12" and "-1". Any other state, or a code
        // meant for another builder, yields an empty list.
        switch (returnState) {

            case "5": //提交申请
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(false);
                merchantProgressBean.setSuccess(true);
                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // "6" has no body of its own and falls through into the "7" block, so both states give
            // the same list. The braces only scope the block.
            case "6":
            case "7": //等待商家处理
            {
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("等待商家处理");
                merchantProgressBean.setSuccess(true);
                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;
            }

            // "11" selects all three steps with success true and retitles the middle step 商家已同意.
            case "11": //商家同意
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("商家已同意");
                merchantProgressBean.setSuccess(true);
                backMoneyProgress.setSelect(true);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // "12" selects all three steps but marks the last one failed. It is retitled 退款失败 and
            // its success flag is false, so the failure shows at the final step.
            case "12": //退款失败
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("商家已同意");
                merchantProgressBean.setSuccess(true);

                backMoneyProgress.setSelect(true);
                backMoneyProgress.setTitle("退款失败");
                backMoneyProgress.setSuccess(false);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // For "-1", the failure appears at the middle step: it is selected, retitled 商家已拒绝,
            // and has success false. The refund step stays unselected, so progress stops at the
            // rejection.
            case "-1": //商家拒绝
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("商家已拒绝");
                merchantProgressBean.setSuccess(false);

                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backMoneyProgress);
                break;

        }

        return finalProgressBeans;
    }

    //退款退货
    public static List<ProgressBean> returnGoodAndMoney(String returnState) {
        // This builder has four beans instead of three because a 寄回商品 step sits between review and
        // refund. Every case appends all four beans in the same order.
        List<ProgressBean> finalProgressBeans = new ArrayList<>();
        ProgressBean afterSaleProgressBean = new ProgressBean();
        ProgressBean merchantProgressBean = new ProgressBean();
        ProgressBean backGoodsProgress = new ProgressBean();
        ProgressBean backMoneyProgress = new ProgressBean();

        afterSaleProgressBean.setTitle("发起售后");
        merchantProgressBean.setTitle("商家审核");
        backGoodsProgress.setTitle("寄回商品");
        backMoneyProgress.setTitle("退款成功");///退款失败

        // Case order in the switch does not affect the result. "6" and "9" appear after "12" but
        // are matched by value like the rest.
        switch (returnState) {

            // "5" selects only the first step, so three of the four steps show as not yet reached.
            case "5": //提交申请
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(false);
                merchantProgressBean.setSuccess(true);
                backGoodsProgress.setSelect(false);
                backGoodsProgress.setSuccess(true);
                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backGoodsProgress);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // "7" selects the first three steps and leaves the refund step unselected. State "9"
            // later produces exactly the same flags and titles.
            case "7":
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("商家已同意");
                merchantProgressBean.setSuccess(true);
                backGoodsProgress.setSelect(true);
                backGoodsProgress.setSuccess(true);
                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backGoodsProgress);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // "11" selects all four steps with success true. Example: the titles read 发起售后, 商家已同意,
            // 寄回商品, 退款成功.
            case "11": //商家同意
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("商家已同意");
                merchantProgressBean.setSuccess(true);
                backGoodsProgress.setSelect(true);
                backGoodsProgress.setSuccess(true);
                backMoneyProgress.setSelect(true);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backGoodsProgress);
                finalProgressBeans.add(backMoneyProgress);

                break;

            // "12" keeps the default middle title 商家审核, while returnMoney's "12" renames it 商家已同意.
            // Only the last step is failed, retitled 退款失败 with success false.
            case "12"://退款失败
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setSuccess(true);

                backGoodsProgress.setSelect(true);
                backGoodsProgress.setSuccess(true);

                backMoneyProgress.setSelect(true);
                backMoneyProgress.setSuccess(false);
                backMoneyProgress.setTitle("退款失败");

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backGoodsProgress);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // "6" stops after the approved review step: the first two beans are selected and the
            // return and refund steps are not.
            case "6":
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("商家已同意");
                merchantProgressBean.setSuccess(true);

                backGoodsProgress.setSelect(false);
                backGoodsProgress.setSuccess(true);

                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backGoodsProgress);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // The flags and titles are identical to case "7": the first three steps are selected
            // and the refund step is not.
            case "9":
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("商家已同意");
                merchantProgressBean.setSuccess(true);

                backGoodsProgress.setSelect(true);
                backGoodsProgress.setSuccess(true);

                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backGoodsProgress);
                finalProgressBeans.add(backMoneyProgress);
                break;

            // Rejection is marked on the selected middle step, retitled 商家已拒绝 with success false.
            // Both later steps stay unselected with success true.
            case "-1"://商家拒绝
                afterSaleProgressBean.setSelect(true);
                afterSaleProgressBean.setSuccess(true);

                merchantProgressBean.setSelect(true);
                merchantProgressBean.setTitle("商家已拒绝");
                merchantProgressBean.setSuccess(false);

                backGoodsProgress.setSelect(false);
                backGoodsProgress.setSuccess(true);

                backMoneyProgress.setSelect(false);
                backMoneyProgress.setSuccess(true);

                finalProgressBeans.add(afterSaleProgressBean);
                finalProgressBeans.add(merchantProgressBean);
                finalProgressBeans.add(backGoodsProgress);
                finalProgressBeans.add(backMoneyProgress);
                break;
        }

        // Here too an unmatched state returns an empty list. A null state throws
        // NullPointerException at the switch before any bean is added.
        return finalProgressBeans;
    }

}
