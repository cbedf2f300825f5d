/*
 * Pull modes for a list: no end, one end or both ends.
 */
package com.dravator.xinhuasdk.recycler;

/**
 * Which ends of a list can be pulled: TOP refreshes, BOTTOM loads more.
 */
public enum RefreshMode {
    NONE, TOP, BOTTOM, BOTH
}
