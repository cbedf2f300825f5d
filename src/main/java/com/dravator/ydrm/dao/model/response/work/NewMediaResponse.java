/*
 * Describes one media entry: code, name, real name, logo, description, organization and site ids,
 * a subscription flag, counters for content, praise, shares and visits, two sort keys, and phone,
 * rank, signature, payment and VIP values. It adds no logic beyond getters and setters and moves
 * between Android components as a Parcelable. writeToParcel writes the BaseResponse part and then
 * all 24 fields. The private Parcel constructor reads them in the same order and is reachable only
 * through CREATOR, which NewMediaNumberResponse also uses to rebuild its list.
 */
package com.dravator.ydrm.dao.model.response.work;

import android.os.Parcel;

import com.dravator.ydrm.common.base.BaseResponse;

public class NewMediaResponse extends BaseResponse {

    private String code;
    /**
     * contentCount, praiseCount, shareCount and visitCount are raw ints that default to 0; nothing
     * here increments or bounds them.
     */
    private int contentCount;
    private String createtime;
    private String description;
    private String id;
    private String idNumber;
    /**
     * isSubscribe, isContentPayment and isVipAuthentication are int flags rather than booleans, so
     * any value sent is kept.
     */
    private int isSubscribe;
    private String logo;
    private int mediaType;
    private String name;
    private String orgId;
    private int praiseCount;
    /**
     * rdSort and sort are two separate ints stored as given; this class applies no ordering.
     */
    private int rdSort;
    private String realName;
    private int shareCount;
    private String siteId;
    private int sort;
    private String sourceType;
    private int visitCount;
    /**
     * phone, rank, personnalSign, isContentPayment and isVipAuthentication come last in the
     * declarations and also last in the parcel, after visitCount.
     */
    private String phone;
    private String rank;
    private  String personnalSign;
    private  int isContentPayment;
    private  int isVipAuthentication;

    public String getPhone() {
        return phone;
    }

    public String getRank() {
        return rank;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public int getIsContentPayment() {
        return isContentPayment;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setPersonnalSign(String personnalSign) {
        this.personnalSign = personnalSign;
    }

    public void setIsContentPayment(int isContentPayment) {
        this.isContentPayment = isContentPayment;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public String getCode() {
        return code;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getLogo() {
        return logo;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getRdSort() {
        return rdSort;
    }

    public String getRealName() {
        return realName;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setRdSort(int rdSort) {
        this.rdSort = rdSort;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) can read them before the fields of this class.
        super.writeToParcel(dest, flags);
        // Writes 14 strings and 10 ints; strings may be null because writeString records null and
        // readString returns it.
        dest.writeString(this.code);
        dest.writeInt(this.contentCount);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.idNumber);
        dest.writeInt(this.isSubscribe);
        dest.writeString(this.logo);
        dest.writeInt(this.mediaType);
        dest.writeString(this.name);
        dest.writeString(this.orgId);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.rdSort);
        dest.writeString(this.realName);
        dest.writeInt(this.shareCount);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.sourceType);
        dest.writeInt(this.visitCount);
        // The five later fields are appended after visitCount, which matches their position in the
        // constructor.
        dest.writeString(this.phone);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        dest.writeInt(this.isContentPayment);
        dest.writeInt(this.isVipAuthentication);
    }

    /**
     * Leaves every String null and every int 0 until setters run.
     */
    public NewMediaResponse() {
    }

    /**
     * Private, so only CREATOR here can build an instance from a parcel. Each read must match the
     * write order; reading phone before visitCount, for example, would take an int slot as a
     * string and shift every value after it.
     */
    private NewMediaResponse(Parcel in) {
        super(in);
        this.code = in.readString();
        this.contentCount = in.readInt();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.idNumber = in.readString();
        this.isSubscribe = in.readInt();
        this.logo = in.readString();
        this.mediaType = in.readInt();
        this.name = in.readString();
        this.orgId = in.readString();
        this.praiseCount = in.readInt();
        this.rdSort = in.readInt();
        this.realName = in.readString();
        this.shareCount = in.readInt();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.visitCount = in.readInt();
        this.phone=in.readString();
        this.rank=in.readString();
        this.personnalSign=in.readString();
        this.isContentPayment=in.readInt();
        this.isVipAuthentication=in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild entries; NewMediaNumberResponse passes it to createTypedArrayList.
     */
    public static final Creator<NewMediaResponse> CREATOR = new Creator<NewMediaResponse>() {
        @Override
        public NewMediaResponse createFromParcel(Parcel source) {
            return new NewMediaResponse(source);
        }

        @Override
        public NewMediaResponse[] newArray(int size) {
            return new NewMediaResponse[size];
        }
    };
}
