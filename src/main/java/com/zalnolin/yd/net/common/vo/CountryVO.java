/*
 * One country of the server's list, filled in by Gson.
 */
package com.zalnolin.yd.net.common.vo;

public class CountryVO {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
