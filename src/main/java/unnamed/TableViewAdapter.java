/*
 * RecyclerView adapter that uses a TableCellBinder to create and bind holders for list items, and
 * recolors each holder on attach from the table's current selection. The constructor takes the
 * table from the binder. onViewAttachedToWindow derives a state of 1, 2 or 3 from the selected row
 * and column. It sets the matching background unless tableView.z is true, and always stores the
 * state on the holder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;

import java.util.List;

public final class TableViewAdapter<CH> extends ListAdapterBase {
    public final CellBinder cellBinder;
    public final com.evrencoskun.tableview.a tableView;

    public TableViewAdapter(Context context, List list, TableCellBinder binder) {
        super(context, list);
        this.cellBinder = binder;
        this.tableView = binder.tableView;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports type 0, so a single kind of holder is created through the binder.
        this.cellBinder.getClass();
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        this.cellBinder.bind(bindingViewHolder, getItem(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.cellBinder.createViewHolder(viewGroup);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int state;
        boolean highlighted;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        super.onViewAttachedToWindow(bindingViewHolder);
        com.evrencoskun.tableview.a table = this.tableView;
        TableView tableView = (TableView) table;
        SelectionState selection = tableView.l;
        int adapterPosition = bindingViewHolder.getAdapterPosition();
        boolean rowSelected = true;
        // State 3 when a column is selected and either this row or no row is selected; 1 when this
        // row is selected with no column; otherwise 2. With row 4 and column -1 selected, position
        // 4 gets 1 and position 5 gets 2, while row -1 with column 2 gives every holder 3.
        if ((selection.selectedRowPosition == adapterPosition && selection.selectedColumnPosition != -1) || (selection.selectedRowPosition == -1 && selection.selectedColumnPosition != -1)) {
            highlighted = true;
        } else {
            highlighted = false;
        }
        if (highlighted) {
            state = 3;
        } else {
            if (selection.selectedRowPosition != adapterPosition || selection.selectedColumnPosition != -1) {
                rowSelected = false;
            }
            if (rowSelected) {
                state = 1;
            } else {
                state = 2;
            }
        }
        if (!tableView.z) {
            com.evrencoskun.tableview.a selectionTable = tableView.l.table;
            if (state == 3) {
                bindingViewHolder.setBackgroundColor(((TableView) selectionTable).w);
            } else if (state == 1) {
                bindingViewHolder.setBackgroundColor(((TableView) selectionTable).r);
            } else {
                bindingViewHolder.setBackgroundColor(((TableView) selectionTable).v);
            }
        }
        bindingViewHolder.setSelectionState(state);
        table.getClass();
    }
}
