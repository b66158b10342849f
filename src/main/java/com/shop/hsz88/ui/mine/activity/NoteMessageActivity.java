/*
 * Notification summary screen with a like row, a comment row and a system-messages row. initData
 * asks the presenter for the notice counts. For each of the latest like and the latest comment,
 * onNoteMessageSuccess shows a badge when the count is positive, plus a line naming the user and
 * the time. Of the MessagelistView callbacks, only onNoteMessageSuccess changes the screen.
 * Tapping a row opens the matching message list.
 */
package com.shop.hsz88.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.hsz88.R;
import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BaseMvpActivity;
import com.shop.hsz88.ui.mine.bean.MessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCommentBean;
import com.shop.hsz88.ui.mine.present.MessagePresent;
import com.shop.hsz88.ui.mine.view.MessagelistView;

public class NoteMessageActivity extends BaseMvpActivity<MessagePresent> implements MessagelistView {
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.iv_like_note)
    ImageView iv_like_note;
    @BindView(R.id.iv_comment_note)
    ImageView iv_comment_note;
    @BindView(R.id.tv_like_name)
    TextView tv_like_name;
    @BindView(R.id.tv_like_time)
    TextView tv_like_time;
    @BindView(R.id.tv_comment_name)
    TextView tv_comment_name;
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;


    @Override
    protected MessagePresent createPresenter() {
        return new MessagePresent(this);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false, true, R.color.white);
        topViewText.setText("通知消息");
        mPresenter.getNoticeCountByUserId();
    }

    /**
     * Left empty because this screen does not use the message list result.
     */
    @Override
    public void onMessageSuccess(BaseModel<MessageBean> model) {
    }

    @Override
    public void onNoteMessageSuccess(BaseModel<NoteMessageBean> model) {
        // When the data object is missing, every view stays as the layout set it. The like part
        // and the comment part are also each skipped on their own when their sub-object is null.
        if (model.getData() != null) {
            if (model.getData().getLastThumbsUp() != null) {
                // A count of 0 or below hides the badge; for example, a count of 3 shows it.
                if (model.getData().getLastThumbsUp().getCount() > 0) {
                    iv_like_note.setVisibility(View.VISIBLE);
                } else {
                    iv_like_note.setVisibility(View.GONE);
                }
                // Whether a user name is present decides if the line and time show. An empty name
                // hides the line and blanks the time, whatever the count is.
                if (!TextUtils.isEmpty(model.getData().getLastThumbsUp().getNickName())) {
                    tv_like_name.setText("用户【"+model.getData().getLastThumbsUp().getNickName()+"】给你点赞了");
                    tv_like_name.setVisibility(View.VISIBLE);
                    // Appending "" turns whatever getCreateTime returns into its string form for
                    // display.
                    tv_like_time.setText(model.getData().getLastThumbsUp().getCreateTime()+"");
                } else {
                    tv_like_name.setVisibility(View.GONE);
                    tv_like_time.setText("");
                }
            }
            // The same rules as the like part, applied to the latest comment.
            if (model.getData().getLastComment() != null) {
                if (model.getData().getLastComment().getCount() > 0) {
                    iv_comment_note.setVisibility(View.VISIBLE);
                } else {
                    iv_comment_note.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(model.getData().getLastComment().getNickName())) {
                    tv_comment_name.setText("用户【"+model.getData().getLastComment().getNickName()+"】给你评论了");
                    tv_comment_name.setVisibility(View.VISIBLE);
                    tv_comment_time.setText(model.getData().getLastComment().getCreateTime()+"");
                } else {
                    tv_comment_name.setVisibility(View.GONE);
                    tv_comment_time.setText("");
                }
            }
        }

    }

    /**
     * The thumbs-up and comment list callbacks are not used on this screen either.
     */
    @Override
    public void onNoteMessageThumbsUpSuccess(BaseModel<NoteMessageCommentBean> model) {
    }

    @Override
    public void onNoteMessageCommentSuccess(BaseModel<NoteMessageCommentBean> model) {
    }


    @OnClick({R.id.top_view_back, R.id.rl_go_like, R.id.rl_go_comment, R.id.rl_go_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_view_back:
                finish();
                break;
            case R.id.rl_go_system:
                // System messages open MessageActivity. Likes and comments both open
                // MyMessageActivity, with 1 passed for likes and 2 for comments.
                startActivity(MessageActivity.class);
                break;
            case R.id.rl_go_like:
                MyMessageActivity.start(this,1);
                break;
            case R.id.rl_go_comment:
                MyMessageActivity.start(this,2);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_message;
    }
}
