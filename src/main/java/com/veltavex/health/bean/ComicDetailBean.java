/*
 * Mirrors the JSON of a comic detail response for Gson: dataAll holds the comic's header fields,
 * its chapter list and its comments. Only the chapter ListBean is Serializable, because a whole
 * chapter list is put into an Intent for the reader screen.
 */
package com.veltavex.health.bean;

import java.io.Serializable;
import java.util.List;

public class ComicDetailBean {
    public DataAllBean dataAll;

    public DataAllBean getDataAll() { return dataAll; }

    public static class DataAllBean {
        public ComicBean comic;
        public DataBean data;
        public List<CommentBean> comment;

        public ComicBean getComic() { return comic; }

        public DataBean getData() { return data; }

        public List<CommentBean> getComment() { return comment; }

        public static class ComicBean {
            public String title, cover, coverl, intro;

            public String getTitle() { return title; }

            public String getCover() { return cover; }

            public String getCoverl() { return coverl; }

            public String getIntro() { return intro; }
        }

        public static class DataBean {
            public List<ListBean> list;

            public List<ListBean> getList() { return list; }

            /**
             * Must stay Serializable, along with its fields, because ComicPreviewShowActivity
             * reads a List of these back from an Intent extra.
             */
            public static class ListBean implements Serializable {
                public String title;
                public int isvip;
                /**
                 * Page image URLs in reading order; the reader creates one ImageView per entry.
                 */
                public List<String> images;

                public String getTitle() { return title; }

                public int getIsvip() { return isvip; }

                public List<String> getImages() { return images; }
            }
        }

        public static class CommentBean {
            public String nickname, content;

            public String getNickname() { return nickname; }

            public String getContent() { return content; }
        }
    }
}
