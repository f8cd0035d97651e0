/*
 * Delivers a list of spots together with one further spot, passed separately.
 */
package com.zalnolin.yd.model;

import com.zalnolin.yd.net.common.vo.ScenicSpotVO;

import java.util.List;

public interface VoRandomCallBack {
    void callBack(List<ScenicSpotVO> list, ScenicSpotVO freeEntity);
}
