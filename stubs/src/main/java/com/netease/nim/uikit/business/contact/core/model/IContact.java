// Stand-in for NIM UIKit's IContact (not served here). Types: 1 a user, 2 a team.
package com.netease.nim.uikit.business.contact.core.model;

public interface IContact {
    String getContactId();

    int getContactType();

    String getDisplayName();
}
