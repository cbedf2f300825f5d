/*
 * Holds one page of task results plus paging figures and an admin flag, and carries them across
 * Android Parcels. writeToParcel lets the superclass write its part first, then writes the list
 * and the scalar fields in a fixed order. The protected Parcel constructor reads them back in
 * exactly that order, and CREATOR routes Parcel reads to that constructor. Getters and setters
 * read and store fields as given, without checks.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class TaskListReponse extends BaseResponse {

    private boolean isAdmin;
    /**
     * Elements are parceled through TaskBean.CREATOR. A null list is written as a null marker and
     * is read back as null, not as an empty list.
     */
    private List<TaskBean> list;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    /**
     * Leaves list null, every int 0 and isAdmin false until setters fill them.
     */
    public TaskListReponse() {
    }

    public List<TaskBean> getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        // Written after the list, unlike the field order, so the constructor must also read the
        // list first. Booleans travel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Must read values in the same order and types that writeToParcel wrote them. One read out of
     * place shifts every later one; for example, swapping the pageNum and pageSize reads would
     * load a page size of 20 into pageNum.
     */
    protected TaskListReponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(TaskBean.CREATOR);
        this.isAdmin = in.readByte() != 0;
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    /**
     * Android finds this public static field by name when unparcelling. newArray only allocates,
     * so every slot starts as null.
     */
    public static final Parcelable.Creator<TaskListReponse> CREATOR =
            new Parcelable.Creator<TaskListReponse>() {
                @Override public TaskListReponse createFromParcel(Parcel source) {
                    return new TaskListReponse(source);
                }

                @Override public TaskListReponse[] newArray(int size) {
                    return new TaskListReponse[size];
                }
            };
}
