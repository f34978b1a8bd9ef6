package com.dorrivik.lifeinall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of posts (recommend, focus, jl, gr, ys and search lists); last is the page count.
 * A Java bean, so that Java calls getIsLike/setIsLike while Kotlin sees the property isLike.
 */
public class JiLuBean {
    private int last;
    private List<A> list;

    public int getLast() {
        return last;
    }

    public List<A> getList() {
        return list;
    }

    /**
     * One post. type is "0" video, "1" audio or "2" article; pic holds image URLs joined by '|';
     * isLike, isCollect and isFocus are "1" when set; the counts are numeric strings.
     */
    public static class A implements Serializable {
        private String collectCount;
        private String content;
        private String giftCount;
        private String icon;
        private String id;
        private String isCollect;
        private String isFocus;
        private String isLike;
        private String likeCount;
        private String location;
        private String pic;
        private String shareCount;
        private String type;
        private U u;
        private String userIcon;
        private String userName;
        private String video;
        private String viewCount;
        private String voice;

        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public String getContent() {
            return content;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getLocation() {
            return location;
        }

        public String getPic() {
            return pic;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getType() {
            return type;
        }

        public U getU() {
            return u;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getVideo() {
            return video;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getVoice() {
            return voice;
        }

        /** The author. */
        public static class U implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
