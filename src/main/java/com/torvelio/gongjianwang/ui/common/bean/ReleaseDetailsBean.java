/*
 * Holds the details reply as Gson builds it. The post sits in a nested tree: PostDetailBean
 * carries the post, its category pair in CateUrlBean, and its publisher in MemberInfoBean. The
 * publisher's other posts come as a flat list of OtherPostBean. Every value except is_fav is read
 * as a String, and the getters return what was parsed.
 */
package com.torvelio.gongjianwang.ui.common.bean;

import java.util.List;

/**
 * A post's details: whether the viewer collected it, the post itself with its publisher, and the
 * publisher's other posts.
 */
public class ReleaseDetailsBean {
    /**
     * A JSON boolean, unlike the status codes below, which are strings.
     */
    private boolean is_fav;
    private PostDetailBean post_detail;
    /**
     * Each entry is an OtherPostBean, whose imgs is one string, while this post's imgs below is a
     * list.
     */
    private List<OtherPostBean> other_post;

    public boolean isIs_fav() {
        return is_fav;
    }

    public PostDetailBean getPost_detail() {
        return post_detail;
    }

    public List<OtherPostBean> getOther_post() {
        return other_post;
    }

    public static class PostDetailBean {
        /**
         * "1" supply, "2" demand.
         */
        private String type;
        private String title;
        private String video;
        /**
         * All of the post's image URLs, in the order the server sends them.
         */
        private List<String> imgs;
        private String address;
        private String linkname;
        /**
         * The category comes as nested objects, parent first and then child, not as an id.
         */
        private CateUrlBean cate_url;
        private String price;
        private String unit_name;
        /**
         * "1" fixed price, "2" negotiable.
         */
        private String price_type;
        /**
         * The quantity and the time come as text and are not parsed here.
         */
        private String number;
        private String time;
        /**
         * "1" on sale, "2" taken down, "3" deal done.
         */
        private String status;
        private String explain;
        /**
         * The publisher's profile object, keyed memberInfo in camel case unlike the other keys.
         */
        private MemberInfoBean memberInfo;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getAddress() {
            return address;
        }

        public String getLinkname() {
            return linkname;
        }

        public CateUrlBean getCate_url() {
            return cate_url;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getPrice_type() {
            return price_type;
        }

        public String getNumber() {
            return number;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public String getExplain() {
            return explain;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        /**
         * The post's first-level category with its second-level one as child.
         */
        public static class CateUrlBean {
            private String name;
            /**
             * A single child object, not a list, because a post has one second-level category.
             */
            private ChildBean child;

            public String getName() {
                return name;
            }

            public ChildBean getChild() {
                return child;
            }

            public static class ChildBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * The publisher; is_realname "1" when the real-name check passed.
         */
        public static class MemberInfoBean {
            /**
             * The publisher's id is a string, like the post fields.
             */
            private String id;
            private String img;
            private String nickname;
            private String is_realname;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getIs_realname() {
                return is_realname;
            }
        }
    }
}
