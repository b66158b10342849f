/*
 * Backs an image grid for a returns form, which starts with a special add tile (id IMG_ADD) that
 * opens the picker through the IPictureSelector callback. Every other entry shows a thumbnail,
 * taken from the local path if one is set or else from the URL, with a clear button. Clearing a
 * photo removes it and appends a new add tile if none remains, while positional inserts trim the
 * list below four entries. getAllImageUrl joins the entries' URLs into one comma-separated string.
 */
package com.shop.hsz88.ui.returns.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.returns.bean.ImageBean;
import com.shop.hsz88.utils.GlideUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    private static final String IMG_ADD = "IMG_ADD";
    private IPictureSelector pictureSelector;

    public ImageAdapter(IPictureSelector pictureSelector) {
        super(R.layout.item_returns_image);
        this.pictureSelector = pictureSelector;
        ImageBean bean = new ImageBean();
        bean.setId(IMG_ADD);
        addData(bean);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        if (IMG_ADD.equals(item.getId())) {
            GlideUtils.load(mContext, R.mipmap.icon_camera, (ImageView) helper.getView(R.id.iv_image));
            helper.getView(R.id.iv_clear).setVisibility(View.GONE);
            helper.getView(R.id.iv_image).setOnClickListener(view -> {
                if (pictureSelector != null) {
                    pictureSelector.openPictureSelector();
                }
            });
        } else {
            if (!TextUtils.isEmpty(item.getPath())) {
                GlideUtils.load(mContext, item.getPath(), (ImageView) helper.getView(R.id.iv_image));
            } else {
                GlideUtils.load(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv_image));
            }
            helper.getView(R.id.iv_clear).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_clear).setOnClickListener(view -> {
                // Removal uses the holder's current adapter position, not a captured index, so
                // earlier removals do not shift the wrong item out.
                remove(helper.getAdapterPosition());
                boolean contains = false;
                List<ImageBean> data = getData();
                for (ImageBean bean : data) {
                    if (IMG_ADD.equals(bean.getId())) {
                        contains = true;
                        break;
                    }
                }
                // For example, with three photos and no add tile, clearing one leaves two photos,
                // the scan finds no IMG_ADD, and a new add tile is appended at the end.
                if (!contains) {
                    ImageBean bean = new ImageBean();
                    bean.setId(IMG_ADD);
                    addData(bean);
                }

            });
        }

    }

    @Override
    public void addData(int position, ImageBean bean) {
        super.addData(position, bean);
        // Drops the last entry once the list reaches four items
        if (getData().size() >= 4) {
            remove(getData().size() - 1);
        }
    }


    public String getAllImageUrl() {
        StringBuilder builder = new StringBuilder();
        List<ImageBean> dataList = getData();
        for (ImageBean bean : dataList) {
            // Entries with a null URL are skipped; for example, URLs a and b produce "a,b" once
            // the trailing comma is cut.
            if (bean.getUrl() != null) {
                builder.append(bean.getUrl());
                builder.append(",");
            }
        }
        // Returns early because deleteCharAt below would fail on an empty builder.
        if (builder.length() == 0) {
            return "";
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }


    public interface IPictureSelector {
        void openPictureSelector();
    }
}
