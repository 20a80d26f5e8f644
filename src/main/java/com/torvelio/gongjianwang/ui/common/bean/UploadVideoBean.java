package com.torvelio.gongjianwang.ui.common.bean;

import java.util.List;

/**
 * The uploaded video; save_path + save_name of the first result is its URL.
 */
public class UploadVideoBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String save_path;
        private String save_name;

        public String getSave_path() {
            return save_path;
        }

        public String getSave_name() {
            return save_name;
        }
    }
}
