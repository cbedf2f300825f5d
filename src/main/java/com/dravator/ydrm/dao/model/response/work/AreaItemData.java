/*
 * Holds one area item for display, with ids, URLs, counters and a raw vertex string, and turns
 * that string into a list of coordinate pairs. Unlike the nearby beans, it is not Parcelable and
 * has no BaseResponse parent.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AreaItemData {

    private String id;
    private String title;
    private String detailUrl;
    private String shareUrl;
    private String thumbnail;
    /**
     * Raw text of semicolon-separated points, each a comma-separated pair of percentages, kept as
     * received; getNewsVertex(String) converts it.
     */
    private String newsVertex;
    private String  period;
    private int docType;
    private int canComment;
    private int commentNum;
    private int collected;
    private int voiceBroadcast;

    public int getCanComment() {
        return canComment;
    }

    public int getCollected() {
        return collected;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getDocType() {
        return docType;
    }

    public String getId() {
        return id;
    }

    /**
     * Parses its argument, not the stored field, so callers must pass getNewsVertex() or another
     * string explicitly. Each ";"-separated point must split into exactly two ","-separated
     * values, and each value is parsed as a percentage in the default locale. For example,
     * "10%,20%;50%,75%" yields [0.1, 0.2] and [0.5, 0.75]. Null or empty input gives an empty
     * list, never null.
     */
    public List<float[]> getNewsVertex(String newsVertex) {
        List<float[]> list = new ArrayList<>();
        if (!TextUtils.isEmpty(newsVertex)) {
            final String[] split = newsVertex.split(";");
            for (int i = 0; i < split.length; i++) {
                final String point = split[i];
                final String[] values = point.split(",");
                float[] f = new float[2];
                // A point with one value or three values is skipped without notice. This includes
                // an empty segment from ";;", which splits into a single empty value.
                if (values.length == 2) {
                    try {
                        // A new percent formatter is created for each value. A ParseException on
                        // either value drops the whole point after printing the stack trace, so
                        // the list can be shorter than the number of points.
                        f[0] = NumberFormat.getPercentInstance().parse(values[0]).floatValue();
                        f[1] = NumberFormat.getPercentInstance().parse(values[1]).floatValue();
                        list.add(f);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    public String getPeriod() {
        return period;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getVoiceBroadcast() {
        return voiceBroadcast;
    }

    public void setCanComment(int canComment) {
        this.canComment = canComment;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewsVertex(String newsVertex) {
        this.newsVertex = newsVertex;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceBroadcast(int voiceBroadcast) {
        this.voiceBroadcast = voiceBroadcast;
    }

    public String getNewsVertex() {
        return newsVertex;
    }
}
