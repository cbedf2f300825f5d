// Stand-in for NIM UIKit's BaseMultiItemFetchLoadAdapter (not served here): the message list's adapter. Each
// message gets the holder registered for its attachment (or the tip holder), else the default text holder.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.Holder> {
    private final List<IMMessage> data = new ArrayList<>();
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public static final class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase msg;

        Holder(View view, MsgViewHolderBase msg) {
            super(view);
            this.msg = msg;
        }
    }

    public List<IMMessage> getData() {
        return data;
    }

    /** How much of the message's attachment is transferred (0..1). */
    public float getProgress(IMMessage message) {
        return message.getAttachStatus() == AttachStatusEnum.transferred ? 1f : 0f;
    }

    private static Class<? extends MsgViewHolderBase> holderOf(IMMessage m) {
        Class<? extends MsgViewHolderBase> c = null;
        if (m.getMsgType() == MsgTypeEnum.tip) {
            c = NimUIKit.getTipMsgViewHolder();
        } else if (m.getMsgType() != MsgTypeEnum.text && m.getAttachment() != null) {
            c = NimUIKit.getMsgItemViewHolder(m.getAttachment().getClass());
        }
        return c != null ? c : MsgViewHolderText.class;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> c = holderOf(data.get(position));
        if (!types.contains(c)) {
            types.add(c);
        }
        return types.indexOf(c);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            MsgViewHolderBase h = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new Holder(h.create(parent), h);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.msg.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
