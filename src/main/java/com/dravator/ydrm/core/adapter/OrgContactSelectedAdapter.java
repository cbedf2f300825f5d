/*
 * Shows selected organization contacts as avatars labeled with the last two characters of each
 * username, with the picture loaded through ImageLoader. The list is held by reference and changed
 * through addAtTop, removeOrgContact and updateOrgContacts, each of which sends the matching
 * RecyclerView notification.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;

import java.util.ArrayList;

public class OrgContactSelectedAdapter extends RecyclerView.Adapter<OrgContactSelectedAdapter.OrgContactViewHolder>{

    Context context;
    ArrayList<OrgContactBean> orgContacts;
    /**
     * Keeps the caller's list itself, so changes made here show up there, and changes made there
     * need a notify call.
     */
    public OrgContactSelectedAdapter(Context context, ArrayList<OrgContactBean> orgContacts) {
        this.context = context;
        this.orgContacts = orgContacts;
    }

    public void addAtTop(OrgContactBean bean) {
        orgContacts.add(0, bean);
        notifyItemInserted(0);
    }

    public void removeOrgContact(OrgContactBean bean) {
        // indexOf matches by equals and finds only the first equal entry; a contact that is not
        // listed gives -1, and the method returns without notifying.
        int index = orgContacts.indexOf(bean);
        if (index < 0 || index >= getItemCount() ) {
            return;
        }
        orgContacts.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, getItemCount());
    }

    @Override
    public int getItemCount() {
        return orgContacts.size();
    }

    @Override
    public OrgContactSelectedAdapter.OrgContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reporter_selected, parent, false);
        return new OrgContactViewHolder(view);
    }

    public void updateOrgContacts(boolean isRefresh, ArrayList<OrgContactBean> data) {
        // With isRefresh the old entries are cleared first, and null data still notifies so the
        // emptied list is shown; null data without a refresh changes nothing.
        if (isRefresh) {
            orgContacts.clear();
        }
            if (data != null) {
                orgContacts.addAll(data);
                notifyDataSetChanged();
        } else if (isRefresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(OrgContactSelectedAdapter.OrgContactViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        String userName = orgContacts.get(position).getUsername();
        // A null or empty username skips the text and only the image is loaded; a four-character
        // name shows its last two characters.
        if (!TextUtils.isEmpty(userName)) {
            // 只显示两个姓名
            if (userName.length() > 2) {
                holder.avatar.setText(userName.substring(userName.length() - 2));
            } else {
                holder.avatar.setText(userName);
            }
        }
        //加载头像
        ImageLoader.loadImage(3,context,holder.avatar,orgContacts.get(position).getHeadimg());
    }

    static class OrgContactViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        AvatarView avatar;
        public OrgContactViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = rootView.findViewById(R.id.head_view);
        }
    }

    /**
     * Returns the live list, not a copy; edits made through it are not notified.
     */
    public ArrayList<OrgContactBean> getOrgContacts() {
        return orgContacts;
    }


}
