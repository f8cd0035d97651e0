package com.zalnolin.yd.net.constants;

/** Paid features a login can unlock. MAP_VR: VIP spots, deep zoom, street view, saving maps. */
public enum FeatureEnum {
    MAP_VR
}
