// Stand-in of TableView's AbstractViewHolder (com.evrencoskun.tableview, 0.8.x; no registry serves
// it): the base of every header and cell view holder of a table.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's holder, this one has no selection state.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
