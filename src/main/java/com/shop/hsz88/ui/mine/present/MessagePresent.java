/*
 * Presenter for the message screens: it loads the message list, the current user's notice counts,
 * and page-numbered lists of thumbs-up and comment notices, reporting each to a MessagelistView.
 * Each method builds its request through RetrofitManager's API service and registers it via
 * addDisposable with a BaseObserver; a reply with code 10000 goes to the matching view success
 * callback, and anything else, or a transport failure, goes to showError. Three of the four
 * requests carry the user id, read from MyAppUtils.getUserId when the method runs.
 */
package com.shop.hsz88.ui.mine.present;

import com.shop.hsz88.base.BaseModel;
import com.shop.hsz88.base.BasePresenter;
import com.shop.hsz88.net.RetrofitManager;
import com.shop.hsz88.net.nethelper.BaseObserver;
import com.shop.hsz88.ui.mine.bean.MessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageBean;
import com.shop.hsz88.ui.mine.bean.NoteMessageCommentBean;
import com.shop.hsz88.ui.mine.view.MessagelistView;
import com.shop.hsz88.utils.MyAppUtils;

public class MessagePresent extends BasePresenter<MessagelistView> {
    public MessagePresent(MessagelistView baseView) {
        super(baseView);
    }
    public void getMessageList(){
        // Unlike the other requests in this presenter, this one takes neither a user id nor a page
        // number.
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getMessage(), new BaseObserver<BaseModel<MessageBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<MessageBean> o) {
                if(o.getCode() == 10000){
                    baseView.onMessageSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if (baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    public void getNoticeCountByUserId(){
        String otherId = MyAppUtils.getUserId();
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getNoticeCountByUserId(otherId), new BaseObserver<BaseModel<NoteMessageBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<NoteMessageBean> o) {
                if(o.getCode() == 10000){
                    baseView.onNoteMessageSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String e) {
                if(baseView != null){
                    baseView.showError(e);
                }
            }
        });
    }
    /**
     * page is passed to the server unchanged; no range check or default is applied here, so the
     * caller decides where numbering starts and when to stop asking for more.
     */
    public void getThumbsUpListByUserId(int page){
        String otherId = MyAppUtils.getUserId();
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getThumbsUpListByUserId(otherId,page), new BaseObserver<BaseModel<NoteMessageCommentBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<NoteMessageCommentBean> o) {
                if(o.getCode() == 10000){
                    // Thumbs-up and comment pages share the NoteMessageCommentBean type and differ
                    // only in endpoint and view callback.
                    baseView.onNoteMessageThumbsUpSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if(baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
    /**
     * Mirrors getThumbsUpListByUserId but calls the comment endpoint and reports through
     * onNoteMessageCommentSuccess.
     */
    public void getCommentListByUserId(int page){
        String otherId = MyAppUtils.getUserId();
        addDisposable(RetrofitManager.getBaseUrlInstance("https://api.shop.example/").getApiService().getCommentListByUserId(otherId,page), new BaseObserver<BaseModel<NoteMessageCommentBean>>(baseView) {
            @Override
            protected void OnSuccess(BaseModel<NoteMessageCommentBean> o) {
                if(o.getCode() == 10000){
                    baseView.onNoteMessageCommentSuccess(o);
                }else {
                    baseView.showError(o.getMessage());
                }
            }

            @Override
            protected void OnFail(String error) {
                if(baseView != null){
                    baseView.showError(error);
                }
            }
        });
    }
}
