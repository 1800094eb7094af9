// Stand-in for the Baidu map SDK (not the real SDK): something to put on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
