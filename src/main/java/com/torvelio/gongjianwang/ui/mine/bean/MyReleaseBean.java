/*
 * Read-only page of the member's own posts. Each ResultBean carries a post's id, image list,
 * descriptive text, price with unit, formatted release time and status code, all as strings.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * One page of the member's own posts of one type that are on sale or dealt.
 */
public class MyReleaseBean {

    /**
     * Stays null unless filled, so callers need a null check before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        /**
         * A list rather than one image, so a screen wanting a cover takes an element itself and
         * must allow for an empty or null list.
         */
        private List<String> imge;
        private String title;
        private String address;
        private String linkname;
        private String cate_name;
        private String price;
        private String unit_name;
        /**
         * Release time, already formatted for display.
         */
        private String create_time;
        /**
         * "1" on sale, "3" deal done.
         */
        private String status;

        public String getId() {
            return id;
        }

        public List<String> getImge() {
            return imge;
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

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            // A String, so compare with equals against "1" or "3"; == would compare references.
            return status;
        }
    }
}
