/*
 * Groups the work tab's entries under a title. Each WorkChild names a WorkType, a label and an
 * icon resource id, and a Work holds a list of them.
 */
package com.dravator.ydrm.dao.model.work;

import java.util.List;

/**
 * A group of the work tab (title) with its entries.
 */
public class Work {
    private String title;
    /**
     * Stays null until setWorkChildren is called, because the constructor only sets the title.
     */
    private List<WorkChild> workChildren;

    public Work(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<WorkChild> getWorkChildren() {
        return workChildren;
    }

    public void setWorkChildren(List<WorkChild> workChildren) {
        this.workChildren = workChildren;
    }

    /**
     * One entry: what it opens, its label and its icon (a drawable id).
     */
    public static class WorkChild {
        /**
         * Chooses which screen the entry opens. The label and icon are only what the row shows.
         */
        private WorkType type;
        private String title;
        private int icon;

        public WorkChild(WorkType type, String title, int icon) {
            this.type = type;
            this.title = title;
            this.icon = icon;
        }

        public WorkType getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return icon;
        }
    }
}
