/*
 * Describes one reporter together with two lists of InterviewBean entries, a showMore flag and a
 * name, and makes it Parcelable. Its parcel methods first let BaseResponse write and read its own
 * part through super, then handle the local fields in one matching order. The nested lists are
 * written as typed lists and rebuilt through InterviewBean.CREATOR, so InterviewBean must itself
 * be Parcelable with a matching layout.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

import java.util.List;

public class ReporterInterviewBean extends BaseResponse implements Parcelable {

    /**
     * showMore is declared first but written after username; declaration order has no effect on
     * the parcel layout.
     */
    private boolean showMore;
    private String accid;
    private String code;
    private String headimg;
    private String id;
    private String imToken;
    private String telephone;
    private String username;
    /**
     * planList and listPlan are separate fields with separate accessors, and each is written and
     * read on its own, planList first.
     */
    private List<InterviewBean> planList;
    private List<InterviewBean> listPlan;

    private String name;

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }


    public ReporterInterviewBean() {
    }

    protected ReporterInterviewBean(Parcel in) {
        // super(in) must come first because writeToParcel calls super.writeToParcel before any
        // local field. Skipping it would leave the base part unread and shift every field below.
        super(in);
        this.accid = in.readString();
        this.code = in.readString();
        this.headimg = in.readString();
        this.id = in.readString();
        this.imToken = in.readString();
        this.telephone = in.readString();
        this.username = in.readString();
        this.showMore = in.readByte() != 0;
        // createTypedArrayList builds a new ArrayList using InterviewBean.CREATOR, and returns
        // null if a null list was written.
        this.planList = in.createTypedArrayList(InterviewBean.CREATOR);
        this.listPlan = in.createTypedArrayList(InterviewBean.CREATOR);
        this.name = in.readString();
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<InterviewBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<InterviewBean> planList) {
        this.planList = planList;
    }

    public List<InterviewBean> getListPlan() {
        return listPlan;
    }

    public void setListPlan(List<InterviewBean> listPlan) {
        this.listPlan = listPlan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.accid);
        dest.writeString(this.code);
        dest.writeString(this.headimg);
        dest.writeString(this.id);
        dest.writeString(this.imToken);
        dest.writeString(this.telephone);
        dest.writeString(this.username);
        // showMore is stored as a single byte, 1 or 0.
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count and then each element's contents without class
        // names. That is why the reading side needs InterviewBean.CREATOR rather than a class
        // loader.
        dest.writeTypedList(this.planList);
        dest.writeTypedList(this.listPlan);
        dest.writeString(this.name);
    }

    public static final Creator<ReporterInterviewBean> CREATOR = new Creator<ReporterInterviewBean>() {
        @Override
        public ReporterInterviewBean createFromParcel(Parcel source) {
            return new ReporterInterviewBean(source);
        }

        @Override
        public ReporterInterviewBean[] newArray(int size) {
            return new ReporterInterviewBean[size];
        }
    };
}
