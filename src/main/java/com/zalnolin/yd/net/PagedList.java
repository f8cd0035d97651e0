package com.zalnolin.yd.net;

import java.util.List;

/** The paged body of a server reply. */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
