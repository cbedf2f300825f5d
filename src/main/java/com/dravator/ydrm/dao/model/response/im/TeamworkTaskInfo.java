/*
 * Plain holder for a team's extension data, nested as content.data.taskId plus hiddenIds. It has
 * no parsing or Parcel code of its own, only no-argument constructors and accessors.
 */
package com.dravator.ydrm.dao.model.response.im;

/**
 * Server extension of a task team (JSON): the task and the member ids hidden from the member list.
 */
public class TeamworkTaskInfo {
    private Content content;
    /**
     * Stored as one unsplit string; this class does not break it into separate ids.
     */
    private String hiddenIds;

    public TeamworkTaskInfo() {
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getHiddenIds() {
        return hiddenIds;
    }

    public void setHiddenIds(String hiddenIds) {
        this.hiddenIds = hiddenIds;
    }

    public static class Content {
        private Data data;

        public Content() {
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }
    /**
     * Reaching taskId takes getContent().getData().getTaskId(), and either of the first two levels
     * is null when it was never set.
     */
    public static class Data {
        private String taskId;

        public Data() {
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
