/*
 * Keeps its own list of spots: setData replaces it, addData and addDataWithSpot append later
 * pages, and each reports its exact change to RecyclerView. onBindViewHolder fills a row from that
 * list and passes a tapped spot to the listener given at construction.
 */
package com.zalnolin.yd.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.nnjyxr.gaoqingmap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of scenic spots: picture, title and a VIP mark; a tap hands the spot to the listener.
 */
public class FindFragment2Adapter extends RecyclerView.Adapter<FindFragment2Adapter.SpotHolder> {

    public interface OnSpotClickListener {
        void onSpotClick(ScenicSpotVO spot);
    }

    private final List<ScenicSpotVO> data = new ArrayList<>();
    private final OnSpotClickListener listener;

    public FindFragment2Adapter(OnSpotClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ScenicSpotVO> list) {
        data.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the grid.
        data.addAll(list);
        // A full refresh, since old and new items may differ at any position.
        notifyDataSetChanged();
    }

    public void addData(List<ScenicSpotVO> list) {
        int start = data.size();
        data.addAll(list);
        // Only the new range is announced, e.g. 20 items after 40 insert positions 40 to 59, so
        // existing rows are not rebound.
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Appends the spot first, then the list.
     */
    public void addDataWithSpot(List<ScenicSpotVO> list, ScenicSpotVO spot) {
        int start = data.size();
        data.add(spot);
        data.addAll(list);
        // The count includes the extra spot: 20 items after 40 insert positions 40 to 60, with the
        // spot at 40.
        notifyItemRangeInserted(start, list.size() + 1);
    }

    @NonNull
    @Override
    public SpotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenic_spot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpotHolder holder, int position) {
        ScenicSpotVO spot = data.get(position);
        holder.tvSpotTitle.setText(spot.getTitle());
        holder.tvSpotVip.setVisibility(spot.isVip() ? View.VISIBLE : View.GONE);
        Glide.with(holder.ivSpotImage).load(spot.getImageUrl()).centerCrop().into(holder.ivSpotImage);
        // Rebinding replaces the listener, so a recycled row reports the spot it now shows.
        holder.itemView.setOnClickListener(v -> listener.onSpotClick(spot));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class SpotHolder extends RecyclerView.ViewHolder {
        final ImageView ivSpotImage;
        final TextView tvSpotTitle;
        final TextView tvSpotVip;

        SpotHolder(View itemView) {
            super(itemView);
            ivSpotImage = itemView.findViewById(R.id.ivSpotImage);
            tvSpotTitle = itemView.findViewById(R.id.tvSpotTitle);
            tvSpotVip = itemView.findViewById(R.id.tvSpotVip);
        }
    }
}
