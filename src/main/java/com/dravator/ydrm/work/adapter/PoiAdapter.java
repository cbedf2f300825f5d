/*
 * Lists Baidu map PoiInfo search results, showing each place's name and address, and reports taps
 * to an optional listener by position. Binding lives in the payload overload, which RecyclerView
 * calls for every bind, so the two-argument overload stays empty. A null list counts as empty, and
 * setDataList swaps the reference and redraws all rows.
 */
package com.dravator.ydrm.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dravator.ydrm.work.R;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {

    private List<PoiInfo> pois;
    private LayoutInflater inflater;

    public PoiClickListener listener;


    public PoiAdapter(Context context, List<PoiInfo> pois) {
        inflater = LayoutInflater.from(context);
        this.pois = pois;
    }
    public void setListener(PoiClickListener listener) {
        this.listener = listener;
    }


    public List<PoiInfo> getDataList() {
        return pois;
    }

    @Override
    public int getItemCount() {
        return pois == null ? 0 : pois.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PoiViewHolder holder, final int position, @NonNull List<Object> payloads) {
        holder.nameView.setText(pois.get(position).getName());

        holder.addressView.setText(pois.get(position).getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter work with no listener. The object argument is
                // always null, so a listener that needs the PoiInfo must look it up in getDataList
                // by the given position.
                if (listener != null)
                    listener.itemClick(position, null);
            }
        });
    }

    @NonNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PoiViewHolder(inflater.inflate(R.layout.item_location_search_result, viewGroup, false));
    }

    public void setDataList(List<PoiInfo> pois) {
        this.pois = pois;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PoiViewHolder poiViewHolder, int i) {

    }

    public interface PoiClickListener {
        public void itemClick(int position, Object object);
    }

    /**
     * The name goes into the view with id tv_location_detail and the address into
     * tv_location_city.
     */
    static class PoiViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView addressView;


        public PoiViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_detail);
            addressView = itemView.findViewById(R.id.tv_location_city);
        }
    }
}
