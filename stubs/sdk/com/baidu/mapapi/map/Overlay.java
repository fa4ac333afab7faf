/*
 * Stand-in for the Baidu map SDK's Overlay: something drawn over a MapView (see getOverlays()).
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
