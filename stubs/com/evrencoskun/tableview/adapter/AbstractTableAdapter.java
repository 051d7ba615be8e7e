// Stand-in of TableView's AbstractTableAdapter (com.evrencoskun.tableview, 0.8.x; no registry
// serves it): the base of a table's adapter, with the members the app overrides and calls. The
// stand-in TableView shows the table as one list of rows: row 0 holds the corner view (while the
// table shows it) and the column headers, each further row its row header and its cells. The
// subclass creates and binds the headers and cells as with the real library; the row headers and
// the rows of cells are kept in two item lists (getRowHeaderRecyclerViewAdapter,
// getCellRecyclerViewAdapter) whose changes redraw the table.
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.AbstractRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, whose table adapter is no RecyclerView adapter but feeds three lists of its
 * own, here it is itself the adapter of the single list, with one item per table row.
 */
public abstract class AbstractTableAdapter<CH, RH, C> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private TableView tableView;
    private List<CH> columnHeaderItems = new ArrayList<>();
    private final PartAdapter<RH> rowHeaderAdapter = new PartAdapter<>();
    private final PartAdapter<List<C>> cellAdapter = new PartAdapter<>();

    protected AbstractTableAdapter() {
        RecyclerView.AdapterDataObserver redraw = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        };
        rowHeaderAdapter.registerAdapterDataObserver(redraw);
        cellAdapter.registerAdapterDataObserver(redraw);
    }

    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    public int getCellItemViewType(int position) {
        return 0;
    }

    @NonNull
    public abstract AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(@NonNull AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    @NonNull
    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    @NonNull
    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    @NonNull
    public abstract View onCreateCornerView(@NonNull ViewGroup parent);

    public TableView getTableView() {
        return tableView;
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    /** Sets the whole table: its column headers, row headers and rows of cells (nulls for none). */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems == null ? new ArrayList<>() : new ArrayList<>(columnHeaderItems);
        rowHeaderAdapter.setItems(rowHeaderItems);
        cellAdapter.setItems(cellItems);
    }

    public AbstractRecyclerViewAdapter<RH> getRowHeaderRecyclerViewAdapter() {
        return rowHeaderAdapter;
    }

    public AbstractRecyclerViewAdapter<List<C>> getCellRecyclerViewAdapter() {
        return cellAdapter;
    }

    public CH getColumnHeaderItem(int position) {
        return position < 0 || position >= columnHeaderItems.size() ? null : columnHeaderItems.get(position);
    }

    public RH getRowHeaderItem(int position) {
        return rowHeaderAdapter.getItem(position);
    }

    public C getCellItem(int columnPosition, int rowPosition) {
        List<C> row = cellAdapter.getItem(rowPosition);
        return row == null || columnPosition < 0 || columnPosition >= row.size() ? null : row.get(columnPosition);
    }

    /** The header row and one row per row header or row of cells, whichever list is longer. */
    @Override
    public int getItemCount() {
        return 1 + Math.max(rowHeaderAdapter.getItemCount(), cellAdapter.getItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /** Builds the row's headers and cells afresh: their view types may differ from row to row. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bind creates new holders for the row's corner, headers and cells, so no header or
        // cell holder is ever recycled, unlike the library, which recycles them through its own
        // lists.
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        boolean corner = tableView == null || tableView.isShowCornerView();
        if (position == 0) {
            if (corner) {
                // The corner view is made again on every bind of the header row, where the library
                // makes it once.
                row.addView(onCreateCornerView(row));
            } else if (rowHeaderAdapter.getItemCount() > 0) {
                // The hidden corner still takes the row headers' width, so the columns line up.
                AbstractViewHolder blank = onCreateRowHeaderViewHolder(row, getRowHeaderItemViewType(0));
                onBindRowHeaderViewHolder(blank, rowHeaderAdapter.getItem(0), 0);
                blank.itemView.setVisibility(View.INVISIBLE);
                row.addView(blank.itemView);
            }
            for (int column = 0; column < columnHeaderItems.size(); column++) {
                AbstractViewHolder header = onCreateColumnHeaderViewHolder(row, getColumnHeaderItemViewType(column));
                onBindColumnHeaderViewHolder(header, columnHeaderItems.get(column), column);
                row.addView(header.itemView);
            }
            return;
        }
        int rowPosition = position - 1;
        if (rowPosition < rowHeaderAdapter.getItemCount()) {
            AbstractViewHolder rowHeader = onCreateRowHeaderViewHolder(row, getRowHeaderItemViewType(rowPosition));
            onBindRowHeaderViewHolder(rowHeader, rowHeaderAdapter.getItem(rowPosition), rowPosition);
            row.addView(rowHeader.itemView);
        }
        List<C> cells = cellAdapter.getItem(rowPosition);
        if (cells != null) {
            for (int column = 0; column < cells.size(); column++) {
                AbstractViewHolder cell = onCreateCellViewHolder(row, getCellItemViewType(column));
                onBindCellViewHolder(cell, cells.get(column), column, rowPosition);
                row.addView(cell.itemView);
            }
        }
    }

    /** A part of the table: its items only; the table adapter draws them. */
    private final class PartAdapter<T> extends AbstractRecyclerViewAdapter<T> {
        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException("the table adapter draws this part");
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            throw new UnsupportedOperationException("the table adapter draws this part");
        }
    }
}
