/*
 * Wraps the spot search request: it builds the request body from the arguments, sends it through
 * HttpReqManager and reports the result by posting an EventBus event rather than returning a
 * value.
 */
package com.zalnolin.yd.net;

import com.zalnolin.yd.net.common.dto.SearchScenicSpotDto;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

import app.core.common.event.BaseStreetListEvent;

public class APINetWork {

    /** Requests one page (20) of spots; fills event.response with the reply and posts the event. */
    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex, BaseStreetListEvent event) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        HttpReqManager.<PagedList<ScenicSpotVO>>request("api/spots", dto, HttpReqManager.spotPageType(), response -> {
            // The caller's event object is filled and posted as it is, so subscribers tell results
            // apart by its type or fields.
            event.response = response;
            EventBus.getDefault().post(event);
        });
    }
}
