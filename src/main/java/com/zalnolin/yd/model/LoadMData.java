package com.zalnolin.yd.model;

import java.util.ArrayList;
import java.util.List;

/** Root of the map catalogue in assets/chinaMap.txt. */
public class LoadMData {
    private List<MapGroup> groupList = new ArrayList<>();

    public List<MapGroup> getGroupList() {
        return groupList;
    }
}
