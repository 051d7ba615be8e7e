/*
 * Binds the activity_position layout: a LinearLayoutCompat root holding two TableViews, a back
 * ImageView, a PositionSelectionView and a ViewFlipper. inflate creates the tree without a parent
 * and passes it to bind. bind looks up the five children in order and builds the binding only when
 * all five are found. Otherwise it throws a NullPointerException naming the first missing ID. The
 * root is cast only at construction time.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrencoskun.tableview.TableView;
import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.account.position.PositionSelectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPositionBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * Paired with historyTableView; both are required TableView instances under distinct IDs.
     */
    public final TableView activeTableView;

    public final TableView historyTableView;

    public final ImageView icBack;

    public final PositionSelectionView positionSelectionView;

    public final ViewFlipper viewFlipper;

    public ActivityPositionBinding(
            LinearLayoutCompat root,
            TableView activeTableView,
            TableView historyTableView,
            ImageView icBack,
            PositionSelectionView positionSelectionView,
            ViewFlipper viewFlipper) {
        this.root = root;
        this.activeTableView = activeTableView;
        this.historyTableView = historyTableView;
        this.icBack = icBack;
        this.positionSelectionView = positionSelectionView;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityPositionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_position, null, false));
    }

    /**
     * The lookup order is active table, history table, back icon, selection view, flipper, so an
     * error always names the earliest missing one in that sequence.
     */
    public static ActivityPositionBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.activeTableView;
            TableView activeTableView = (TableView) ViewBindings.findChildViewById(rootView, id);
            if (activeTableView == null) {
                break missingId;
            }

            id = R.id.historyTableView;
            TableView historyTableView = (TableView) ViewBindings.findChildViewById(rootView, id);
            if (historyTableView == null) {
                break missingId;
            }

            id = R.id.icBack;
            ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.positionSelectionView;
            // The cast requires the layout to declare PositionSelectionView, or a subclass of it,
            // at this ID; a different view class fails with ClassCastException instead of the
            // missing-ID error.
            PositionSelectionView positionSelectionView = (PositionSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (positionSelectionView == null) {
                break missingId;
            }

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed, so a root that is not a
            // LinearLayoutCompat surfaces as ClassCastException at this point and never as a
            // missing ID.
            return new ActivityPositionBinding((LinearLayoutCompat) rootView, activeTableView,
                    historyTableView, icBack, positionSelectionView, viewFlipper);
        }
        // Reached only through a break, when id holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
