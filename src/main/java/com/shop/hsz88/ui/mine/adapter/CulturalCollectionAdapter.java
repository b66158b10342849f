/*
 * Binds each favorited theme into a swipeable row with a custom-font title, brief, follower count,
 * a background drawable cycled by position, and up to four follower avatars. convert first hides
 * all four avatar views, works out how many placeholder avatars to add, then shows real logos
 * followed by placeholders. Taps on the main card go through the base adapter's child-click
 * listener. The delete button calls the OnDeleteClickLister set through setOnDeleteClickListener,
 * passing the theme id.
 */
package com.shop.hsz88.ui.mine.adapter;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.mine.bean.CulturalFavoriteBean;
import com.shop.hsz88.utils.GlideUtils;
import com.shop.hsz88.widgets.SwipeMenuLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CulturalCollectionAdapter extends BaseQuickAdapter<CulturalFavoriteBean.ThemeBean, BaseViewHolder> {

    /**
     * Stays null until setOnDeleteClickListener is called; delete taps are ignored until then.
     */
    private OnDeleteClickLister mDeleteClickListener;
    /**
     * Exactly four backgrounds; convert indexes into this array with position modulo 4, so growing
     * or shrinking it means changing that modulus too.
     */
    private int[] colorsList = new int[]{
            R.drawable.cultural_collection_color_1,
            R.drawable.cultural_collection_color_2,
            R.drawable.cultural_collection_color_3,
            R.drawable.cultural_collection_color_4
    };


    public CulturalCollectionAdapter() {
        super(R.layout.item_cultural_theme_collection_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, CulturalFavoriteBean.ThemeBean item) {
        TextView title = helper.getView(R.id.tv_theme_name);
        // The typeface is created from the asset file on every bind; createFromAsset throws if the
        // file is absent.
        title.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf"));
        title.setText(item.getName());
        // userTotal is a number, so it is concatenated with an empty string to get text.
        helper.setText(R.id.tv_theme_brief, item.getBrief())
                .setText(R.id.tv_followed_nub, item.getUserTotal() + "");
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        // Rows cycle through the four colors: position 0 gets color_1, position 5 gets 5 % 4 = 1,
        // which is color_2.
        swipeMenuLayout.setBackgroundResource(colorsList[helper.getAdapterPosition() % 4]);
        CircleImageView civ_followed_user_1 = helper.getView(R.id.civ_followed_user_1);
        CircleImageView civ_followed_user_2 = helper.getView(R.id.civ_followed_user_2);
        CircleImageView civ_followed_user_3 = helper.getView(R.id.civ_followed_user_3);
        CircleImageView civ_followed_user_4 = helper.getView(R.id.civ_followed_user_4);
        // All avatars are hidden first because row views are recycled; without this, a row that
        // once showed four avatars would keep stale ones.
        civ_followed_user_1.setVisibility(View.GONE);
        civ_followed_user_2.setVisibility(View.GONE);
        civ_followed_user_3.setVisibility(View.GONE);
        civ_followed_user_4.setVisibility(View.GONE);
        // length is how many placeholder avatars follow the real ones: with userTotal 10 and two
        // listed users it is 4 - 2 = 2, with no list it is 4, and when userTotal is below 4 or the
        // list has four or more entries it is 0.
        int length = 0;
        if (item.getUserTotal() >= 4) {
            if (item.getUserList() != null) {
                if (item.getUserList().size() < 4) {
                    length = 4 - item.getUserList().size();
                } else {
                    length = 0;
                }
            } else {
                length = 4;
            }
        } else {
            length = 0;
        }
        if (item.getUserList() != null) {
            // The loop covers listed users plus placeholders, but only indices 0 to 3 have a case,
            // so at most four avatars ever show; six listed users, for example, still show four.
            for (int i = 0; i < item.getUserList().size() + length; i++) {
                switch (i) {
                    case 0:
                        Log.d("文化馆收藏", "civ_followed_user_1: ");
                        civ_followed_user_1.setVisibility(View.VISIBLE);
                        // An index past the end of the list is a placeholder slot and gets the
                        // qdz_logo drawable.
                        if (i > item.getUserList().size() - 1) {
                            GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_1);
                        } else {
                            if (item.getUserList().get(i).getLogo() != null) {
                                // Logos containing "http" are loaded as given; others are treated
                                // as relative paths and prefixed with the static-resource base
                                // URL, and qdz_logo is passed along to loadIsError.
                                if (item.getUserList().get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(mContext, item.getUserList().get(i).getLogo(), civ_followed_user_1, R.mipmap.qdz_logo);
                                } else {
                                    GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getUserList().get(i).getLogo(), civ_followed_user_1, R.mipmap.qdz_logo);
                                }
                            } else {
                                // A listed user with a null logo also gets the placeholder
                                // drawable.
                                GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_1);
                            }
                        }
                        break;
                    // Cases 1 to 3 repeat the case 0 logic for the second to fourth avatar views.
                    case 1:
                        Log.d("文化馆收藏", "civ_followed_user_2: ");
                        civ_followed_user_2.setVisibility(View.VISIBLE);
                        if (i > item.getUserList().size() - 1) {
                            GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_2);
                        } else {
                            if (item.getUserList().get(i).getLogo() != null) {
                                if (item.getUserList().get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(mContext, item.getUserList().get(i).getLogo(), civ_followed_user_2, R.mipmap.qdz_logo);
                                } else {
                                    GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getUserList().get(i).getLogo(), civ_followed_user_2, R.mipmap.qdz_logo);
                                }
                            } else {
                                GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_2);
                            }
                        }
                        break;
                    case 2:
                        Log.d("文化馆收藏", "civ_followed_user_3: ");
                        civ_followed_user_3.setVisibility(View.VISIBLE);
                        if (i > item.getUserList().size() - 1) {
                            GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_3);
                        } else {
                            if (item.getUserList().get(i).getLogo() != null) {
                                if (item.getUserList().get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(mContext, item.getUserList().get(i).getLogo(), civ_followed_user_3, R.mipmap.qdz_logo);
                                } else {
                                    GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getUserList().get(i).getLogo(), civ_followed_user_3, R.mipmap.qdz_logo);
                                }
                            } else {
                                GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_3);
                            }
                        }

                        break;
                    case 3:
                        Log.d("文化馆收藏", "civ_followed_user_4: ");
                        civ_followed_user_4.setVisibility(View.VISIBLE);
                        if (i > item.getUserList().size() - 1) {
                            GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_4);
                        } else {
                            if (item.getUserList().get(i).getLogo() != null) {
                                if (item.getUserList().get(i).getLogo().contains("http")) {
                                    GlideUtils.loadIsError(mContext, item.getUserList().get(i).getLogo(), civ_followed_user_4, R.mipmap.qdz_logo);
                                } else {
                                    GlideUtils.loadIsError(mContext, "https://static.shop.example/" + item.getUserList().get(i).getLogo(), civ_followed_user_4, R.mipmap.qdz_logo);
                                }
                            } else {
                                GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_4);
                            }
                        }

                        break;
                }
            }
        } else {
            // With no user list, length is either 4 (userTotal at least 4) or 0, so this shows
            // four placeholders or nothing.
            for (int i = 0; i < length; i++) {
                switch (i) {
                    case 0:
                        civ_followed_user_1.setVisibility(View.VISIBLE);
                        GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_1);
                        break;
                    case 1:
                        civ_followed_user_2.setVisibility(View.VISIBLE);
                        GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_2);
                        break;
                    case 2:
                        civ_followed_user_3.setVisibility(View.VISIBLE);
                        GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_3);
                        break;
                    case 3:
                        civ_followed_user_4.setVisibility(View.VISIBLE);
                        GlideUtils.load(mContext, R.mipmap.qdz_logo, civ_followed_user_4);
                        break;
                }
            }
        }
        // Taps on cv_main reach whatever item-child-click listener the owner registered on this
        // adapter.
        helper.addOnClickListener(R.id.cv_main);
        // The delete listener is set anew on every bind, replacing the one from the row's previous
        // item, so the lambda reports the id of the item currently shown.
        helper.getView(R.id.btnDelete).setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(item.getId());
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    /**
     * Receives the theme id of the row whose delete button was tapped.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(String id);
    }

}
