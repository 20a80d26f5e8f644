package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * One page of the member's system messages, newest first.
 */
public class SysMagBean {

    /**
     * Rows arrive newest first. That order holds across pages only if each later page is appended
     * after the earlier ones.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String content;
        /**
         * Sending time, already formatted for display.
         */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
