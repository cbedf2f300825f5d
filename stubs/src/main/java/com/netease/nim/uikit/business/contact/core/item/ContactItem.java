// Stand-in for NIM UIKit's ContactItem (not served here).
package com.netease.nim.uikit.business.contact.core.item;

import com.netease.nim.uikit.business.contact.core.model.IContact;

public class ContactItem extends AbsContactItem {
    private final IContact contact;
    private final int type;

    public ContactItem(IContact contact, int type) {
        this.contact = contact;
        this.type = type;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
