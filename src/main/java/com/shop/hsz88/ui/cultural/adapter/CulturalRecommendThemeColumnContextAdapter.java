/*
 * Binds the content cards of a theme column. The type and contentType fields pick one of three
 * layouts: a video article, a plain article, or a linked banner image that opens its link through
 * UrlUtils. Every card then gets its title, brief, and like and comment counts shortened to k and
 * w units. It also gets a click that opens the video or article screen by id, and up to three
 * goods in a nested three-column grid whose taps open the goods detail screen.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.base.QdzApplication;
import com.shop.hsz88.ui.cultural.activity.CulturalContextActivity;
import com.shop.hsz88.ui.cultural.activity.CulturalVideoActivity;
import com.shop.hsz88.ui.cultural.bean.CulturalRecommendThemeColumnContextBean;
import com.shop.hsz88.ui.detail.CommodityDetailActivity;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.utils.MathUtil;
import com.shop.hsz88.utils.UrlUtils;

/**
 * description :
 * 文化馆详情主题栏目内容
 */
public class CulturalRecommendThemeColumnContextAdapter extends BaseQuickAdapter<CulturalRecommendThemeColumnContextBean.ColumnContextBean, BaseViewHolder> {

    public CulturalRecommendThemeColumnContextAdapter() {
        super(R.layout.item_cultural_recommend_theme_column_context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CulturalRecommendThemeColumnContextBean.ColumnContextBean item) {
        // The branches are checked in order, so contentType is only consulted when type is neither
        // 1 nor 2; for any other pair none of the visibility calls run and the views keep the
        // state of the holder's previous binding.
        if (item.getType() == 2) {
            baseViewHolder.getView(R.id.ll_essay).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.iv_recommendLinkImg).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_video).setVisibility(View.VISIBLE);
            // An empty video cover falls back to the thumbnail; when both are missing no load is
            // made.
            if (item.getVideoCover() != null && !item.getVideoCover().equals("")) {
				if (item.getVideoCover().contains("http")) {
					GlideUtils.load(mContext, item.getVideoCover(), (ImageView) baseViewHolder.getView(R.id.iv_theme_logo));
				} else {
					GlideUtils.load(mContext, "https://cdn.example/" + item.getVideoCover(), (ImageView) baseViewHolder.getView(R.id.iv_theme_logo));
				}
            } else if (item.getThumbnail() != null) {
				if (item.getThumbnail().contains("http")) {
					GlideUtils.load(mContext, item.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_theme_logo));
				} else {
					GlideUtils.load(mContext, "https://cdn.example/" + item.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_theme_logo));
				}
            }
        } else if (item.getType() == 1) {
            baseViewHolder.getView(R.id.ll_essay).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.iv_recommendLinkImg).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_video).setVisibility(View.GONE);
            if (item.getThumbnail() != null) {
				if (item.getThumbnail().contains("http")) {
					GlideUtils.load(mContext, item.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_theme_logo));
				} else {
					GlideUtils.load(mContext, "https://cdn.example/" + item.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_theme_logo));
				}
            }
        } else if (item.getContentType() == 2) {
            baseViewHolder.getView(R.id.ll_essay).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_recommendLinkImg).setVisibility(View.VISIBLE);
            if (item.getRecommendLinkImg() != null) {
				if (item.getRecommendLinkImg().contains("http")) {
					GlideUtils.load(mContext, item.getRecommendLinkImg(), (ImageView) baseViewHolder.getView(R.id.iv_recommendLinkImg));
				} else {
					GlideUtils.load(mContext, "https://cdn.example/" + item.getRecommendLinkImg(), (ImageView) baseViewHolder.getView(R.id.iv_recommendLinkImg));
				}
            }
            // The link listener is only set in this branch, for cards whose type is neither 1 nor
            // 2 and whose contentType is 2.
            baseViewHolder.getView(R.id.iv_recommendLinkImg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlUtils.disposeUrl(mContext, item.getRecommendLink(), "1县1特-文化馆");
                }
            });
        }
        baseViewHolder.setText(R.id.tv_theme_title, item.getTitle());
        baseViewHolder.setText(R.id.tv_theme_context, item.getBrief());

        baseViewHolder.setText(R.id.tv_theme_support, item.getLikeNumber() + "点赞");
        // Example: 1500 likes give 1.5 thousands, shown as keep1decimal(1.5) with "k点赞". 12000
        // likes reach 10 thousands and are shown as keep1decimal(1.2) with "w点赞". Zero or fewer
        // print "0点赞".
        if (item.getLikeNumber() > 999) {
            double likeThousands = item.getLikeNumber() / 1000F;
            if (likeThousands >= 10) {
                baseViewHolder.setText(R.id.tv_theme_support, MathUtil.keep1decimal(item.getLikeNumber() / 10000F) + "w点赞");
            } else {
                baseViewHolder.setText(R.id.tv_theme_support, MathUtil.keep1decimal(likeThousands) + "k点赞");
            }
        } else if (!(item.getLikeNumber() > 0)) {
            baseViewHolder.setText(R.id.tv_theme_support, "0点赞");
        } else {
            baseViewHolder.setText(R.id.tv_theme_support, item.getLikeNumber() + "点赞");
        }


        // Comments follow the same thresholds as likes, with the "评论" suffix.
        if (item.getCommentNumber() > 999) {
            double commentThousands = item.getCommentNumber() / 1000F;
            if (commentThousands >= 10) {
                baseViewHolder.setText(R.id.tv_theme_comment, MathUtil.keep1decimal(item.getCommentNumber() / 10000F) + "w评论");

            } else {
                baseViewHolder.setText(R.id.tv_theme_comment, MathUtil.keep1decimal(commentThousands) + "k评论");
            }
        } else if (!(item.getCommentNumber() > 0)) {
            baseViewHolder.setText(R.id.tv_theme_comment, "0评论");
        } else {
            baseViewHolder.setText(R.id.tv_theme_comment, item.getCommentNumber() + "评论");
        }
        //文化馆主题栏目内容点击事件
        baseViewHolder.getView(R.id.cv_theme_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 opens the video screen with the id and thumbnail; every other type, link
                // banners included, opens the article screen by id.
                if (item.getType() == 2) {
                    CulturalVideoActivity.start(mContext, item.getId(),item.getThumbnail());
                } else {
                    CulturalContextActivity.start(mContext, item.getId());
                }
            }
        });


        // A null or empty goods list hides the grid.
        RecyclerView goodsRv = (RecyclerView) baseViewHolder.getView(R.id.rv_goods_list);
        if (item.getGoodsList() == null || item.getGoodsList().size() == 0) {
            goodsRv.setVisibility(View.GONE);
        } else {
            goodsRv.setVisibility(View.VISIBLE);
            //三列，最多显示三个商品
            GridLayoutManager gridLayoutManager = new GridLayoutManager(QdzApplication.mContext, 3);

            // A new layout manager and goods adapter are built on every bind, so nothing is shared
            // between recycled rows.
            goodsRv.setLayoutManager(gridLayoutManager);
            CulturalThemeGoodsAdapter goodsAdapter = new CulturalThemeGoodsAdapter();
            goodsRv.setAdapter(goodsAdapter);
            // subList(0, 3) is a view of the item's list rather than a copy and keeps only the
            // first three goods; shorter lists are passed whole.
            if (item.getGoodsList().size() >= 3) {
                goodsAdapter.replaceData(item.getGoodsList().subList(0, 3));
            } else {
                goodsAdapter.replaceData(item.getGoodsList());
            }

            goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The position comes from the goods adapter, so it indexes the trimmed list shown
                // in the grid.
                String goodsId = String.valueOf(goodsAdapter.getData().get(position).getId());
                String ownShop = String.valueOf(goodsAdapter.getData().get(position).getOwnSale());
                String shopId = String.valueOf(goodsAdapter.getData().get(position).getStoreId());

                CommodityDetailActivity.start(mContext, goodsId, ownShop, shopId);
            });
        }


    }
}
