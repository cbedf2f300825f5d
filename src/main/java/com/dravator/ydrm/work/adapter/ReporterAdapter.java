/*
 * Lists a paged set of ReporterBean entries, each with a name and a two-character avatar. Taps
 * report the bean together with its position. updateReporters either replaces the list on refresh
 * or appends the next page, then redraws everything. The list must be non-null from construction,
 * since getItemCount reads its size directly.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.work.R;

import java.util.List;

public class ReporterAdapter extends RecyclerView.Adapter<ReporterAdapter.ReporterViewHolder> {

    private List<ReporterBean> reporters;

    private Context context;

    public ReporterClickListener listener;

    public ReporterAdapter(Context context, List<ReporterBean> mTestReporters) {
        this.context = context;
        reporters = mTestReporters;
    }

    public void setListener(ReporterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.reporters.size();
    }


    /**
     * On refresh the caller's list is adopted by reference. On a later page its items are appended
     * to the current list, which must therefore be mutable: 20 rows plus a page of 20 give 40.
     */
    public void updateReporters(boolean isRefresh, List<ReporterBean> reporters) {

        if (isRefresh) {// 刷新
            this.reporters = reporters;
        } else {// 加载下一页
            this.reporters.addAll(reporters);
        }
        notifyDataSetChanged();
    }


    @Override
    public ReporterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_report, parent, false);

        return new ReporterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReporterViewHolder holder, final int position) {
        // Keeps this holder out of the recycled pool, so it is not reused for other positions.
        holder.setIsRecyclable(false);
        final ReporterBean reporterBean = reporters.get(position);

        holder.nameView.setText(reporterBean.getUsername());
        // The avatar shows the last two characters of the username, so "Jonathan" gives "an" and
        // "Jo" stays "Jo"; the username must be non-null.
        if (reporterBean.getUsername().length() > 2) {
            holder.avatarView.setText(reporterBean.getUsername().substring(reporterBean.getUsername().length() - 2));
        } else {
            holder.avatarView.setText(reporterBean.getUsername());
        }
        ImageLoader.loadImage(3, AppUtils.getContext(), holder.avatarView, reporterBean.getHeadimg());

        // rootView is the whole item view. The bean and position are captured at bind time and
        // stay fixed until the row binds again.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReporterClick(reporterBean, position);
            }
        });
    }

    static class ReporterViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        AvatarView avatarView;

        TextView nameView;

        public ReporterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = itemView.findViewById(R.id.icon_bg);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ReporterClickListener {
        void onReporterClick(ReporterBean reporterBean, int position);
    }
}
