/*
 * Holds an immutable snapshot of one satellite: its id, constellation, elevation and azimuth in
 * degrees, signal strength in dB-Hz, almanac and ephemeris flags, and whether it was used in the
 * fix. Getters expose the constellation, the two angles and fix use.
 */
package com.zalnolin.yd.model;

/**
 * One satellite of a GNSS status report, as LeDaActivity copies it from GnssStatus for the radar.
 */
public class SatelliteInfo {
    private final int svid;
    private final int constellationType;
    private final float elevationDegrees;
    private final float azimuthDegrees;
    private final float cn0DbHz;
    private final boolean hasAlmanacData;
    private final boolean hasEphemerisData;
    private final boolean usedInFix;

    /**
     * The arguments follow GnssStatus's per-satellite values, where elevation spans 0 to 90
     * degrees and azimuth 0 to 360 degrees.
     */
    public SatelliteInfo(int svid, int constellationType, float elevationDegrees, float azimuthDegrees,
                         float cn0DbHz, boolean hasAlmanacData, boolean hasEphemerisData, boolean usedInFix) {
        this.svid = svid;
        this.constellationType = constellationType;
        this.elevationDegrees = elevationDegrees;
        this.azimuthDegrees = azimuthDegrees;
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanacData = hasAlmanacData;
        this.hasEphemerisData = hasEphemerisData;
        this.usedInFix = usedInFix;
    }

    /**
     * GnssStatus constellation: 1 GPS, 3 GLONASS, 5 BeiDou.
     */
    public int getConstellationType() {
        return constellationType;
    }

    public float getElevationDegrees() {
        return elevationDegrees;
    }

    public float getAzimuthDegrees() {
        return azimuthDegrees;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }
}
