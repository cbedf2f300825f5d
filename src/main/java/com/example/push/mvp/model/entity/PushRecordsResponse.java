/*
 * Adds only the record list to the base status and message; getList returns the field as stored,
 * which may be null.
 */
package com.example.push.mvp.model.entity;

import java.util.List;

/**
 * One page of push records (getLiveFlowList).
 */
public class PushRecordsResponse extends BaseResponse {

    private List<PushRecordListData> list;

    public List<PushRecordListData> getList() {
        return list;
    }
}
