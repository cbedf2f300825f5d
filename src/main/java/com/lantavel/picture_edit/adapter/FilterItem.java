/*
 * Immutable pair of the label FilterAdapter shows and the GPUImage filter it applies on a tap.
 */
package com.lantavel.picture_edit.adapter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A named GPUImage filter of the filter list.
 */
public class FilterItem {
    public final String name;
    /**
     * The same filter object is reused on every tap.
     */
    public final GPUImageFilter filter;

    public FilterItem(String name, GPUImageFilter filter) {
        this.name = name;
        this.filter = filter;
    }
}
