/*
 * Nested page of the hometown ranking: paging numbers at the top, then homeChartVo with the
 * remaining votes and the ranked entries. Reaching an entry goes through getHomeChartVo() then
 * getHomeCharInfoVos(), and either is null if absent from the response.
 */
package com.shop.hsz88.ui.contribution.bean;

import java.util.List;

/**
 * 家乡榜,分页。homeChartVo 里是今日剩余投票数和本页的家乡排名。
 */
public class HometownListBean {

    private int pageNo;
    private int totalPage;
    private HometownBean homeChartVo;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public HometownBean getHomeChartVo() {
        return homeChartVo;
    }

    public static class HometownBean {
        private int helpCount;
        private List<homeCharInfoVosBean> homeCharInfoVos;

        public int getHelpCount() {
            return helpCount;
        }

        public List<homeCharInfoVosBean> getHomeCharInfoVos() {
            return homeCharInfoVos;
        }

        public static class homeCharInfoVosBean {
            private int id;
            private String homeName;
            private int rank;
            private int helpValue;

            public int getId() {
                return id;
            }

            public String getHomeName() {
                return homeName;
            }

            public int getRank() {
                return rank;
            }

            public int getHelpValue() {
                return helpValue;
            }
        }
    }
}
