/*
 * Shows organisation contacts as an expandable list of named groups. Each group header shows the
 * group key and its child count, and each child row shows a contact's name, avatar and optional
 * checkbox. The groups2 list, set through setData and handed to setGroups, is what binding, click
 * handling and the selection helpers all index into. In checkbox mode a click flips the contact's
 * checked flag, which getCheckedContacts, getFullyCheckedGroups, replaceGroups and
 * setContactChecked read or write; otherwise a click opens the contact info route, and contacts
 * given to fillExpanded are ignored on click when excludeExisting was set in the constructor.
 */
package com.dravator.ydrm.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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

public class OrgContactAdapter extends GroupedExpandableAdapter<OrgContactAdapter.GroupViewHolder, OrgContactAdapter.ChildViewHolder> {

    private Context context;
    private boolean showCheckbox;
    private List<GroupedExpandableAdapter.Group2<String, OrgContactBean>> groups2 = new ArrayList<>();
    private List<ImageView> indicators = new ArrayList<>();
    private boolean excludeExisting;
    private List<OrgContactBean> excludedContacts = new ArrayList<>();
    private Activity activity;

    private String keyword;
    private OrgContactAdapter.ChildClickListener childClickListener;

    public OrgContactAdapter(Context context) {
        this(context, false, false);
    }

    public OrgContactAdapter(Context context, boolean showCheckbox, boolean excludeExisting) {
        this.context = context;
        this.showCheckbox = showCheckbox;
        this.excludeExisting = excludeExisting;
    }

    /**
     * Walks the groups in order and collects every checked child into a new list. The beans are
     * the same objects held in groups2, so changing one changes the adapter's data.
     */
    public ArrayList<OrgContactBean> getCheckedContacts() {
        ArrayList<OrgContactBean> copy = new ArrayList<>();
        for (Group2<String, OrgContactBean> g : groups2) {
            for (OrgContactBean c : g.getChildren()) {
                if (c.isChecked())
                    copy.add(c);
            }
        }
        return copy;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * 当联系人被选中或取消选中时改变联系人的选中状态
     *
     * @param input   被操作的联系人
     * @param checked 选中还是取消选中
     */
    public void setContactChecked(OrgContactBean input, boolean checked) {
        // 当联系人被选中或取消选中时改变列表中联系人的选中状态

        // 从第一个分组到最后一个分组遍历
        for (int i = 0; i < groups2.size(); i++) {
            for (int j = 0; j < groups2.get(i).getChildren().size(); j++) {
                // Matching is by uid, ignoring case. The break leaves only the inner loop, so the
                // first match in every group is updated and a contact listed under two groups
                // changes in both. Nothing here notifies the adapter, so rows already on screen
                // keep the old checkbox state until they are rebound.
                if (groups2.get(i).getChildren().get(j).getUid().equalsIgnoreCase(input.getUid())) {
                    //如果当前子项联系人的uid等于要操作的联系人的uid
                    //设置选中状态.
                    groups2.get(i).getChildren().get(j).setChecked(checked);
                    //找到那个联系人后跳出循环
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact,
                parent, false);
        return new ChildViewHolder(view);
    }

    // contacts that cannot be toggled when excludeExisting is set
    public void fillExpanded(List<OrgContactBean> contacts) {
        // Keeps the caller's list itself, not a copy; onChildClick compares against it by accid,
        // and only when excludeExisting is true.
        this.excludedContacts = contacts;
    }

    /**
     * Treats sections as the indexes of groups to select in full: every child of a listed group is
     * checked, every child of any other group is cleared, then the whole list is redrawn. With
     * three groups and sections [0, 2], groups 0 and 2 become fully checked and group 1 fully
     * unchecked.
     */
    public void replaceGroups(List<Integer> sections) {
        boolean allChecked;
        for (int i = 0; i < groups2.size(); i++) {
            allChecked = sections.contains(i);

            for (int j = 0; j < groups2.get(i).getChildren().size(); j++) {
                groups2.get(i).getChildren().get(j).setChecked(allChecked);
            }
        }
        notifyDataSetChanged();
    }

    // indexes of groups whose children are all checked
    public List<Integer> getFullyCheckedGroups() {
        // Each group starts as true and is ANDed with every child's checked flag, so a group with
        // no children also counts as fully checked. Passing this list back to replaceGroups keeps
        // the fully checked groups and clears every partly checked one.
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < groups2.size(); i++) {
            boolean b = true;
            for (int j = 0; j < groups2.get(i).getChildren().size(); j++) {
                b &= groups2.get(i).getChildren().get(j).isChecked();
            }
            if (b) {
                checked.add(i);
            }
        }
        return checked;
    }

    public void setChildClickListener(ChildClickListener listener) {
        this.childClickListener = listener;
    }

    public List<GroupedExpandableAdapter.Group2<String, OrgContactBean>> getData() {
        return groups2;
    }

    public void setData(List<GroupedExpandableAdapter.Group2<String, OrgContactBean>> data) {
        // Keeps the caller's list rather than a copy and also passes it to setGroups; binding and
        // click handling read from this same list.
        groups2 = data;
        setGroups(data);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        AvatarView avatarView;
        TextView nameView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            avatarView = itemView.findViewById(R.id.head_view);
            nameView = itemView.findViewById(R.id.name_tv);
        }
    }


    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        ImageView arrowView;
        TextView titleView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            arrowView = itemView.findViewById(R.id.indicator_btn);
            titleView = itemView.findViewById(R.id.name_tv);
        }
    }

    @Override
    public RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org,
                parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void bindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        // The header text comes from the org_name format string, filled with the group key and the
        // number of children.
        String group = groups2.get(groupPosition).getKey();
        int size = groups2.get(groupPosition).getChildren().size();
        ((GroupViewHolder) holder).titleView.setText(String.format(context.getString(R.string.org_name), group, size));
    }

    @Override
    public void bindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        OrgContactBean bean = groups2.get(groupPosition).getChildren().get(childPosition);
        ((ChildViewHolder) holder).checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        ((ChildViewHolder) holder).checkBox.setChecked(bean.isChecked());

        String key = bean.getUsername();
        String highLightKey = key;

        // String.replace swaps every literal, case-sensitive occurrence of the keyword for a
        // coloured font tag, and Html.fromHtml renders it. With the name Banana and the keyword
        // an, both occurrences turn blue; with an empty keyword the name is shown unchanged.
        if (!TextUtils.isEmpty(keyword)) {
            highLightKey = key.replace(keyword, "<font color='#0F64BE'>" + keyword + "</font>");
        }
        ((ChildViewHolder) holder).nameView.setText(Html.fromHtml(highLightKey));
        // Clearing any earlier Glide request on this recycled view stops a previous contact's
        // image from landing on it before the new load starts.
        Glide.with(AppUtils.getContext()).clear(((ChildViewHolder) holder).avatarView);
        ((ChildViewHolder) holder).avatarView.setVisibility(View.VISIBLE);
        // The avatar text is the last two characters of the name, so a four-character name shows
        // only its final two, and a name of two characters or fewer is shown whole.
        if (bean.getUsername().length() > 2) {
            ((ChildViewHolder) holder).avatarView.setText(bean.getUsername().substring(bean.getUsername().length() - 2));
        } else {
            ((ChildViewHolder) holder).avatarView.setText(bean.getUsername());
        }
        ImageLoader.loadImage(3, AppUtils.getContext(), ((ChildViewHolder) holder).avatarView, bean.getHeadimg());
    }

    @Override
    public void onGroupToggled(Boolean isExpanded, GroupViewHolder holder, int groupPosition) {
        holder.arrowView.setImageResource(isExpanded ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_down);
    }

    public interface ChildClickListener {
        void onChildClickInner(ChildViewHolder holder, int groupPosition, int childPosition);
    }

    @Override
    public void onChildClick(ChildViewHolder holder, int groupPosition, int childPosition) {
        // 被点击的联系人
        OrgContactBean contact = groups2.get(groupPosition).getChildren().get(childPosition);
        // Clicks on a contact whose accid matches an entry from fillExpanded are ignored entirely,
        // including the child click listener. This happens only when excludeExisting is on and
        // that list is not empty.
        if (excludeExisting && !excludedContacts.isEmpty()) {
            for (OrgContactBean e : excludedContacts) {
                if (contact.getAccid().equals(e.getAccid()))
                    return;
            }
        }
        if (showCheckbox) {
            // The bean's new state is computed from the checkbox before the checkbox itself is
            // flipped, so both end up with the same inverted value.
            contact.setChecked(!holder.checkBox.isChecked());
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        } else {
            // Without checkboxes, the click opens the contact info route with the contact's id,
            // using the activity from setActivity as the navigation context.
            ARouter.getInstance().build("/im/ContactInfoActivity")
                    .withString("contactId", groups2.get(groupPosition).getChildren().get(childPosition).getId())
                    .navigation(activity);
        }

        // The listener runs after the toggle or the navigation, in either mode.
        if (childClickListener != null) {
            childClickListener.onChildClickInner(holder, groupPosition, childPosition);
        }
    }
}
