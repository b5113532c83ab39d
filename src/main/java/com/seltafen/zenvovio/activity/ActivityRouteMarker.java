/*
 * Declares a memberless abstract class that adds no state or behavior.
 */
package com.seltafen.zenvovio.activity;

public abstract class ActivityRouteMarker {}
