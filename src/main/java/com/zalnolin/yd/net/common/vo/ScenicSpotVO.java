package com.zalnolin.yd.net.common.vo;

/** One scenic spot (street view or panorama) as the server lists it. */
public class ScenicSpotVO {
    private long id;
    private String title;
    /** Full URL of the spot's page. */
    private String url;
    /** Full URL of the spot's picture. */
    private String imageUrl;
    private boolean vip;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isVip() {
        return vip;
    }
}
