// Stand-in for the NIM SDK's Team (not served here): a team as the in-process store keeps it.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

/**
 * The SDK's Team is an interface; this stub is a class with public fields and Normal as the
 * default type.
 */
public class Team implements Serializable {
    public String id, name, icon, creator, extension, extServer, announcement, introduce;
    public TeamTypeEnum type = TeamTypeEnum.Normal;
    public int memberCount;
    public boolean myTeam;
    public long createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreator() {
        return creator;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isMyTeam() {
        return myTeam;
    }

    public String getExtension() {
        return extension;
    }

    public String getExtServer() {
        return extServer;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getIntroduce() {
        return introduce;
    }

    public long getCreateTime() {
        return createTime;
    }
}
