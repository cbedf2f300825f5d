/*
 * Builds fragments and passes their inputs through a Bundle. The channel fragment carries the
 * whole ChannelBean, and the site fragment carries a site id and a content type.
 */
package com.dravator.ydrm.core.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.core.ui.channel.ChannelListFragment;
import com.dravator.ydrm.core.ui.channel.ChannelSelectFragment;
import com.dravator.ydrm.dao.model.response.work.SiteInfoResponse;
import com.dravator.ydrm.dao.model.work.ChannelBean;

public class FragmentFactory {
    public static Fragment createChannelFragment(ChannelBean channel) {
        Bundle args = new Bundle();
        args.putParcelable("args_page", channel);

        Fragment fragment;
        // Levels 1, 2 and 3 and any other value all produce a ChannelSelectFragment. An
        // out-of-range level only adds an error log line first.
        switch (channel.getLevel()) {
            case 1:
                fragment = new ChannelSelectFragment();
                break;
            case 2:
                fragment = new ChannelSelectFragment();
                break;
            case 3:
                fragment = new ChannelSelectFragment();
                break;
            default:
                LogUtils.e("level值不合法");
                fragment = new ChannelSelectFragment();
        }

        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment createSiteFragment(SiteInfoResponse siteInfo,int contentType ) {
        Bundle args = new Bundle();
        // Only the id is taken from siteInfo, and contentType passes through unchanged.
        args.putString("args_site_id", siteInfo.getId());
        args.putInt("args_content_type", contentType);
        Fragment fragment;
        fragment = new ChannelListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
