/*
 * Lists a picture-set manuscript's pictures, each with an editable caption name and description.
 * Each holder remembers the item it is bound to. Its text watchers write every edit straight into
 * that item, so getDataList() returns the edited data without any separate save step. The list
 * passed in is kept as-is, not copied, so the caller's list sees the edits too.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.dravator.ydrm.work.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a picture-set manuscript, each with its caption title and description
 * editable in place; edits are written straight into the list items (getDataList()).
 */
public class ManuscriptPictureAdapter extends RecyclerView.Adapter<ManuscriptPictureAdapter.Holder> {
    private final Context context;
    private final List<ManuscriptAttaches> dataList;

    public ManuscriptPictureAdapter(Context context, List<ManuscriptAttaches> dataList) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never fail.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public List<ManuscriptAttaches> getDataList() {
        return dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_manuscript_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // item must be set before setText. setText fires the watchers, and they would otherwise
        // write the new row's text into the previously bound item.
        holder.item = dataList.get(position);
        holder.name.setText(holder.item.getName());
        holder.desc.setText(holder.item.getDescription());
        Glide.with(context).load(holder.item.getPath()).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final EditText name, desc;
        ManuscriptAttaches item;

        Holder(View v) {
            super(v);
            pic = v.findViewById(R.id.iv_pic);
            name = v.findViewById(R.id.et_pic_name);
            desc = v.findViewById(R.id.et_pic_desc);
            // Watchers are added once per holder, not on each bind, so they never pile up. They
            // always write to whichever item is currently bound.
            name.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // item is null until the first bind, so typing before then is ignored.
                    if (item != null) item.setName(s.toString());
                }
            });
            desc.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) item.setDescription(s.toString());
                }
            });
        }
    }

    /**
     * Lets the watchers above override only afterTextChanged, leaving the other two callbacks as
     * no-ops.
     */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
