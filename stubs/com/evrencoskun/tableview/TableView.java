// Stand-in of TableView's TableView (com.evrencoskun.tableview, 0.8.x; no registry serves it),
// with the members the app calls: the separator, corner and selection-colour switches,
// setAdapter/getAdapter and getCellRecyclerView. It lays the table out as one vertical list whose
// rows the adapter builds (header row first); the switches are kept and read back, and a divider is
// drawn between rows while the horizontal separators are on.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

/**
 * Shows the whole table, header row first, as one vertical list, and reads none of the table's XML
 * attributes, whereas the library's TableView reads them and keeps column headers, row headers and
 * cells in separate scrolling lists.
 */
public class TableView extends FrameLayout {
    private final RecyclerView rows;
    private final DividerItemDecoration rowDivider;
    private AbstractTableAdapter<?, ?, ?> adapter;
    private boolean showCornerView = true;
    private boolean showVerticalSeparators = true;
    private boolean showHorizontalSeparators = false;
    private boolean ignoreSelectionColors = false;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rowDivider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        setShowHorizontalSeparators(true);
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setTableView(this);
        }
        rows.setAdapter(adapter);
    }

    public AbstractTableAdapter<?, ?, ?> getAdapter() {
        return adapter;
    }

    /** The list that holds the table's rows. */
    public RecyclerView getCellRecyclerView() {
        return rows;
    }

    public void setShowCornerView(boolean show) {
        showCornerView = show;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isShowCornerView() {
        return showCornerView;
    }

    /**
     * This flag is only stored here and no line is drawn between columns, unlike the library,
     * which draws vertical separators.
     */
    public void setShowVerticalSeparators(boolean show) {
        showVerticalSeparators = show;
    }

    public boolean isShowVerticalSeparators() {
        return showVerticalSeparators;
    }

    public void setShowHorizontalSeparators(boolean show) {
        if (show == showHorizontalSeparators) {
            return;
        }
        showHorizontalSeparators = show;
        if (show) {
            rows.addItemDecoration(rowDivider);
        } else {
            rows.removeItemDecoration(rowDivider);
        }
    }

    public boolean isShowHorizontalSeparators() {
        return showHorizontalSeparators;
    }

    public void setIgnoreSelectionColors(boolean ignore) {
        ignoreSelectionColors = ignore;
    }

    public boolean isIgnoreSelectionColors() {
        return ignoreSelectionColors;
    }
}
