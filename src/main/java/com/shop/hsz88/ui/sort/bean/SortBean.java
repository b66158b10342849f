/*
 * Holds a three-level category tree as public fields: top-level entries hold ChildrenBeanX
 * children, which hold ChildrenBean leaves. Every level carries name, id, parentId, sort, logo and
 * inspectReportFlag, and the leaf level has no children list.
 */
package com.shop.hsz88.ui.sort.bean;

import java.util.List;

public class SortBean {

    public String categoryName;
    public String id;
    public String inspectReportFlag;
    public List<ChildrenBeanX> children;
    public String logo;
    public String sort;
    public boolean isNewRecord;
    public String parentId;


    public static class ChildrenBeanX {

        public String categoryName;
        public String parentId;
        public String id;
        public String sort;
        public String inspectReportFlag;
        public String logo;
        public List<ChildrenBean> children;

        public static class ChildrenBean {

            public String categoryName;
            public String parentId;
            public String id;
            public String sort;
            public String inspectReportFlag;
            public String logo;

        }
    }
}
