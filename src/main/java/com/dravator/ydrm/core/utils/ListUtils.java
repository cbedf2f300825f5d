/*
 * Small helpers for the person pickers: a null-safe list copy, a filter for checked reporters, and
 * the joining of contact ids or usernames with commas.
 */
package com.dravator.ydrm.core.utils;

import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the person pickers: picked rows and their ids/names joined with ",".
 */
public class ListUtils {

    /**
     * Always returns a new mutable list, empty for null, so callers can change it without touching
     * the source.
     */
    public static <T> ArrayList<T> toArrayList(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    /**
     * Keeps the list order; a null list gives an empty result.
     */
    public static ArrayList<ReporterBean> getSelectedList(List<ReporterBean> list) {
        ArrayList<ReporterBean> selected = new ArrayList<>();
        if (list != null) {
            for (ReporterBean bean : list) {
                if (bean.isChecked()) {
                    selected.add(bean);
                }
            }
        }
        return selected;
    }

    /**
     * contacts must not be null. An empty list gives "", and ids 3 and 7 give "3,7", because a
     * comma is added only once the builder holds something.
     */
    public static String joinIds(List<OrgContactBean> contacts) {
        StringBuilder sb = new StringBuilder();
        for (OrgContactBean c : contacts) {
            sb.append(sb.length() == 0 ? "" : ",").append(c.getId());
        }
        return sb.toString();
    }

    /**
     * Gives the same output as joinIds.
     */
    public static String joinContacts(List<OrgContactBean> contacts) {
        return joinIds(contacts);
    }

    public static String joinNames(List<OrgContactBean> contacts) {
        StringBuilder sb = new StringBuilder();
        for (OrgContactBean c : contacts) {
            sb.append(sb.length() == 0 ? "" : ",").append(c.getUsername());
        }
        return sb.toString();
    }
}
