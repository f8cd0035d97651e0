/*
 * Shows map entries in a RecyclerView grid. setData copies the given items into the adapter's own
 * list and redraws every row. onCreateViewHolder inflates item_map for each row, and
 * onBindViewHolder fills in the title, starts a Glide load of the thumbnail and wires the row tap
 * to the listener. Because the adapter keeps its own list, later changes to the caller's list do
 * not show until setData runs again.
 */
package com.zalnolin.yd.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnolin.yd.model.MapGroup;
import com.nnjyxr.gaoqingmap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of province maps: thumbnail and title; a tap hands the map to the listener.
 */
public class Fragment1Adapter extends RecyclerView.Adapter<Fragment1Adapter.MapHolder> {

    public interface OnMapClickListener {
        void onMapClick(MapGroup.MapSubGroup.MapListBean bean);
    }

    private final Context context;
    private final OnMapClickListener listener;
    /**
     * Owned by the adapter and refilled in place by setData, so getItemCount and onBindViewHolder
     * always read the same list.
     */
    private final List<MapGroup.MapSubGroup.MapListBean> data = new ArrayList<>();

    public Fragment1Adapter(Context context, OnMapClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces all items instead of adding to them; an empty list leaves the grid empty.
     */
    public void setData(List<MapGroup.MapSubGroup.MapListBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MapHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MapHolder(LayoutInflater.from(context).inflate(R.layout.item_map, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MapHolder holder, int position) {
        MapGroup.MapSubGroup.MapListBean bean = data.get(position);
        holder.tvMapTitle.setText(bean.getTitle());
        // The bean builds the thumbnail URL from its group id and parent group name; the
        // placeholder shows while the image loads.
        Glide.with(context)
                .load(bean.getThumbnailUrl(bean.getGroupId(), bean.getParentGroupName()))
                .placeholder(R.mipmap.ic_map_placeholder_group)
                .into(holder.ivMapThumb);
        // The lambda captures this position's bean, so a recycled holder gets a fresh listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> listener.onMapClick(bean));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the two views once at creation, so binding does not search the view tree each time.
     */
    static class MapHolder extends RecyclerView.ViewHolder {
        final ImageView ivMapThumb;
        final TextView tvMapTitle;

        MapHolder(View itemView) {
            super(itemView);
            ivMapThumb = itemView.findViewById(R.id.ivMapThumb);
            tvMapTitle = itemView.findViewById(R.id.tvMapTitle);
        }
    }
}
