/*
 * A page of barrage messages plus the item type reused for a single sent message; the item has
 * setters for content, photo and type, so one can also be built in code.
 */
package com.shop.hsz88.ui.contribution.bean;

import java.util.List;

/**
 * 家乡榜的弹幕,分页。发送弹幕时服务器回一条 BarrageInfo(带今日剩余投票数 helpCount)。
 */
public class BarrageInfoBean {

    private int totalPage;
    private List<BarrageInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<BarrageInfo> getList() {
        return list;
    }

    public static class BarrageInfo {
        private String barrageContent;
        private String photoUrl;
        /** 1 为自己发的(高亮显示) */
        private int type;
        /**
         * Has no setter, so only parsing fills it; an item built in code keeps 0.
         */
        private int helpCount;

        public String getBarrageContent() {
            return barrageContent;
        }

        public void setBarrageContent(String barrageContent) {
            this.barrageContent = barrageContent;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getHelpCount() {
            return helpCount;
        }
    }
}
