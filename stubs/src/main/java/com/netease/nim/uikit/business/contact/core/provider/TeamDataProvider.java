// Stand-in for NIM UIKit's TeamDataProvider (not served here): the signed-in account's teams whose name
// contains the query, as contact items (type 2: all teams, 3: advanced, 4: normal).
package com.netease.nim.uikit.business.contact.core.provider;

import android.text.TextUtils;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamDataProvider {
    public static List<AbsContactItem> provide(TextQuery query, int itemType) {
        List<AbsContactItem> items = new ArrayList<>();
        for (final Team t : TeamDataCache.getInstance().getAllTeams()) {
            if (itemType == 3 && t.getType() != TeamTypeEnum.Advanced || itemType == 4 && t.getType() != TeamTypeEnum.Normal) {
                continue;
            }
            String name = t.getName() == null ? t.getId() : t.getName();
            if (query != null && !TextUtils.isEmpty(query.text) && !name.toLowerCase().contains(query.text.toLowerCase())) {
                continue;
            }
            items.add(new ContactItem(new IContact() {
                @Override
                public String getContactId() {
                    return t.getId();
                }

                @Override
                public int getContactType() {
                    return 2;
                }

                @Override
                public String getDisplayName() {
                    return name;
                }
            }, 2));
        }
        return items;
    }
}
