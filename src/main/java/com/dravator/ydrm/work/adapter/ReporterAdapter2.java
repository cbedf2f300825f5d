/*
 * Binds reporters to a selectable list. Each row shows an avatar (the last two characters of the
 * username plus the head image), the name, and a selection indicator that follows isChecked. A
 * full bind sets everything, while a bind with any payload only refreshes the indicator, so the
 * caller can toggle isChecked on the list from getDataList and then call notifyItemChanged with a
 * payload to avoid reloading avatars. Taps report the bound position to ReporterItemClickListener.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.work.R;

import java.util.List;

public class ReporterAdapter2 extends RecyclerView.Adapter<ReporterAdapter2.ReporterViewHolder> {
    private List<ReporterBean> reporters;
    private LayoutInflater inflater;
    public ReporterItemClickListener itemClickListener;

    private static final int[] AVATAR_COLORS = new int[]{-9919233, -12985178, -284370, -304819, -11611952, -7438081};

    public ReporterAdapter2(Context context, List<ReporterBean> reporters) {
        inflater = LayoutInflater.from(context);
        this.reporters = reporters;
    }

    public void setOnItemClickListener(ReporterItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<ReporterBean> getDataList() {
        return reporters;
    }

    @Override
    public int getItemCount() {
        return reporters == null ? 0 : reporters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReporterViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, handled by the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Any non-empty payload takes this path; the payload contents are never examined, only
            // the item's checked state.
            if (reporters.get(position).isChecked()) {
                holder.selectView.setSelected(true);
            } else {
                holder.selectView.setSelected(false);
            }
        }
    }
    @NonNull
    @Override
    public ReporterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_share, parent, false);
        return new ReporterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReporterViewHolder holder, final int position) {
        // RecyclerView will not put this holder back in its pool after it leaves the screen, so
        // rows scrolled back in get new holders.
        holder.setIsRecyclable(false);
        ReporterBean bean = reporters.get(position);
        holder.avatar.setVisibility(View.VISIBLE);
        String username = bean.getUsername();
        // Usernames longer than two characters show their last two, so "abcde" shows "de". Shorter
        // ones are shown whole.
        if (username.length() > 2) {
            String avatar = username.substring(username.length() - 2);
            holder.avatar.setText(avatar);
        } else {
            holder.avatar.setText(username);
        }
        ImageLoader.loadImage(3, inflater.getContext(), holder.avatar, bean.getHeadimg());
        holder.titleView.setText(bean.getUsername());
        if (bean.isChecked()) {
            holder.selectView.setSelected(true);
        } else {
            holder.selectView.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index captured at bind time; the second argument is always null.
                itemClickListener.itemClick(position, null);
            }
        });
    }

    public void setData(List<ReporterBean> reporters) {
        this.reporters = reporters;
        // A full refresh rebinds every row, including its avatar load.
        notifyDataSetChanged();
    }

    public interface ReporterItemClickListener {

        public void itemClick(int position, Object object);

    }

    static class ReporterViewHolder extends RecyclerView.ViewHolder {
        ImageView selectView;
        TextView titleView;
        AvatarView avatar;

        public ReporterViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_img);
            titleView = view.findViewById(R.id.tv_item_title);
            selectView = view.findViewById(R.id.iv_select_img);
        }
    }
}
