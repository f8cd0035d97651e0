// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves. Written from the
// app's callers; not the vendor's code.
package com.baidu.mapapi.map;

/** A point of interest printed on the map. The stand-in map prints none, so none is ever tapped. */
public class MapPoi {
}
