package com.zalnolin.yd.model;

import com.zalnolin.yd.net.common.vo.CountryVO;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;

import java.util.List;

/** Answers of the spot and country requests, on the main thread; a null list means the request failed. */
public interface DaCallBack {
    void callBackData(List<ScenicSpotVO> list);

    void callBackCountryData(List<CountryVO> list);
}
