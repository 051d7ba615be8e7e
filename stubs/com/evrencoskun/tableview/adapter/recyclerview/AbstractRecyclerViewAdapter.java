// Stand-in of TableView's AbstractRecyclerViewAdapter (com.evrencoskun.tableview, 0.8.x; no
// registry serves it): one part of a table (its row headers or its rows of cells) as a list of
// items. The stand-in TableView shows the whole table through the table adapter, which watches
// these lists and redraws when they change.
package com.evrencoskun.tableview.adapter.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbstractViewHolder> {
    @NonNull
    protected List<T> mItemList = new ArrayList<>();

    @NonNull
    public List<T> getItems() {
        return mItemList;
    }

    public void setItems(List<T> items) {
        mItemList = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position < 0 || position >= mItemList.size() ? null : mItemList.get(position);
    }

    public void addItems(int positionStart, List<T> items) {
        if (items != null) {
            mItemList.addAll(positionStart, items);
            notifyItemRangeInserted(positionStart, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
