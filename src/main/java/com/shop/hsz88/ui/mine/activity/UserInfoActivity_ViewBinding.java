/*
 * Connects a UserInfoActivity to the views in its layout using ButterKnife's helpers. The
 * constructor looks up each view by id and stores it in the activity's fields. For twelve of those
 * views it also installs a click listener that forwards to the activity's onViewClicked.
 * References to the clickable views are kept here so that unbind can later detach those listeners.
 * unbind reverses the whole binding once, and calling it a second time throws.
 */
package com.shop.hsz88.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared by unbind; unbind uses its null value
   * to detect a repeated call.
   */
  private UserInfoActivity target;

  /**
   * Each of the twelve fields named ...View holds a view that received a click listener, kept only
   * so unbind can remove that listener; views bound as plain fields get no entry here.
   */
  private View topViewBackView;

  private View llLogoView;

  private View tvNickNameView;

  private View llNickView;

  private View tvSexView;

  private View llSexView;

  private View tvBirthdayView;

  private View llBirthdayView;

  private View tvRecommendView;

  private View llRecommendView;

  private View llNameView;

  private View btnSubmitView;

  /**
   * Searches the activity's whole window, starting at its decor view, for every id.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The layout must already be present under source because every lookup is required:
   * findRequiredView throws when an id is missing, and castView throws when the view has another
   * class, with the quoted field name in the message.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: find the view once, cast it into the activity's field,
    // remember it in the matching ...View field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onViewClicked'");
    target.topViewBack = Utils.castView(view, R.id.top_view_back, "field 'topViewBack'", ImageView.class);
    topViewBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one is
    // accepted, and doClick passes the tapped view on so onViewClicked can tell the sources apart
    // by id; the anonymous listener captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and cast in
    // one call and attaches no listener.
    target.topViewText = Utils.findRequiredViewAsType(source, R.id.top_view_text, "field 'topViewText'", TextView.class);
    target.topViewSuccess = Utils.findRequiredViewAsType(source, R.id.top_view_success, "field 'topViewSuccess'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_logo, "field 'llLogo' and method 'onViewClicked'");
    target.llLogo = Utils.castView(view, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    llLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "field 'llNick' and method 'onViewClicked'");
    target.llNick = Utils.castView(view, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
    llNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invitation text and its row are bound without a listener, unlike the recommend and name
    // rows that follow, so this binding sends none of their taps to onViewClicked.
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    target.llInvitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is the last one bound; if any earlier required lookup threw, the constructor
    // fails and the later fields stay unset.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity: its view fields are set to null and the stored clickable views lose
   * their listeners, so neither the views nor the listeners keep the activity reachable.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target already null and fails instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is caught, while the local copy is still used
    // below.
    this.target = null;

    // All seventeen bound fields are reset here, including the five that never had a listener.
    target.topViewBack = null;
    target.topViewText = null;
    target.topViewSuccess = null;
    target.ivLogo = null;
    target.llLogo = null;
    target.tvNickName = null;
    target.llNick = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvInvitation = null;
    target.llInvitation = null;
    target.tvRecommend = null;
    target.llRecommend = null;
    target.llName = null;
    target.btnSubmit = null;

    // Passing null removes the listener that holds the captured activity; the view reference is
    // then dropped too.
    topViewBackView.setOnClickListener(null);
    topViewBackView = null;
    llLogoView.setOnClickListener(null);
    llLogoView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    llNickView.setOnClickListener(null);
    llNickView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
