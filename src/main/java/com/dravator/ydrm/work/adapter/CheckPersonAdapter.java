/*
 * Lists CmsCheckPersonBean people, each with an avatar, a name and a selection mark. A full bind
 * fills every view, while a bind carrying any payload only resyncs the mark from the bean's
 * checked flag, which avoids reloading the avatar. Row taps go to the listener with the position
 * alone. The checked flag is read here but never written, so whatever changes it must notify the
 * adapter for the mark to update. The list is held by reference, and setDataList swaps it and
 * redraws all rows.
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
import com.dravator.ydrm.dao.model.response.work.CmsCheckPersonBean;
import com.dravator.ydrm.work.R;

import java.util.List;

public class CheckPersonAdapter extends RecyclerView.Adapter<CheckPersonAdapter.PersonViewHolder> {

    private static final int[] COLORS = new int[]{0xFF68A4FF, 0xFF39DCA6, 0xFFFBA92E, 0xFFFB594D,
            0xFF4ED0D0, 0xFF8E80FF};
    public PersonClickListener listener;
    private List<CmsCheckPersonBean> persons;
    private LayoutInflater inflater;


    public CheckPersonAdapter(Context context, List<CmsCheckPersonBean> persons) {
        inflater = LayoutInflater.from(context);
        this.persons = persons;
    }

    public void setListener(PersonClickListener listener) {
        this.listener = listener;
    }

    public List<CmsCheckPersonBean> getDataList() {
        return persons;
    }

    @Override
    public int getItemCount() {
        return persons == null ? 0 : persons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CheckPersonAdapter.PersonViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, delegated to the two-argument overload; any
        // non-empty payload, whatever it holds, only updates the check mark.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);

        } else {
            if (persons.get(position).isChecked()) {
                holder.checkView.setSelected(true);
            } else {
                holder.checkView.setSelected(false);
            }
        }
    }


    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PersonViewHolder(inflater.inflate(R.layout.item_share, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PersonViewHolder holder, final int position) {
        // Flags the holder as not recyclable, so RecyclerView keeps it out of the pool used to
        // serve other positions.
        holder.setIsRecyclable(false);
        CmsCheckPersonBean user = persons.get(position);
        holder.avatarView.setVisibility(View.VISIBLE);
        String name = user.getName();
        // The avatar shows the last two characters of the name, so "Alexander" gives "er" while
        // "Al" stays "Al"; the name must be non-null.
        if (name.length() > 2){
            holder.avatarView.setText(name.substring(name.length() - 2));
        }else {
            holder.avatarView.setText(name);
        }
        ImageLoader.loadImage(3, inflater.getContext(), holder.avatarView, user.getHeadImg());
        holder.nameView.setText(user.getName());

        if (user.isChecked()) {
            holder.checkView.setSelected(true);
        } else {
            holder.checkView.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the bind-time position with a null object, and the listener must be
                // set before the first tap because it is called directly.
                listener.itemClick(position, null);
            }
        });

    }

    /**
     * Adopts the caller's list by reference rather than copying it, then redraws every row.
     */
    public void setDataList(List<CmsCheckPersonBean> persons) {
        this.persons = persons;
        notifyDataSetChanged();
    }


    static class PersonViewHolder extends RecyclerView.ViewHolder {

        AvatarView avatarView;
        TextView nameView;

        ImageView checkView;

        public PersonViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_img);
            nameView = itemView.findViewById(R.id.tv_item_title);
            checkView = itemView.findViewById(R.id.iv_select_img);
        }
    }

    public interface PersonClickListener {
        public void itemClick(int position, Object object);
    }
}
