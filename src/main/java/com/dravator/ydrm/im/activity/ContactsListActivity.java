/*
 * Hosts a single ContactsFragment in a generic fragment layout. start launches the screen with no
 * extras, and initData places a new fragment instance into the container id.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;

import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.fragment.ContactsFragment;

public class ContactsListActivity extends BaseActivity {
    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, ContactsListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initData() {
        showFragment(R.id.container, ContactsFragment.newInstance());
    }
}
