/*
 * Shows selected reporters as avatars labeled with the last two characters of each username, with
 * the head image loaded through ImageLoader. The list is held by reference and edited through
 * methods that follow each change with the matching insert, remove or full-change notification,
 * while setReporters swaps in a new list outright.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;

import java.util.List;

public class ReporterSelectedAdapter2 extends RecyclerView.Adapter<ReporterSelectedAdapter2.ReporterViewHolder>{

    private final Context context;
    private List<ReporterBean> reporters;

    /**
     * Keeps the caller's list, so addAtTop and the other edits modify that list directly.
     */
    public ReporterSelectedAdapter2(Context context, List<ReporterBean> reporters) {
        this.context = context;
        this.reporters = reporters;
    }



    public void addAtTop(ReporterBean bean) {
        reporters.add(0, bean);
        notifyItemInserted(0);
    }

    public void addReporter(ReporterBean bean) {
        reporters.add(bean);
        notifyItemInserted(reporters.size() - 1);
    }

    public void addReporters(List<ReporterBean> beans) {
        // beans must be non-null, since addAll throws on null.
        reporters.addAll(beans);
        notifyDataSetChanged();
    }

    public void removeReporter(ReporterBean bean) {
            // Each entry's getId() must be non-null, because equals is called on it.
            for (int i = 0; i < reporters.size(); i++) {
                // Every entry whose id equals the given id counts as a match, and the loop goes
                // on after a removal.
                if (reporters.get(i).getId().equals(bean.getId())) {
                    if (i < getItemCount()) {
                        reporters.remove(i);
                        notifyItemRemoved(i);
                        notifyItemRangeChanged(i, getItemCount());
                        // Steps back so the entry that slid into slot i is tested next; without it
                        // a match right after a removed one would be skipped.
                        i--;
                    }
                }
            }
    }


    @Override
    public int getItemCount() {
        return reporters.size();
    }

    @Override
    public ReporterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_reporter_selected, parent, false);
        return new ReporterViewHolder(view);
    }

    public void setReporters(List<ReporterBean> reportersData) {
        // Replaces the reference rather than copying, so later add and remove calls edit the list
        // passed in here.
        reporters = reportersData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReporterSelectedAdapter2.ReporterViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // There is no empty check here: the username must be non-null, and one- or two-character
        // names are shown whole.
        String userName = reporters.get(position).getUsername();
        // 只显示两个姓名
        if (userName.length() > 2) {
            holder.avatar.setText(userName.substring(userName.length() - 2));
        } else {
            holder.avatar.setText(userName);
        }
        //加载头像
        ImageLoader.loadImage(3,context,holder.avatar,reporters.get(position).getHeadimg());
    }

    static class ReporterViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        AvatarView avatar;
        public ReporterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = rootView.findViewById(R.id.head_view);
        }
    }

    /**
     * Returns the live list; edits made through it are not notified.
     */
    public List<ReporterBean> getReporters() {
        return reporters;
    }


}
