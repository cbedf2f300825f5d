// Stand-in for NIM UIKit's AbsContactItem (not served here).
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
    public abstract int getItemType();
}
