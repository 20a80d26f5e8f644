package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

import java.util.List;

/**
 * Header data of a home or category page: banner ads, hot categories and the invite image. For a
 * category page (parent_id sent) name is that category's name and hot_cate its children.
 */
public class SupplyCommodityBean {
    private NewsAdBean news_ad;
    private List<HotCateBean> hot_cate;
    private String invites;
    /**
     * This holds the category's name only on a category page; the category activity keeps its
     * default title when it is empty.
     */
    private String name;

    public NewsAdBean getNews_ad() {
        return news_ad;
    }

    public List<HotCateBean> getHot_cate() {
        return hot_cate;
    }

    public String getInvites() {
        return invites;
    }

    public String getName() {
        return name;
    }

    public static class NewsAdBean {
        private List<RsBean> rs;

        public List<RsBean> getRs() {
            return rs;
        }

        /**
         * One ad: img is the picture, jump_url and url the page it opens (the same address).
         */
        public static class RsBean {
            private String img;
            private String url;
            private String jump_url;

            public String getImg() {
                return img;
            }

            /**
             * It carries the same address as jump_url. The category banner opens jump_url only.
             */
            public String getUrl() {
                return url;
            }

            public String getJump_url() {
                return jump_url;
            }
        }
    }

    /**
     * A hot category, or a child category on a category page. default_img is the tile icon URL,
     * and id is what search gets as "cate_id".
     */
    public static class HotCateBean {
        private String id;
        private String name;
        private String default_img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDefault_img() {
            return default_img;
        }
    }
}
