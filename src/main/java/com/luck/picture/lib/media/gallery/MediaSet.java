/*
 * Groups media items under one folder-like set identified by its path, with a name, a stored count
 * and a last-modified time. Items live in one list, and selections live in a second list that
 * holds references to items from the first. Selections are added or removed by position in the
 * item list. Selection counts and lists include only entries whose own selected flag is still set,
 * and trimSelectedItem drops the rest.
 */
package com.luck.picture.lib.media.gallery;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mediaSetName;

    private String mediaSetPath;

    private int num;

    private long lastModify;

    /**
     * Items in display order; the positions passed to the selection methods index into this list.
     */
    private ArrayList<MediaItem> mMediaItemList;

    private boolean isSelect;
    /**
     * Can hold the same item more than once, since adding does not check for an existing entry.
     */
    private ArrayList<MediaItem> mSelectedMediaItems;

    public MediaSet() {
        mMediaItemList = new ArrayList<>();
        mSelectedMediaItems = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show through this
     * set.
     */
    public MediaSet(ArrayList<MediaItem> mediaItemList) {
        mMediaItemList = mediaItemList;
        mSelectedMediaItems = new ArrayList<>();
    }

    public void addMediaItem(MediaItem mediaItem) {
        mMediaItemList.add(mediaItem);
    }

    public void addSelectedMediaItem(int position) {
        // Out-of-range positions are ignored silently instead of throwing.
        if (position < 0 || position >= mMediaItemList.size()) return;
        MediaItem mediaItem = mMediaItemList.get(position);
        mSelectedMediaItems.add(mediaItem);
    }

    /**
     * 是否是相同的目录
     */
    @Override
    public boolean equals(Object o) {
        MediaSet vs = (MediaSet) o;
        return mediaSetPath.equals(vs.mediaSetPath);
    }

    /**
     * 目录相册内容数量
     **/
    public int getCount() {
        return mMediaItemList.size();
    }

    /**
     * 获取前 arraySize 个条目
     */
    public MediaItem[] getFirstNPath(int arraySize) {
        // Length is capped by the list size, so arraySize 4 with 2 items gives a 2-element array;
        // arraySize must not be negative.
        MediaItem[] firstItem = new MediaItem[Math.min(arraySize, mMediaItemList.size())];
        for (int i = 0; i < firstItem.length; i++)
            firstItem[i] = mMediaItemList.get(i);
        return firstItem;
    }

    /**
     * @return the lastModify
     */
    public long getLastModify() {
        return lastModify;
    }

    public int getMediaItemCounts() {
        return mMediaItemList.size();
    }

    public ArrayList<MediaItem> getMediaList() {
        return mMediaItemList;
    }

    /**
     * @return the mediaSetName
     */
    public String getMediaSetName() {
        return mediaSetName;
    }

    /**
     * @return the mediaSetPath
     */
    public String getMediaSetPath() {
        return mediaSetPath;
    }

    /**
     * @return the num
     */
    public int getNum() {
        return num;
    }

    /**
     * 获取已选的数量
     */
    public int getSelectCount() {
        // Counts entries in the selection list, not the whole item list, and skips those whose own
        // flag has been cleared.
        int selectNum = 0;
        for (MediaItem item : mSelectedMediaItems) {
            if (item.isSelected()) {
                selectNum++;
            }
        }
        return selectNum;
    }

    public ArrayList<MediaItem> getSelectList() {
        ArrayList<MediaItem> selectedMediaItems = new ArrayList<>();
        for (MediaItem item : mSelectedMediaItems) {
            if (item.isSelected()) {
                selectedMediaItems.add(item);
            }
        }
        return selectedMediaItems;
    }

    public ArrayList<MediaItem> getSelectedMediaItems() {
        return mSelectedMediaItems;
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, and sets with equal paths get equal hashes, matching equals.
        return mediaSetPath == null ? 0 : mediaSetPath.hashCode();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void removeAllMediaItems() {
        // Removes this set's items from the selection list only, dropping the first matching entry
        // for each item; the item list itself is left unchanged.
        for (MediaItem item : mMediaItemList) {
            mSelectedMediaItems.remove(item);
        }
    }

    public void removeSelectMediaItems(int position) {
        // The position refers to the item list, so the item at that index is looked up and its
        // first matching entry in the selection list is removed.
        if (position < 0 || position >= mMediaItemList.size()) return;
        MediaItem mediaItem = mMediaItemList.get(position);
        mSelectedMediaItems.remove(mediaItem);
    }

    /**
     * @param lastModify the lastModify to set
     */
    public void setLastModify(long lastModify) {
        this.lastModify = lastModify;
    }

    public void setMediaItemList(ArrayList<MediaItem> mediaItemList) {
        // Replaces the item list without touching the selection list, which may still hold items
        // from the old list.
        mMediaItemList = mediaItemList;
    }

    /**
     * @param mediaSetName the mediaSetName to set
     */
    public void setMediaSetName(String mediaSetName) {
        this.mediaSetName = mediaSetName;
    }

    /**
     * @param mediaSetPath the mediaSetPath to set
     */
    public void setMediaSetPath(String mediaSetPath) {
        this.mediaSetPath = mediaSetPath;
    }

    /**
     * @param num the num to set
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 清空 MediaItem 未选中的数据
     */
    public void trimSelectedItem() {
        // Walks backwards so that removing index i does not shift entries not yet visited.
        for (int i = mSelectedMediaItems.size() - 1; i >= 0; i--) {
            MediaItem item = mSelectedMediaItems.get(i);
            if (!item.isSelected()) {
                mSelectedMediaItems.remove(i);
            }
        }
    }

}
