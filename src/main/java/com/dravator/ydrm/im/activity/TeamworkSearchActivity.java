/*
 * Hosts a search screen that shows TeamworkSearchFragment in its container. Callers may pass a
 * contact id and session type, which are put into the intent only when present. initData picks the
 * fragment form from the contact id: with no id the search is unscoped, otherwise it is limited to
 * that contact and session type.
 */
package com.dravator.ydrm.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.fragment.TeamworkSearchFragment;

public class TeamworkSearchActivity extends BaseActivity {
    /**
     * Starts the search with no contact and no session type, which leads to the unscoped search
     * fragment.
     */
    public static void start(Activity activity) {
       start(activity,null,null);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_im_search;
    }

    @Override
    protected void initData() {
        String contactId = getIntent().getStringExtra("contact_id");
        SessionTypeEnum sessionTypeEnum = (SessionTypeEnum) getIntent().getSerializableExtra("extra_type");
        // An empty or absent contact id selects the unscoped fragment. In that case the session
        // type is ignored, even if one was sent.
        showFragment(R.id.container, TextUtils.isEmpty(contactId) ?
                TeamworkSearchFragment.newInstance() : TeamworkSearchFragment.newInstance(contactId, sessionTypeEnum));
    }
    public static void start(Activity activity, String contactId, SessionTypeEnum type) {
        Intent intent = new Intent(activity, TeamworkSearchActivity.class);
        // An empty id is left out, so initData reads null and falls back to the unscoped search.
        if (!TextUtils.isEmpty(contactId)) {
            intent.putExtra("contact_id", contactId);
        }
        if (null!=type) {
            intent.putExtra("extra_type", type);
        }
        activity.startActivity(intent);
    }
}
