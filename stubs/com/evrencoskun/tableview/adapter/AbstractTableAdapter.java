// Stand-in of TableView's AbstractTableAdapter (com.evrencoskun.tableview, 0.8.x; no registry
// serves it): the base of a table's adapter. The stand-in TableView shows the table as one list of
// rows, so this is a RecyclerView adapter whose subclass builds and binds those rows; it holds the
// TableView it is set on.
package com.evrencoskun.tableview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;

public abstract class AbstractTableAdapter<CH, RH, C> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TableView tableView;

    public TableView getTableView() {
        return tableView;
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }
}
