// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi;

/** Coordinate system of the map and location results. */
public enum CoordType {
    BD09LL
}
