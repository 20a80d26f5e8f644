/*
 * One page of search results. Each row has the same ten string fields as
 * SupplyCommoditySupplyAndDemandBean.ListBean but is a separate type, so an adapter typed for one
 * cannot take the other without converting.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

import java.util.List;

/**
 * One page of keyword search results; a row has the same fields as a supply/demand list row.
 */
public class SearchResultBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every field is a string, price included, so each value goes into a text view as it is, with
     * no formatting.
     */
    public static class ListBean {
        private String id;
        private String imgs;
        private String title;
        private String address;
        private String linkname;
        private String cate_name;
        private String price;
        private String unit_name;
        private String time;
        private String newoldtype;

        public String getId() {
            return id;
        }

        public String getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getLinkname() {
            return linkname;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getTime() {
            return time;
        }

        public String getNewoldtype() {
            return newoldtype;
        }
    }
}
