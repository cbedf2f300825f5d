/*
 * Holds one person record from a server response (identity, contact, department, messaging token
 * and flags) and lets it move between Android components as a Parcelable. writeToParcel emits the
 * fields in a fixed sequence, and the Parcel constructor reads them back in that same sequence.
 * CREATOR is the entry point the platform uses to rebuild instances from a parcel. The getters and
 * setters only store and return values; nothing is validated or derived. The checked flag is
 * per-instance state kept beside the server data, and it is carried through the parcel too.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.ydrm.common.base.BaseResponse;

public class ReporterBean extends BaseResponse implements Parcelable {

        private String accid;
        private String code;
        private String deptId;
        private String email;
        private String headimg;
        private String id;
        private String imToken;
        /**
         * isAdmin and sex are plain ints with no range check; whatever value is set is stored and
         * parcelled unchanged.
         */
        private int isAdmin;
        private String lesseeId;
        private String mediaAttribute;
        private String pass;
        private int sex;
        private int sort;
        private String telephone;
        private String username;
        /**
         * Has only a getter and a setter; no other field is derived from it or feeds it.
         */
        private boolean checked;

        public String getAccid() {
            return accid;
        }

        public String getAddr() {
            return addr;
        }

        public String getCode() {
            return code;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getEmail() {
            return email;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        public String getImToken() {
            return imToken;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public String getLesseeId() {
            return lesseeId;
        }

        public String getMediaAttribute() {
            return mediaAttribute;
        }

        public String getPass() {
            return pass;
        }

        public String getPosition() {
            return position;
        }

        public int getSex() {
            return sex;
        }

        public int getSort() {
            return sort;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUsername() {
            return username;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setLesseeId(String lesseeId) {
            this.lesseeId = lesseeId;
        }

        public void setMediaAttribute(String mediaAttribute) {
            this.mediaAttribute = mediaAttribute;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * These three fields are declared after the accessors, but they are still part of the
         * parcel, written and read after checked. Moving one of them in writeToParcel requires the
         * same move in the Parcel constructor.
         */
        private String deptName;
        private String addr;
        private String position;

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, which is the only case the
            // returned bit mask is meant to flag.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accid);
            dest.writeString(this.code);
            dest.writeString(this.deptId);
            dest.writeString(this.email);
            dest.writeString(this.headimg);
            dest.writeString(this.id);
            dest.writeString(this.imToken);
            dest.writeInt(this.isAdmin);
            dest.writeString(this.lesseeId);
            dest.writeString(this.mediaAttribute);
            dest.writeString(this.pass);
            dest.writeInt(this.sex);
            dest.writeInt(this.sort);
            dest.writeString(this.telephone);
            dest.writeString(this.username);
            // checked is stored as byte 1 for true and 0 for false; the constructor maps any
            // nonzero byte back to true.
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            dest.writeString(this.deptName);
            dest.writeString(this.addr);
            dest.writeString(this.position);
        }

        /**
         * No-argument constructor for callers that build an instance and fill it through the
         * setters.
         */
        public ReporterBean() {
        }

        /**
         * Reads exactly the sequence writeToParcel produced. A reordered or mistyped read shifts
         * every later one; for example, reading isAdmin one slot early would take its int from the
         * bytes of the imToken string.
         */
        protected ReporterBean(Parcel in) {
            this.accid = in.readString();
            this.code = in.readString();
            this.deptId = in.readString();
            this.email = in.readString();
            this.headimg = in.readString();
            this.id = in.readString();
            this.imToken = in.readString();
            this.isAdmin = in.readInt();
            this.lesseeId = in.readString();
            this.mediaAttribute = in.readString();
            this.pass = in.readString();
            this.sex = in.readInt();
            this.sort = in.readInt();
            this.telephone = in.readString();
            this.username = in.readString();
            // Example: a written byte 1 gives checked = true, and 0 gives false.
            this.checked = in.readByte() != 0;
            this.deptName = in.readString();
            this.addr = in.readString();
            this.position = in.readString();
        }

        /**
         * The platform finds this through reflection when unparcelling, so it must stay public,
         * static, final and named CREATOR. createFromParcel delegates to the protected
         * constructor.
         */
        public static final Parcelable.Creator<ReporterBean> CREATOR = new Parcelable.Creator<ReporterBean>() {
            @Override
            public ReporterBean createFromParcel(Parcel source) {
                return new ReporterBean(source);
            }

            @Override
            public ReporterBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, which Parcel uses when
                // reading typed arrays.
                return new ReporterBean[size];
            }
        };
    }
