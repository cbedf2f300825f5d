/*
 * Carries one manuscript detail plus twelve boolean flags returned with it, and moves them through
 * Android Parcels. Flags are set through setters or read from a parcel, and callers query them
 * through the is-getters; this class attaches no behaviour to them. writeToParcel and the Parcel
 * constructor must visit the base-class data, the twelve flags and the detail in one identical
 * order, because a parcel stores values by position rather than by name.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class ManuscriptResponse extends BaseResponse {

    public ManuscriptResponse() {
    }

    public ManuscriptDetail getManus() {
        return manus;
    }

    public boolean isCancelFinal() {
        return cancelFinal;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isCommit() {
        return commit;
    }

    public boolean isEditor() {
        return editor;
    }

    public boolean isFinals() {
        return finals;
    }

    public boolean isFlow() {
        return flow;
    }

    public boolean isGiveBack() {
        return giveBack;
    }

    public boolean isGoback() {
        return goback;
    }

    public boolean isOnKeyRecall() {
        return onKeyRecall;
    }

    public boolean isRecall() {
        return recall;
    }

    public boolean isShareManus() {
        return shareManus;
    }

    public boolean isTransmit() {
        return transmit;
    }

    public void setCancelFinal(boolean cancelFinal) {
        this.cancelFinal = cancelFinal;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCommit(boolean commit) {
        this.commit = commit;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    public void setFinals(boolean finals) {
        this.finals = finals;
    }

    public void setFlow(boolean flow) {
        this.flow = flow;
    }

    public void setGiveBack(boolean giveBack) {
        this.giveBack = giveBack;
    }

    public void setGoback(boolean goback) {
        this.goback = goback;
    }

    public void setManus(ManuscriptDetail manus) {
        this.manus = manus;
    }

    public void setOnKeyRecall(boolean onKeyRecall) {
        this.onKeyRecall = onKeyRecall;
    }

    public void setRecall(boolean recall) {
        this.recall = recall;
    }

    public void setShareManus(boolean shareManus) {
        this.shareManus = shareManus;
    }

    public void setTransmit(boolean transmit) {
        this.transmit = transmit;
    }

    /**
     * Every flag is false in a fresh instance; this block is declared in the same order as the
     * parcel sequence below, which makes reader and writer easy to compare.
     */
    private boolean shareManus;
    private boolean transmit;
    private boolean editor;
    private boolean commit;
    private boolean finals;
    private boolean check;
    private boolean goback;
    private boolean recall;
    private boolean flow;
    private boolean giveBack;
    private boolean cancelFinal;
    private boolean onKeyRecall;
    /**
     * May be null; writeParcelable records a null marker and readParcelable then returns null.
     */
    private ManuscriptDetail manus;

    /**
     * Each flag was written as one byte, 1 for true and 0 for false, and the != 0 test turns any
     * non-zero byte back into true. The twelve byte reads and the final detail read must stay in
     * the same order as the writes.
     */
    protected ManuscriptResponse(Parcel in) {
        super(in);
        this.shareManus = in.readByte() != 0;
        this.transmit = in.readByte() != 0;
        this.editor = in.readByte() != 0;
        this.commit = in.readByte() != 0;
        this.finals = in.readByte() != 0;
        this.check = in.readByte() != 0;
        this.goback = in.readByte() != 0;
        this.recall = in.readByte() != 0;
        this.flow = in.readByte() != 0;
        this.giveBack = in.readByte() != 0;
        this.cancelFinal = in.readByte() != 0;
        this.onKeyRecall = in.readByte() != 0;
        // ManuscriptDetail's class loader lets the parcel find that class's CREATOR when it
        // rebuilds the detail.
        this.manus = in.readParcelable(ManuscriptDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part is written before any flag byte so that super(in) in the constructor reads
        // it back first.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.shareManus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.transmit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.editor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.commit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finals ? (byte) 1 : (byte) 0);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeByte(this.goback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recall ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.giveBack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelFinal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onKeyRecall ? (byte) 1 : (byte) 0);
        // writeParcelable stores the concrete class name ahead of the detail's own fields so the
        // reader can pick the right CREATOR; it comes last, after all flag bytes.
        dest.writeParcelable(this.manus, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a parcel and to allocate typed arrays; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<ManuscriptResponse> CREATOR = new Creator<ManuscriptResponse>() {
        @Override
        public ManuscriptResponse createFromParcel(Parcel source) {
            return new ManuscriptResponse(source);
        }

        @Override
        public ManuscriptResponse[] newArray(int size) {
            return new ManuscriptResponse[size];
        }
    };
}
