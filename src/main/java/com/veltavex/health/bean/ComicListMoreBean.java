/*
 * Mirrors the JSON of a category listing for Gson, giving each book's id, title and bookcate, plus
 * a totalCount field.
 */
package com.veltavex.health.bean;

import java.util.List;

public class ComicListMoreBean {
    public DataAllBean dataAll;

    public DataAllBean getDataAll() { return dataAll; }

    public static class DataAllBean {
        public DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            public int totalCount;
            public List<ListBean> list;

            public int getTotalCount() { return totalCount; }

            public List<ListBean> getList() { return list; }

            public static class ListBean {
                /**
                 * bookid is kept as a String; ComicMoreAdapter tags rows with it and passes it
                 * unchanged as the book id extra.
                 */
                public String bookid, title, bookcate;

                public String getBookid() { return bookid; }

                public String getTitle() { return title; }

                public String getBookcate() { return bookcate; }
            }
        }
    }
}
