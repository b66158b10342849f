/*
 * Backs a post's grid of chosen images or videos, where an item with id IMG_ADD is a placeholder
 * acting as the add button that asks the IPictureSelector to open a picker. Other items show their
 * picture, an optional video mark and a clear button. Inserting through the two-argument addData
 * drops the last item once the list passes maxCount, and clearing an item appends a new
 * placeholder when none is left. getDataSize and getAllImageUrl read the chosen items back.
 */
package com.shop.hsz88.ui.cultural.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.hsz88.R;
import com.shop.hsz88.ui.cultural.bean.PublishImageBean;
import com.shop.hsz88.utils.GlideUtils;

import java.util.Iterator;

/**
 * description :添加图片RV适配器
 */
public class CulturalPublishImageAdapter extends BaseQuickAdapter<PublishImageBean, BaseViewHolder> {
    //添加按钮
    private static final String IMG_ADD = "IMG_ADD";
    //最大图片数
    private int maxCount;
    //图片选择器监听
    private IPictureSelector pictureSelector;

    public CulturalPublishImageAdapter(IPictureSelector pictureSelector, int maxCount) {
        super(R.layout.item_cultural_publish_image);
        this.pictureSelector = pictureSelector;
        this.maxCount = maxCount;
        PublishImageBean publishImageBean = new PublishImageBean();
        publishImageBean.setId(IMG_ADD);
        addData(publishImageBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishImageBean item) {
        if (IMG_ADD.equals(item.getId())) {
            GlideUtils.load(mContext, R.mipmap.ic_cultural_publish_add, (ImageView) helper.getView(R.id.iv_image));
            helper.getView(R.id.iv_clear).setVisibility(View.GONE);
            helper.getView(R.id.iv_video).setVisibility(View.GONE);
            helper.getView(R.id.iv_image).setOnClickListener(view -> {
                if (pictureSelector!=null){
                    pictureSelector.openPictureSelector();
                }
            });
        } else {
            // A non-empty local path wins over the url, and a url lacking "http" gets the fixed
            // URL prefix.
            if (!TextUtils.isEmpty(item.getPath())) {
                GlideUtils.load(mContext, item.getPath(), (ImageView) helper.getView(R.id.iv_image));
            } else {
				if (item.getUrl().contains("http")) {
					GlideUtils.load(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv_image));
				} else {
					GlideUtils.load(mContext, "https://cdn.example/" + item.getUrl(), (ImageView) helper.getView(R.id.iv_image));
				}
            }
            if (item.isVideo()){
                helper.getView(R.id.iv_video).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.iv_video).setVisibility(View.GONE);
            }
            helper.getView(R.id.iv_clear).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_clear).setOnClickListener(view -> {
                // The placeholder scan runs on the already shortened data, so at most one
                // placeholder is appended.
                remove(helper.getAdapterPosition());
                boolean existAdd = false;
                Iterator<PublishImageBean> iterator = getData().iterator();
                while (iterator.hasNext()) {
                    if (IMG_ADD.equals(iterator.next().getId())) {
                        existAdd = true;
                        break;
                    }
                }
                if (!existAdd) {
                    PublishImageBean addBean = new PublishImageBean();
                    addBean.setId(IMG_ADD);
                    addData(addBean);
                }
            });
            // Holders are reused, so one that last showed the placeholder would otherwise still
            // open the picker.
            helper.getView(R.id.iv_image).setOnClickListener(null);
        }
    }

    @Override
    public void addData(int position, PublishImageBean data) {
        super.addData(position, data);
        // With maxCount 9, eight images and the placeholder make nine items; inserting a ninth
        // image before the placeholder gives ten, and the last item, the placeholder, is removed.
        if (getData().size() > maxCount) {
            remove(getData().size() - 1);
        }
    }

    public int getDataSize() {
        // At maxCount the placeholder may be gone, so it is looked for: nine items with it give 8,
        // and nine images give 9. Below maxCount it is taken as present, so four items give 3.
        if (getData().size() == maxCount) {
            for (int i = 0; i < getData().size(); i++) {
                if (IMG_ADD.equals(getData().get(i).getId())) {
                    return getData().size() - 1;
                }
            }
            return getData().size();
        } else {
            return getData().size() - 1;
        }
    }

    public String getAllImageUrl() {
        // Items whose url is null are skipped; urls "a" and "b" give "a,b" once the trailing comma
        // is deleted, and no urls give an empty string.
        StringBuilder sb = new StringBuilder();
        for (PublishImageBean item : getData()) {
            if (item.getUrl() != null) {
                sb.append(item.getUrl());
                sb.append(",");
            }
        }
        if (sb.length() == 0) {
            return "";
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public interface IPictureSelector {
        //打开图片选择器
        void openPictureSelector();
    }

}
