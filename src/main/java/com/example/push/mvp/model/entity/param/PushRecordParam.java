/*
 * Paging query for push records: page number and size plus reporter and site ids, set and read
 * through plain accessors.
 */
package com.example.push.mvp.model.entity.param;

public class PushRecordParam {
    /**
     * pageNum and pageSize are unchecked ints, both 0 until set, so zero or negative values pass
     * through as given.
     */
    private int pageNum;
    private int pageSize;
    private String reporterId;
    private String siteId;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
