/*
 * Plain mutable holder with public fields and no logic, filled by the submit dialog and read by
 * whoever receives the picked options.
 */
package com.dravator.ydrm.core.ui.upload;

import com.dravator.ydrm.dao.model.response.work.UploadResult;

import java.util.List;

/**
 * Submit options picked in MaunsSelectDialog: code = 1 channel / 2 department, count = 1 save /
 * 2 submit, name/path = picked channel or department name and id, total = public scope (0/1),
 * results = the uploaded list images (channel mode).
 */
public class UploadData {
    public int code;
    public int count;
    public int total;
    public String name;
    public String path;
    public List<UploadResult> results;
}
