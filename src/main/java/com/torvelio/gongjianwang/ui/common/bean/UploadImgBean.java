package com.torvelio.gongjianwang.ui.common.bean;

import java.util.List;

/**
 * One result per uploaded image, in the order the parts were sent; save_path + save_name is the
 * image's URL.
 */
public class UploadImgBean {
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
