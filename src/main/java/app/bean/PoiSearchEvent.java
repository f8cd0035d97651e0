/*
 * Plain data holder: a success flag and the server's response wrapping the list of found places.
 */
package app.bean;

import com.zalnolin.yd.model.PoiModel;
import com.zalnolin.yd.net.ApiResponse;

import java.util.List;

/** A place search's answer (HttpReqManager.searchBaiduWorldApi). */
public class PoiSearchEvent {
    public boolean success;
    public ApiResponse<List<PoiModel>> result;
}
