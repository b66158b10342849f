/*
 * Expandable-list adapter with store group rows and item child rows, each inflated from its own
 * layout. Both view methods follow the holder pattern. A new row view is inflated and bound
 * through ButterKnife into a holder stored in the view's tag, and a recycled view hands back its
 * holder from that tag. The holders get their fields from the layout ids through each holder's
 * view binding class.
 */
package com.shop.hsz88.ui.shopcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.hsz88.R;

public class ShopCarCodeAdapter extends BaseExpandableListAdapter {

    /**
     * Context used to inflate the row layouts.
     */
    private Context mContext;

    public ShopCarCodeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //父布局
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the inflater does not apply layout parameters
            // from the layout's root.
            convertView = View.inflate(mContext, R.layout.item_shopcar_group, null);
            groupViewHolder = new GroupViewHolder(convertView);

            convertView.setTag(groupViewHolder);//设置 view 和 holder的复用
        } else {
            // A recycled view carries the holder set when it was inflated, so the view lookups are
            // not repeated.
            groupViewHolder = (GroupViewHolder) convertView.getTag(); //取出holder
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //子布局
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shopcar_child, null);
            // Binding throws unless the child layout contains all ten ids the holder asks for.
            childViewHolder = new ChildViewHolder(convertView);

            convertView.setTag(childViewHolder);//设置 view 和 holder的复用
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag(); //取出holder
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //该方法是设置了当点击item时，是否响应对应的事件
        //如果item有被点击的响应事件，那么必须是true
        return false;
    }

    /**
     * Holder for a store row, whose fields ButterKnife fills from the listed ids when it is
     * constructed.
     */
    static class GroupViewHolder {
        @BindView(R.id.store_checkBox)
        CheckBox storeCheckBox;
        @BindView(R.id.tv_shopcar_store_name)
        TextView storeName;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

   static class ChildViewHolder {
        @BindView(R.id.cb_shopcar_select)
        CheckBox singleCheckBox;
        @BindView(R.id.iv_shopcar_image)
        ImageView goodsImage;
        @BindView(R.id.tv_shopcar_item_statuls)
        TextView mTvStatuls;
        @BindView(R.id.tv_shopcar_content)
        TextView goodsName;
        @BindView(R.id.tv_shopcar_property)
        TextView property;
        @BindView(R.id.tv_shopcar_parameter)
        TextView parameter;
        @BindView(R.id.tv_item_money)
        TextView goodsPrice;
        @BindView(R.id.iv_reduce)
        ImageView iv_reduce;
        @BindView(R.id.iv_increase)
        ImageView iv_increase;
        @BindView(R.id.goods_count)
        EditText goodsNum;

       public ChildViewHolder(View view) {
           ButterKnife.bind(this, view);
       }
   }
}
