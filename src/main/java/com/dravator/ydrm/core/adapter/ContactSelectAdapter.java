/*
 * Shows contacts grouped by organization in an expandable list built on SelectableGroupAdapter,
 * with a header row per group and a child row per contact. groups3 is the same list object given
 * to setGroups. Checked state is kept in the beans: each contact's checked flag and each group's
 * selected flag. Because of this, the state survives rebinding and can be read back through
 * getCheckedContacts and getFullyCheckedGroups. In selectable mode, tapping a contact toggles it
 * and recomputes its group's flag. Otherwise the tap opens the contact's info screen through
 * ARouter. A header checkbox sets every child of its group at once.
 */
package com.dravator.ydrm.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectAdapter
        extends SelectableGroupAdapter<ContactSelectAdapter.OrgHeaderHolder, ContactSelectAdapter.ContactHolder> {
    private Activity activity;
    /**
     * Must hold data, usually through setData, before any row is bound; every method indexes
     * groups by their position in this list.
     */
    public List<SelectableGroup<String, OrgContactBean>> groups3 = new ArrayList<>();
    private List<ImageView> indicators = new ArrayList<>();
    private Context context;
    private boolean selectable;
    public OnContactClickListener listener;
    /**
     * A group counts as fully checked unless some child is unchecked, so an empty group is
     * included. Example: groups [a✓ b✓], [c✓ d✗], [] give [0, 2].
     */
    public List<Integer> getFullyCheckedGroups() {
        List<Integer> checkedGroups = new ArrayList<>();
        for (int i = 0; i < groups3.size(); i++) {
            boolean fullyChecked = true;
            for (int j = 0; j < groups3.get(i).getChildren().size(); j++) {
                if (!groups3.get(i).getChildren().get(j).isChecked()) {
                    fullyChecked = false;
                    break;
                }
            }
            if (fullyChecked) {
                checkedGroups.add(i);
            }
        }
        return checkedGroups;
    }
    public List<SelectableGroup<String, OrgContactBean>> getData() {

        return groups3;

    }
    /**
     * The cast is unchecked, so a list of the wrong element type fails only later, when an element
     * is read as a SelectableGroup.
     */
    public void setData(List groups) {

        this.groups3 = (List<SelectableGroup<String, OrgContactBean>>) groups;
        setGroups(groups);

    }
    public ContactSelectAdapter(Context ctx) {
        this(ctx, false);
    }

    public ContactSelectAdapter(Context ctx, boolean selectable) {
        this.context = ctx;
        this.selectable = selectable;
    }
    /**
     * The break leaves only the inner loop, so a contact listed in several groups is updated in
     * each. Matching compares uid ignoring case, and every child's uid must be non-null. Nothing
     * is refreshed here, so the caller must notify the adapter.
     */
    public void setContactChecked(OrgContactBean contact, boolean isChecked) {
        for (int i = 0; i < groups3.size(); i++) {
            for (int j = 0; j < groups3.get(i).getChildren().size(); j++) {
                if (groups3.get(i).getChildren().get(j).getUid().equalsIgnoreCase(contact.getUid())) {
                    groups3.get(i).getChildren().get(j).setChecked(isChecked);
                    break;
                }
            }

        }
    }

    public ArrayList<OrgContactBean> getCheckedContacts() {
        ArrayList<OrgContactBean> checkedContacts = new ArrayList<>();
        for (SelectableGroup<String, OrgContactBean> group : groups3) {
            for (OrgContactBean contact : group.getChildren()) {
                if (contact.isChecked()) {
                    checkedContacts.add(contact);
                }
            }
        }
        return checkedContacts;
    }


    /**
     * Only the children change; the group's own selected flag is left for the header click handler
     * to set.
     */
    public void setGroupChecked(int groupPosition, boolean isChecked) {
        for (int i = 0; i < groups3.get(groupPosition).getChildren().size(); i++) {
            groups3.get(groupPosition).getChildren().get(i).setChecked(isChecked);
        }
        notifyDataSetChanged();
    }
    /**
     * Every group listed in checkedGroups gets all children checked, and every other group has all
     * children cleared. This pairs with getFullyCheckedGroups to restore a saved selection. Group
     * selected flags are not touched.
     */
    public void fillExpanded(List<Integer> checkedGroups) {
        for (int i = 0; i < groups3.size(); i++) {
            boolean isChecked = checkedGroups.contains(i);
            for (int j = 0; j < groups3.get(i).getChildren().size(); j++) {
                groups3.get(i).getChildren().get(j).setChecked(isChecked);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org2, parent, false);
        return new OrgHeaderHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ContactHolder(view);
    }

    @Override
    public void bindGroupViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        String orgName = groups3.get(position).getKey();
        int size = groups3.get(position).getChildren().size();
        OrgHeaderHolder headerHolder = ((OrgHeaderHolder) holder);
        headerHolder.checkBox.setChecked(groups3.get(position).isSelected());
        // The org_name format string receives the organization name and the group's child count.
        headerHolder.nameView.setText(String.format(context.getString(R.string.org_name), orgName, size));
        headerHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time onClick runs, the checkbox has already toggled, so isChecked is the
                // new state. The listener is called with a null holder and child index 0 to report
                // a group-level change.
                setGroupChecked(position, ((OrgHeaderHolder) holder).checkBox.isChecked());
                if (listener != null) {
                  listener.onChildClick(null, position, 0);
                }

                // setGroupChecked already redrew the whole list; this keeps the header's flag
                // matching the box so a rebind shows it the same way.
                groups3.get(position).setSelected(((OrgHeaderHolder) holder).checkBox.isChecked());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public void bindChildViewHolder(final RecyclerView.ViewHolder holder, final int groupPosition,
                                    final int childPosition) {
        OrgContactBean contact = groups3.get(groupPosition).getChildren().get(childPosition);
        ContactHolder childHolder = (ContactHolder) holder;
        childHolder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        childHolder.checkBox.setChecked(contact.isChecked());
        childHolder.nameView.setText(contact.getUsername());
        // Clearing the view cancels any Glide load still pending from a recycled row, so an
        // earlier contact's picture cannot land in this avatar.
        Glide.with(AppUtils.getContext())
                .clear(childHolder.avatar);
        childHolder.avatar.setVisibility(View.VISIBLE);
        // The avatar text is the last two characters of the username, for example "abcd" becomes
        // "cd". The username must be non-null.
        if (contact.getUsername().length() > 2) {
            childHolder.avatar.setText(contact.getUsername().substring(contact.getUsername().length() - 2));
        } else {
            childHolder.avatar.setText(contact.getUsername());
        }
        ImageLoader.loadImage(3, AppUtils.getContext(), childHolder.avatar, contact.getHeadimg());
    }

    @Override
    public void onGroupToggled(Boolean isExpanded, OrgHeaderHolder holder, int groupPosition) {
        holder.indicator.setImageResource(isExpanded ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_down);
    }

    @Override
    public void onChildClick(ContactHolder holder, int groupPosition, int childPosition) {
        if (this.selectable) {
            // The checkbox still shows the old state here, so both lines set the negation of it:
            // first the bean, then the box. The group flag is then recomputed from the beans.
            groups3.get(groupPosition).getChildren().get(childPosition).setChecked(!holder.checkBox.isChecked());
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            updateGroupCheckState(groupPosition,childPosition);
        } else {
            // The contact id goes as the "contactId" extra, and navigation uses the activity set
            // through setActivity.
            ARouter.getInstance().build("/im/ContactInfoActivity").withString("contactId",
                    groups3.get(groupPosition).getChildren().get(childPosition).getId()).navigation(activity);
        }
        if (listener != null) {
            this.listener.onChildClick(holder, groupPosition, childPosition);
        }
    }
    /**
     * The group is marked selected only when every child is checked, so an empty group becomes
     * selected. The full refresh redraws the header checkbox from the new flag.
     */
    private void updateGroupCheckState(int groupPosition, int childPosition) {
        boolean allChildrenSelected = true;
        for (OrgContactBean contact : groups3.get(groupPosition).getChildren()) {
            if (!contact.isChecked()) {
                allChildrenSelected = false;
                break;
            }
        }

        if (!allChildrenSelected) {
            groups3.get(groupPosition).setSelected(false);
            notifyDataSetChanged();
        } else {
            groups3.get(groupPosition).setSelected(true);
            notifyDataSetChanged();
        }
    }
    /**
     * Group checkbox clicks also arrive here, with a null holder and childIndex 0, so
     * implementations must handle a null holder.
     */
    public interface OnContactClickListener {
        void onChildClick(ContactHolder holder, int groupIndex, int childIndex);
    }

    public static class OrgHeaderHolder extends RecyclerView.ViewHolder {
        ImageView indicator;
        TextView nameView;
        CheckBox checkBox;

        public OrgHeaderHolder(View itemView) {
            super(itemView);
            indicator = (ImageView) itemView.findViewById(R.id.indicator_btn);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        AvatarView avatar;
        TextView nameView;

        public ContactHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            avatar = (AvatarView) itemView.findViewById(R.id.head_view);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }
}
