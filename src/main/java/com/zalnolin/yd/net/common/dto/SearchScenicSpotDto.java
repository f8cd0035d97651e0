/*
 * Carries the filters and paging of one spot query; HttpReqManager turns it into the JSON body
 * with Gson, so the field names are the keys the server reads.
 */
package com.zalnolin.yd.net.common.dto;

/** Query of one page of scenic spots; ids of 0 or less and an empty keyword or tag filter nothing. */
public class SearchScenicSpotDto {
    private boolean userUpload;
    private String keyword = "";
    private String tag = "";
    private boolean international;
    /**
     * Both ids start at -1, so a query leaves country and city open until a setter narrows them.
     */
    private long countryId = -1;
    private long cityId = -1;
    private int pageIndex;
    /**
     * A query that never calls setPageSize asks for pages of 20 spots.
     */
    private int pageSize = 20;

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
