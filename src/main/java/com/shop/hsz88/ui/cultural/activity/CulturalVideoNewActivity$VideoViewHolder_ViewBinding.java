/*
 * Connects a CulturalVideoNewActivity.VideoViewHolder to the views inside one inflated item
 * layout, and later disconnects it. The constructor looks up each required view under source and
 * casts it into the holder's field. For seven clickable views it also installs a debouncing
 * listener that forwards to the holder's onViewClicked, and keeps those views in its own fields so
 * unbind can detach the listeners again. unbind may run only once: it nulls the holder fields and
 * listeners, and a second call throws because target is already null.
 */
package com.shop.hsz88.ui.cultural.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.hsz88.R;
import com.shop.hsz88.widgets.video.utils.view.widgets.MyVideoPlayer;

public class CulturalVideoNewActivity$VideoViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder being filled; unbind sets this to null, and that null is how a repeated unbind is
    * detected.
    */
   private CulturalVideoNewActivity.VideoViewHolder target;
   /**
    * Views that received a click listener, kept only so unbind can remove it; the holder has no
    * fields for ll_like, ll_collect, ll_comment or tv_edit, so those four are reachable only
    * through these fields.
    */
   private View viewTvIntroSpread;
   private View viewLlLabelName;
   private View viewIvGoodsRecommend;
   private View viewLlLike;
   private View viewLlCollect;
   private View viewLlComment;
   private View viewTvEdit;

   public CulturalVideoNewActivity$VideoViewHolder_ViewBinding(final CulturalVideoNewActivity.VideoViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class; the quoted description is what that error names.
      target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
      target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoPlayer.class);
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.iv_authorLogo = Utils.findRequiredViewAsType(source, R.id.iv_authorLogo, "field 'iv_authorLogo'", ImageView.class);
      target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
      target.tv_brief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tv_brief'", TextView.class);
      // A single lookup serves both the field and the click listener, so the same View is cast
      // into tv_intro_spread and kept in viewTvIntroSpread.
      View view = Utils.findRequiredView(source, R.id.tv_intro_spread, "field 'tv_intro_spread' and method 'onViewClicked'");
      target.tv_intro_spread = Utils.castView(view, R.id.tv_intro_spread, "field 'tv_intro_spread'", TextView.class);
      this.viewTvIntroSpread = view;
      // DebouncingOnClickListener drops a click that arrives too soon after another before calling
      // doClick; every listener in this class routes to the one onViewClicked, which tells the
      // views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.tv_label_name = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tv_label_name'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ll_label_name, "field 'll_label_name' and method 'onViewClicked'");
      target.ll_label_name = Utils.castView(view, R.id.ll_label_name, "field 'll_label_name'", CardView.class);
      this.viewLlLabelName = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
      target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.iv_goods_recommend, "field 'iv_goods_recommend' and method 'onViewClicked'");
      target.iv_goods_recommend = Utils.castView(view, R.id.iv_goods_recommend, "field 'iv_goods_recommend'", ImageView.class);
      this.viewIvGoodsRecommend = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
      target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
      target.tv_likeNumber = Utils.findRequiredViewAsType(source, R.id.tv_likeNumber, "field 'tv_likeNumber'", TextView.class);
      target.tv_collectNumber = Utils.findRequiredViewAsType(source, R.id.tv_collectNumber, "field 'tv_collectNumber'", TextView.class);
      target.tv_commentNumber = Utils.findRequiredViewAsType(source, R.id.tv_commentNumber, "field 'tv_commentNumber'", TextView.class);
      // A pure click target: no holder field is filled, so after this the view is held only by
      // viewLlLike.
      view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
      this.viewLlLike = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
      this.viewLlCollect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
      this.viewLlComment = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
      this.viewTvEdit = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      // A local copy lets the null check and the clearing work on one value of target.
      CulturalVideoNewActivity.VideoViewHolder target = this.target;
      if (target != null) {
         // Cleared first, so any later unbind call takes the else branch and throws.
         this.target = null;
         target.rl_video = null;
         target.videoView = null;
         target.tv_title = null;
         target.iv_authorLogo = null;
         target.tv_author_name = null;
         target.tv_brief = null;
         target.tv_intro_spread = null;
         target.tv_label_name = null;
         target.ll_label_name = null;
         target.tv_region = null;
         target.ll_region = null;
         target.iv_goods_recommend = null;
         target.iv_like = null;
         target.iv_collect = null;
         target.tv_likeNumber = null;
         target.tv_collectNumber = null;
         target.tv_commentNumber = null;
         // Listeners are removed before the references are dropped, so a view that outlives this
         // holder no longer calls onViewClicked on it.
         this.viewTvIntroSpread.setOnClickListener(null);
         this.viewTvIntroSpread = null;
         this.viewLlLabelName.setOnClickListener(null);
         this.viewLlLabelName = null;
         this.viewIvGoodsRecommend.setOnClickListener(null);
         this.viewIvGoodsRecommend = null;
         this.viewLlLike.setOnClickListener(null);
         this.viewLlLike = null;
         this.viewLlCollect.setOnClickListener(null);
         this.viewLlCollect = null;
         this.viewLlComment.setOnClickListener(null);
         this.viewLlComment = null;
         this.viewTvEdit.setOnClickListener(null);
         this.viewTvEdit = null;
      } else {
         // Reached on a second unbind call.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
