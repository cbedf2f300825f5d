/*
 * Builds a ListView in code, then starts a ChannelListPresenter and requests the channels for the
 * argument site and content type; handleChannelList fills the adapter, item taps move the
 * selection, and getSelectedPath reads it back. The presenter is started in onCreateView and
 * stopped in onDestroyView, so each recreated view issues a fresh request.
 */
package com.dravator.ydrm.core.ui.channel;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.picker.adapter.ChannelPickAdapter;
import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;
import com.dravator.ydrm.dao.model.work.ChannelBean;
import com.dravator.ydrm.dao.presenter.work.ChannelListPresenter;
import com.dravator.ydrm.dao.wrapper.work.ChannelWrapper;

import java.util.ArrayList;

/**
 * Channels of one site (args_site_id) for one content type (args_content_type); a tap selects
 * one (disabled channels can't be picked). getSelectedPath() = (channel id, name) or null.
 */
public class ChannelListFragment extends Fragment implements ChannelWrapper.View {
    private ChannelListPresenter presenter;
    private ChannelPickAdapter adapter;
    /**
     * -1 means no selection; getSelectedPath checks it before asking the adapter.
     */
    private int selected = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ChannelPickAdapter(inflater.getContext(), new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps on a disabled channel return early, leaving any earlier selection in place.
            if (adapter.getChannels().get(position).isChkDisabled()) return;
            selected = position;
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
        presenter = new ChannelListPresenter(inflater.getContext(), this);
        presenter.start();
        ChannelListParams params = new ChannelListParams();
        // requireArguments throws when the fragment has no arguments, so callers must supply both
        // keys.
        params.setSiteId(requireArguments().getString("args_site_id"));
        params.setContentType(requireArguments().getInt("args_content_type"));
        presenter.getChannelList(params);
        return listView;
    }

    public Pair<String, String> getSelectedPath() {
        return selected < 0 ? null : adapter.getSelectedPair();
    }

    @Override
    public void handleChannelList(ChannelBean channelList) {
        // Reset before replacing the list, because an old position would point at a different
        // channel in the new data.
        selected = -1;
        // A null response or null list shows an empty list.
        adapter.setChannels(channelList == null || channelList.getList() == null
                ? new ArrayList<>() : channelList.getList());
    }

    /**
     * Site and section results are not used on this screen and are ignored.
     */
    @Override
    public void handleSiteList(SiteListBean siteListBean) {
    }

    @Override
    public void handleSectionList(DeptListResponse deptListResponse) {
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) {
        // The list keeps whatever it showed before; no retry is made.
        ToastUtils2.showShort("频道加载失败");
    }

    @Override
    public void setPresenter(ChannelWrapper.Presenter presenter) {
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.stop();
        super.onDestroyView();
    }
}
