package app.core.common.event;

import com.zalnolin.yd.net.ApiResponse;
import com.zalnolin.yd.net.PagedList;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;

/**
 * A page of spots from APINetWork.getStreetListNew. Nobody subscribes to this base, so each
 * subclass reaches only its own subscribers.
 */
public abstract class BaseStreetListEvent {
    public ApiResponse<PagedList<ScenicSpotVO>> response;
}
