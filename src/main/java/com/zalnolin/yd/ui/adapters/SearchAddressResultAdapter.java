/*
 * Lists place-search results as rows of name and address, and passes the tapped PoiModel to the
 * listener. setAppend decides whether the next setData call adds to the current rows or replaces
 * them. The flag keeps its value until it is changed again, so a caller switching between a new
 * search and loading more must set it before each setData.
 */
package com.zalnolin.yd.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolin.yd.model.PoiModel;
import com.nnjyxr.gaoqingmap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of place-search results: name and address; a tap hands the place to the listener.
 * setData appends when append is set and replaces the list otherwise.
 */
public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.AddressHolder> {

    public interface OnAddressClickListener {
        void onAddressClick(PoiModel poi);
    }

    private final List<PoiModel> data = new ArrayList<>();
    private final OnAddressClickListener listener;
    /**
     * False by default, so the first setData replaces the list; setData never resets it.
     */
    private boolean append;

    public SearchAddressResultAdapter(OnAddressClickListener listener) {
        this.listener = listener;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    /**
     * Example: with append true and 10 rows shown, a page of 10 gives 20 rows; with append false
     * it gives 10.
     */
    public void setData(List<PoiModel> list) {
        if (!append) {
            data.clear();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, because this adapter keeps no context of its own.
        return new AddressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        PoiModel poi = data.get(position);
        holder.tvAddressName.setText(poi.getName());
        holder.tvAddressDesc.setText(poi.getAddress());
        // Each bind sets a new click listener that captures the current row's poi.
        holder.itemView.setOnClickListener(v -> listener.onAddressClick(poi));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView tvAddressName;
        final TextView tvAddressDesc;

        AddressHolder(View itemView) {
            super(itemView);
            tvAddressName = itemView.findViewById(R.id.tvAddressName);
            tvAddressDesc = itemView.findViewById(R.id.tvAddressDesc);
        }
    }
}
