package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * One page of the posts whose publisher contact the member bought.
 */
public class MyPurchaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * select starts false for every row of a newly loaded page; only the screen changes it,
     * through setSelect.
     */
    public static class ResultBean {
        /**
         * The key here is post_id, not id as in the other post lists of this package.
         */
        private String post_id;
        /**
         * A list of images, like imge in LowerShelvesBean but under another name.
         */
        private List<String> images;
        private String title;
        private String address;
        private String linkname;
        private String cate_name;
        private String price;
        private String unit_name;
        /**
         * The post's status: "0" deleted, "1" on sale, "2" taken down, "3" deal done.
         */
        private String status;
        /**
         * Ticked in the edit mode; kept by the screen only.
         */
        private boolean select;

        public String getPost_id() {
            return post_id;
        }

        public List<String> getImages() {
            return images;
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

        public String getStatus() {
            return status;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
