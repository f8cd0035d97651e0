package com.zalnolin.yd.net;

import com.zalnolin.yd.model.DaCallBack;
import com.zalnolin.yd.net.common.dto.SearchScenicSpotDto;

public class DataUtils {
    private static final String[] TAGS = {"720yun", "baidu", "google"};

    /**
     * One page of spots of a type: 0 VR (720yun), 1 domestic (baidu), 2 international (google);
     * cityId of 0 or less lists all cities.
     */
    public static void net(int type, int pageIndex, DaCallBack cb, int cityId, int pageSize) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setTag(TAGS[type]);
        dto.setInternational(type == 2);
        dto.setCityId(cityId);
        dto.setPageIndex(pageIndex);
        dto.setPageSize(pageSize);
        HttpReqManager.getStreetListNew(dto, cb);
    }
}
