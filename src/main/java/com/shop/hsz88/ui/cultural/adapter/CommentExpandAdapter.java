/*
 * Feeds an ExpandableListView with two-level comment data: each group is a top-level comment from
 * commentBeanList, and its children are the replies held in that comment's getCommentList().
 * getGroupView and getChildView fill recycled rows through holder objects kept as view tags.
 * Before attaching the single click listener given to the constructor, they tag each clickable
 * view with R.id.tag_group and R.id.tag_child, so that listener can tell which row and level was
 * tapped. The list is shared with the caller: addTheCommentData, addTheReplyData and addReplyList
 * change it in place and call notifyDataSetChanged to redraw. Drawing a group also asks the list
 * view to expand it once it holds loaded replies.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeContextCommentBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//评论适配器
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Group data held by reference, so every change the add methods make here is what the next
     * redraw reads.
     */
    private List<CulturalRecommendThemeContextCommentBean> commentBeanList;
    private Context context;
    private static final String TAG = "评论";
    /**
     * Kept so onGroupExpanded can call expandGroup on the list that shows this adapter.
     */
    private ExpandableListView expandableListView;
    /**
     * One listener serves all six clickable views; it reads the tag_group and tag_child tags to
     * learn which comment was clicked.
     */
    View.OnClickListener ivGoToChildClickListener;
    private CommentOnClickListener commentOnClickListener;

    public void setCommentOnClickListener(CommentOnClickListener commentOnClickListener) {
        this.commentOnClickListener = commentOnClickListener;
    }

    public CommentExpandAdapter(Context context, ExpandableListView expandableListView, List<CulturalRecommendThemeContextCommentBean> commentBeanList, View.OnClickListener clickListener) {
        this.context = context;
        this.commentBeanList = commentBeanList;
        this.expandableListView = expandableListView;
        this.ivGoToChildClickListener = clickListener;
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list means this comment's replies have not been loaded yet, so it gets no
        // child rows.
        if(commentBeanList.get(groupPosition).getCommentList()==null){//当前评论还没有回复
            return 0;
        }else {
            //当前评论有回复，可能数量为0
            return commentBeanList.get(groupPosition).getCommentList().size()>0?commentBeanList.get(groupPosition).getCommentList().size():0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the reply list without a null check, so it relies on being asked only for
        // positions below getChildrenCount.
        return commentBeanList.get(groupPosition).getCommentList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id of a group is simply its index in commentBeanList.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId from BaseExpandableListAdapter packs the group and child ids into one
        // long.
        return getCombinedChildId(groupPosition,childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Expands only groups whose reply list is non-null and non-empty, so a comment with no
        // loaded replies stays collapsed; getGroupView calls this on every bind.
        if(commentBeanList.get(groupPosition).getCommentList()!=null&&commentBeanList.get(groupPosition).getCommentList().size()>0){
            //展开列表数据
            expandableListView.expandGroup(groupPosition);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cultural_recommend_theme_context_comment, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Running this on every bind keeps loaded replies visible: after addReplyList fills group
        // 2 and notifyDataSetChanged runs, the next draw of group 2 expands it and its child rows
        // appear.
        onGroupExpanded(groupPosition);
        groupHolder.tv_from_user_name.setText(commentBeanList.get(groupPosition).getNickname());
        groupHolder.tv_comment_content.setText(commentBeanList.get(groupPosition).getContent());
        groupHolder.tv_comment_time.setText(TimeUtil.CommentTimeAgo(commentBeanList.get(groupPosition).getCreateTime()));
        // An isLike value of 1 shows the liked icon; any other value shows the plain one.
        if(commentBeanList.get(groupPosition).getIsLike()==1){
            groupHolder.iv_comment_like.setImageResource(R.drawable.ic_comment_liked);
        }else {
            groupHolder.iv_comment_like.setImageResource(R.drawable.ic_comment_like);
        }

        // A null avatar shows the default logo. A value containing "http" is loaded as it is.
        // Anything else is treated as a relative path and gets the fixed host prefix, with the
        // default logo passed as the last argument.
        if (commentBeanList.get(groupPosition).getUserLogo() != null) {
            if (commentBeanList.get(groupPosition).getUserLogo().contains("http")) {
                GlideUtils.loadIsError(context,commentBeanList.get(groupPosition).getUserLogo(),groupHolder.user_icon, R.mipmap.qdz_logo);
            } else {
                GlideUtils.loadIsError(context,"https://static.shop.example/" + commentBeanList.get(groupPosition).getUserLogo(),groupHolder.user_icon, R.mipmap.qdz_logo);
            }
        } else {
            GlideUtils.load(context,R.mipmap.qdz_logo,groupHolder.user_icon);
        }

        // Appending the empty string turns the like count into text before it is set.
        groupHolder.tv_comment_like_count.setText(commentBeanList.get(groupPosition).getLikeNumber() + "");

        //展开隐藏子回复
        if (commentBeanList.get(groupPosition).getReplyNum() > 0) {//有回复评论
            // The comment has replies but none are loaded, so the expand bar shows the total. For
            // example, replyNum 5 with a null list shows 展开5条回复. INVISIBLE hides the spinner but
            // keeps its space.
            if(commentBeanList.get(groupPosition).getCommentList()==null||commentBeanList.get(groupPosition).getCommentList().size()==0){//还没有展开回复
                groupHolder.relative_layout_more.setVisibility(View.VISIBLE);
                groupHolder.tv_more_comment.setText("展开" + commentBeanList.get(groupPosition).getReplyNum() + "条回复");
                groupHolder.spin_kit.setVisibility(View.INVISIBLE);
                Log.d(TAG, commentBeanList.get(groupPosition).getNickname() + ": 展开" + commentBeanList.get(groupPosition).getReplyNum() + "条回复");
            }else {
                // Once any replies are loaded, the group-level bar is hidden; loading the rest is
                // offered on the last child row instead.
                groupHolder.relative_layout_more.setVisibility(View.GONE);
                if(commentBeanList.get(groupPosition).getCommentList()!=null){
                    Log.d(TAG, commentBeanList.get(groupPosition).getNickname() + ": "+commentBeanList.get(groupPosition).getCommentList().size());
                }
            }
        } else {
            // A comment with no replies never shows the expand bar; setting GONE explicitly clears
            // it from a recycled row.
            groupHolder.relative_layout_more.setVisibility(View.GONE);
            if(commentBeanList.get(groupPosition).getCommentList()!=null){
                Log.d(TAG, commentBeanList.get(groupPosition).getNickname() + ": "+commentBeanList.get(groupPosition).getCommentList().size());
            }
        }

        //分组部分标签
        groupHolder.rl_comment_fa.setTag(R.id.tag_group, groupPosition);
        // A child tag of -1 marks the click as coming from the group row rather than a reply.
        groupHolder.rl_comment_fa.setTag(R.id.tag_child, -1);
        groupHolder.rl_comment_fa.setOnClickListener(ivGoToChildClickListener);

        groupHolder.iv_comment_like.setTag(R.id.tag_group, groupPosition);
        groupHolder.iv_comment_like.setTag(R.id.tag_child, -1);
        // The like icon carries the same tags, so the shared listener can only tell it apart from
        // the row by the clicked view itself.
        groupHolder.iv_comment_like.setOnClickListener(ivGoToChildClickListener);

        groupHolder.tv_more_comment.setTag(R.id.tag_group, groupPosition);
        groupHolder.tv_more_comment.setTag(R.id.tag_child, -1);
        // The expand bar's text view is tagged the same way, so the listener can load replies for
        // this group.
        groupHolder.tv_more_comment.setOnClickListener(ivGoToChildClickListener);
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            // Child rows use their own layout and holder; a recycled view is assumed to carry a
            // ChildHolder tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cultural_recommend_theme_context_comment_child, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        if(commentBeanList.get(groupPosition).getCommentList()==null&&commentBeanList.get(groupPosition).getCommentList().size()==0){
            childHolder.ll_main.setVisibility(View.GONE);
        }else {

            // Binds the reply at childPosition, using the same like-icon rule as the group row.
            if(commentBeanList.get(groupPosition).getCommentList().get(childPosition).getIsLike()==1){
                childHolder.iv_child_comment_like.setImageResource(R.drawable.ic_comment_liked);
            }else {
                childHolder.iv_child_comment_like.setImageResource(R.drawable.ic_comment_like);
            }

            if (commentBeanList.get(groupPosition).getCommentList().get(childPosition).getUserLogo() != null) {
                if (commentBeanList.get(groupPosition).getCommentList().get(childPosition).getUserLogo().contains("http")) {
                    GlideUtils.loadIsError(context,commentBeanList.get(groupPosition).getCommentList().get(childPosition).getUserLogo(), childHolder.child_user_icon, R.mipmap.qdz_logo);
                } else {
                    // Relative reply avatars get the same host prefix as group avatars.
                    GlideUtils.loadIsError(context,"https://static.shop.example/" + commentBeanList.get(groupPosition).getCommentList().get(childPosition).getUserLogo(), childHolder.child_user_icon, R.mipmap.qdz_logo);
                }
            } else {
                GlideUtils.load(context,R.mipmap.qdz_logo, childHolder.child_user_icon);
            }

            childHolder.tv_child_from_user_name.setText(commentBeanList.get(groupPosition).getCommentList().get(childPosition).getNickname());
            // Shows " 回复 name" only when the reply targets someone; otherwise the text is cleared
            // so a recycled row does not keep the previous name.
            if (commentBeanList.get(groupPosition).getCommentList().get(childPosition).getReplyNickname() != null) {
                childHolder.tv_child_to_user_name.setText(" 回复 " + commentBeanList.get(groupPosition).getCommentList().get(childPosition).getReplyNickname());
            } else {
                childHolder.tv_child_to_user_name.setText("");
            }

            childHolder.tv_child_comment_content.setText(commentBeanList.get(groupPosition).getCommentList().get(childPosition).getContent());
            childHolder.tv_child_comment_time.setText(TimeUtil.CommentTimeAgo(commentBeanList.get(groupPosition).getCommentList().get(childPosition).getCreateTime()));
            childHolder.tv_child_comment_like_count.setText(commentBeanList.get(groupPosition).getCommentList().get(childPosition).getLikeNumber() + "");

            //展示更多回复按钮
            if (commentBeanList.get(groupPosition).getReplyNum() > commentBeanList.get(groupPosition).getCommentList().size()) {//还有未加载的回复
                // The more-replies bar appears only on the last loaded reply, and only while
                // replyNum exceeds the loaded count. For example, replyNum 10 with 3 loaded shows
                // it on child 2 and hides it on children 0 and 1; every other case sets GONE so
                // recycled rows are reset.
                if (childPosition == commentBeanList.get(groupPosition).getCommentList().size() - 1) {//当子回复评论位置处于所有子评论尾
                    childHolder.child_relative_layout_more.setVisibility(View.VISIBLE);
                } else {
                    childHolder.child_relative_layout_more.setVisibility(View.GONE);
                }
            } else {
                childHolder.child_relative_layout_more.setVisibility(View.GONE);
            }

            //子回复部分标签
            childHolder.rl_comment_child.setTag(R.id.tag_group, groupPosition);
            // Child tags hold the real childPosition, so the shared listener can find the exact
            // reply inside its group.
            childHolder.rl_comment_child.setTag(R.id.tag_child, childPosition);
            childHolder.rl_comment_child.setOnClickListener(ivGoToChildClickListener);

            childHolder.tv_child_more_comment.setTag(R.id.tag_group, groupPosition);
            childHolder.tv_child_more_comment.setTag(R.id.tag_child, childPosition);
            // Tapping the more bar reports the group and the last loaded child, which gives the
            // listener where to append the next page.
            childHolder.tv_child_more_comment.setOnClickListener(ivGoToChildClickListener);

            childHolder.iv_child_comment_like.setTag(R.id.tag_group, groupPosition);
            childHolder.iv_child_comment_like.setTag(R.id.tag_child, childPosition);
            childHolder.iv_child_comment_like.setOnClickListener(ivGoToChildClickListener);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Looks up each row view once per inflated group row, so rebinding a recycled row skips
     * findViewById.
     */
    private class GroupHolder {
        private CircleImageView user_icon;//评论头像
        private TextView tv_from_user_name;//评论者名字
        private TextView tv_comment_content;//评论内容
        private TextView tv_comment_time;//评论时间
        private ImageView iv_comment_like; //评论点赞按钮
        private TextView tv_comment_like_count; //评论点赞数量
        private RelativeLayout relative_layout_more; //展开更多评论
        private RelativeLayout rl_comment_fa;//点击组/子评论数据
        private TextView tv_more_comment;//更多回复
        private SpinKitView spin_kit;

        public GroupHolder(View view) {
            user_icon = view.findViewById(R.id.user_icon);
            tv_from_user_name = view.findViewById(R.id.tv_from_user_name);
            tv_comment_content = view.findViewById(R.id.tv_comment_content);
            tv_comment_time = view.findViewById(R.id.tv_comment_time);
            iv_comment_like = view.findViewById(R.id.iv_comment_like);
            tv_comment_like_count = view.findViewById(R.id.tv_comment_like_count);
            relative_layout_more = view.findViewById(R.id.relative_layout_more);
            rl_comment_fa = view.findViewById(R.id.rl_comment_fa);
            tv_more_comment = view.findViewById(R.id.tv_more_comment);
            spin_kit = view.findViewById(R.id.spin_kit);
        }
    }

    /**
     * Same caching for reply rows; spin_kit and ll_main are looked up here alongside the bound
     * views.
     */
    private class ChildHolder {
        private CircleImageView child_user_icon;//评论头像
        private TextView tv_child_from_user_name;//评论者名字
        private TextView tv_child_to_user_name; //被回复者
        private TextView tv_child_comment_content;//评论内容
        private TextView tv_child_comment_time;//评论时间
        private ImageView iv_child_comment_like; //评论点赞按钮
        private TextView tv_child_comment_like_count; //评论点赞数量
        private RelativeLayout child_relative_layout_more; //展开更多子评论
        private RelativeLayout rl_comment_child; //点击子评论数据
        private TextView tv_child_more_comment; //子评论更多
        private SpinKitView spin_kit;
        private LinearLayout ll_main;

        public ChildHolder(View view) {
            child_user_icon = view.findViewById(R.id.child_user_icon);
            tv_child_from_user_name = view.findViewById(R.id.tv_child_from_user_name);
            tv_child_to_user_name = view.findViewById(R.id.tv_child_to_user_name);
            tv_child_comment_content = view.findViewById(R.id.tv_child_comment_content);
            tv_child_comment_time = view.findViewById(R.id.tv_child_comment_time);
            iv_child_comment_like = view.findViewById(R.id.iv_child_comment_like);
            tv_child_comment_like_count = view.findViewById(R.id.tv_child_comment_like_count);
            child_relative_layout_more = view.findViewById(R.id.child_relative_layout_more);
            tv_child_more_comment = view.findViewById(R.id.tv_child_more_comment);
            spin_kit = view.findViewById(R.id.spin_kit);
            ll_main = view.findViewById(R.id.ll_main);
            rl_comment_child = view.findViewById(R.id.rl_comment_child);
        }
    }



    //添加评论后，刷新评论list
    public void addTheCommentData(CulturalRecommendThemeContextCommentBean bean){
            // Null is rejected before the list is touched, so no null group can reach
            // getGroupCount or the row binders.
            if (bean == null) {
                throw new IllegalArgumentException("评论数据为空!");
            }
            // The new comment becomes the last group, at index getGroupCount() - 1 after the
            // redraw.
            commentBeanList.add(bean);
        notifyDataSetChanged(); //数据是在list里，不needs传值
    }

    //添加回复后，刷新回复list
    public void addTheReplyData(CulturalRecommendThemeContextCommentBean.CommentBean bean,int groupPosition){
        if (bean == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:"+bean.toString());
        // Appends to the existing reply list or starts a new one-element list. This raises
        // getChildrenCount by one but leaves replyNum unchanged, so the more-bar check in
        // getChildView still compares against the old total.
        if(commentBeanList.get(groupPosition).getCommentList()!=null){
            commentBeanList.get(groupPosition).getCommentList().add(bean);
        } else {
            List<CulturalRecommendThemeContextCommentBean.CommentBean> list=new ArrayList<>();
            list.add(bean);
            commentBeanList.get(groupPosition).setCommentList(list);
        }
        notifyDataSetChanged();
    }

    //点击展开，获取二级评论信息，刷新二级评论list
    public void addReplyList(List<CulturalRecommendThemeContextCommentBean.CommentBean> list,int groupPosition) {
        // Appends a loaded page after the replies already shown. When the group had no list, the
        // given list is handed to setCommentList and becomes its reply list.
        if(commentBeanList.get(groupPosition).getCommentList()!=null){
            commentBeanList.get(groupPosition).getCommentList().addAll(list);
        }else {
            commentBeanList.get(groupPosition).setCommentList(list);
        }
        notifyDataSetChanged(); //数据是在list里，不needs传值
    }


    /**
     * Callbacks for the six clickable actions: click, like and more, each for a group comment or
     * for a reply identified by group and child position.
     */
    public interface CommentOnClickListener {//点击评论、评论点赞、评论查看更多处理
        void OnGroupClick(int groupPosition);

        void OnGroupClickLike(int groupPosition);

        void OnGroupClickMore(int groupPosition);

        void ChildClick(int groupPosition, int childPosition);

        void ChildClickLike(int groupPosition, int childPosition);

        void ChildClickMore(int groupPosition, int childPosition);
    }
}
