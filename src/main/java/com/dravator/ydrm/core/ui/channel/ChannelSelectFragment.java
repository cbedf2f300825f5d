/*
 * Shows the child list of the ChannelBean passed under args_page, with no network request; taps
 * update both the local index and the adapter's highlight, and getSelectedPair reads the choice
 * back.
 */
package com.dravator.ydrm.core.ui.channel;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dravator.ydrm.core.picker.adapter.ChannelSelectAdapter;
import com.dravator.ydrm.dao.model.work.ChannelBean;

import java.util.ArrayList;

/**
 * One level of a channel tree (args_page ChannelBean) as a list; a tap selects a channel that
 * is not disabled. getSelectedPair() = (id, name) or null.
 */
public class ChannelSelectFragment extends Fragment {
    private ChannelSelectAdapter adapter;
    private int selected = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChannelBean channel = requireArguments().getParcelable("args_page");
        ListView listView = new ListView(inflater.getContext());
        adapter = new ChannelSelectAdapter(inflater.getContext(),
                channel == null || channel.getList() == null ? new ArrayList<>() : channel.getList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Disabled rows are ignored, so the previous selection stays.
            if (adapter.getChannels().get(position).isChkDisabled()) return;
            selected = position;
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
        return listView;
    }

    public Pair<String, String> getSelectedPair() {
        // Before any tap this returns null without consulting the adapter.
        return selected < 0 ? null : adapter.getSelectedPair();
    }
}
