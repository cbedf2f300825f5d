/*
 * Type 3 attachment carrying two strings, a catalog and a chartlet, stored under the keys
 * "catalog" and "chartlet" in the data object.
 */
package com.dravator.ydrm.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.file.FileUtil;

public class CatalogAttachment extends BaseAttachment {

    private final String catalogLabel = "catalog";
    private final String chartletLabel = "chartlet";
    private String catalog;
    private String chartlet;

    public CatalogAttachment() {
        super(3);
    }

    @Override
    protected JSONObject toDataObject() {
        JSONObject data = new JSONObject();
        data.put(catalogLabel, catalog);
        data.put(chartletLabel, chartlet);

        return data;
    }

    @Override
    protected void fillFromData(JSONObject data) {
        // fastjson's getString gives null for an absent key, so a partial data object leaves the
        // matching field null instead of failing.
        catalog = data.getString(catalogLabel);
        chartlet = data.getString(chartletLabel);
    }

    public String getChartlet() {
        return chartlet;
    }

    public String getCatalog() {
        return catalog;
    }

    public CatalogAttachment(String catalog, String chartlet) {
        // this() sets the type code to 3 before the two fields are assigned.
        this();
        this.catalog = catalog;
        // The chartlet is stored as the result of FileUtil.getFileNameNoEx, not as the raw
        // argument, so getChartlet returns that processed name.
        this.chartlet = FileUtil.getFileNameNoEx(chartlet);
    }
}
