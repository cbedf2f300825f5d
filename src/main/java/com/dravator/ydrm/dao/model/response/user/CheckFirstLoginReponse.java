/*
 * Holds the answer to a first-login check and carries it between Android components as a
 * Parcelable. The data is a phone number, a state code, two reporter flags, an avatar value, and
 * nested department, site and operation objects. writeToParcel and the Parcel constructor work as
 * a pair: the base class writes and reads its own part first, then this class handles its eight
 * fields in one fixed sequence. Setters and the empty constructor let code fill the object field
 * by field, and CREATOR rebuilds it from a Parcel.
 */
package com.dravator.ydrm.dao.model.response.user;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.model.response.work.OperationInfo;
import com.dravator.ydrm.dao.model.response.work.SiteInfoResponse;

public class CheckFirstLoginReponse extends BaseResponse {

    private String telephone;
    private int state;
    /**
     * The reporter flags are ints rather than booleans, so any value the sender stores in them
     * passes through parcelling unchanged.
     */
    private int isReporter;
    private int isReporterAdmin;
    private String headimg;
    private DeptBean dept;
    private SiteInfoResponse siteInfo;
    private OperationInfo operation;

    public CheckFirstLoginReponse() {
    }

    public DeptBean getDept() {
        return dept;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getIsReporter() {
        return isReporter;
    }

    public int getIsReporterAdmin() {
        return isReporterAdmin;
    }

    public OperationInfo getOperation() {
        return operation;
    }

    public SiteInfoResponse getSiteInfo() {
        return siteInfo;
    }

    public int getState() {
        return state;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setDept(DeptBean dept) {
        this.dept = dept;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setIsReporter(int isReporter) {
        this.isReporter = isReporter;
    }

    public void setIsReporterAdmin(int isReporterAdmin) {
        this.isReporterAdmin = isReporterAdmin;
    }

    public void setOperation(OperationInfo operation) {
        this.operation = operation;
    }

    public void setSiteInfo(SiteInfoResponse siteInfo) {
        this.siteInfo = siteInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must come first, because the Parcel constructor calls super(in) before its own
        // reads and expects the base fields at the front of the stream.
        super.writeToParcel(dest, flags);
        dest.writeString(this.telephone);
        dest.writeInt(this.state);
        dest.writeInt(this.isReporter);
        dest.writeInt(this.isReporterAdmin);
        dest.writeString(this.headimg);
        // writeParcelable records the nested object's class name ahead of its data and accepts
        // null, which readParcelable later turns back into null.
        dest.writeParcelable(this.dept, flags);
        dest.writeParcelable(this.siteInfo, flags);
        dest.writeParcelable(this.operation, flags);
    }

    /**
     * Parcel stores no field names, so these reads must follow writeToParcel exactly; swapping two
     * int reads would quietly put state into isReporter.
     */
    protected CheckFirstLoginReponse(Parcel in) {
        super(in);
        this.telephone = in.readString();
        this.state = in.readInt();
        this.isReporter = in.readInt();
        this.isReporterAdmin = in.readInt();
        this.headimg = in.readString();
        // The class loader lets readParcelable resolve the stored class name and find DeptBean's
        // CREATOR.
        this.dept = in.readParcelable(DeptBean.class.getClassLoader());
        this.siteInfo = in.readParcelable(SiteInfoResponse.class.getClassLoader());
        this.operation = in.readParcelable(OperationInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckFirstLoginReponse> CREATOR = new Creator<CheckFirstLoginReponse>() {
        @Override
        public CheckFirstLoginReponse createFromParcel(Parcel source) {
            return new CheckFirstLoginReponse(source);
        }

        @Override
        public CheckFirstLoginReponse[] newArray(int size) {
            return new CheckFirstLoginReponse[size];
        }
    };
}
