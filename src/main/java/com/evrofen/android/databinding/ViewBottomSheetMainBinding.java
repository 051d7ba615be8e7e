/*
 * Binds the main bottom sheet layout, which has five RelativeLayout action rows: buy, deposit,
 * sell, stake and withdraw. bind confirms that twenty child views exist: the five rows plus their
 * icons, titles and subtitles, with a receive subtitle and no withdraw subtitle. It passes only
 * the five rows to the constructor. inflate creates the sheet detached from any parent and goes
 * through the same checks.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBottomSheetMainBinding implements ViewBinding {
    /**
     * getRoot returns this LinearLayout. bind casts the given view to it, so the layout's root
     * must be a LinearLayout.
     */
    public final LinearLayout rootView;
    /**
     * The five row fields are the only children kept. The other views that bind checks can be
     * reached only by looking them up from the root.
     */
    public final RelativeLayout buyRelativeLayout;
    public final RelativeLayout depositRelativeLayout;
    public final RelativeLayout sellRelativeLayout;
    public final RelativeLayout stakeRelativeLayout;
    public final RelativeLayout withdrawRelativeLayout;

    public ViewBottomSheetMainBinding(LinearLayout rootView, RelativeLayout buyRelativeLayout, RelativeLayout depositRelativeLayout, RelativeLayout sellRelativeLayout, RelativeLayout stakeRelativeLayout, RelativeLayout withdrawRelativeLayout) {
        this.rootView = rootView;
        this.buyRelativeLayout = buyRelativeLayout;
        this.depositRelativeLayout = depositRelativeLayout;
        this.sellRelativeLayout = sellRelativeLayout;
        this.stakeRelativeLayout = stakeRelativeLayout;
        this.withdrawRelativeLayout = withdrawRelativeLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewBottomSheetMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_bottom_sheet_main, null, false));
    }

    public static ViewBottomSheetMainBinding bind(View rootView) {
        int id;
        // The checks run in alphabetical id order rather than row by row, so when several views
        // are missing, the alphabetically first one is reported. For example, with both
        // depositTitleTextView and buyImageView absent, the message names buyImageView, because
        // its lookup runs earlier.
        missing_id: {
            id = R.id.buyImageView;
            ImageView buyImageView = ViewBindings.findChildViewById(rootView, id);
            if (buyImageView == null) break missing_id;

            id = R.id.buyRelativeLayout;
            RelativeLayout buyRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyRelativeLayout == null) break missing_id;

            id = R.id.buySubtitleTextView;
            TextView buySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (buySubtitleTextView == null) break missing_id;

            id = R.id.buyTitleTextView;
            TextView buyTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (buyTitleTextView == null) break missing_id;

            id = R.id.depositImageView;
            ImageView depositImageView = ViewBindings.findChildViewById(rootView, id);
            if (depositImageView == null) break missing_id;

            id = R.id.depositRelativeLayout;
            RelativeLayout depositRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (depositRelativeLayout == null) break missing_id;

            id = R.id.depositSubtitleTextView;
            TextView depositSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (depositSubtitleTextView == null) break missing_id;

            id = R.id.depositTitleTextView;
            TextView depositTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (depositTitleTextView == null) break missing_id;

            // The receive subtitle is checked between the deposit and sell views, and no withdraw
            // subtitle is looked up at all. Removing receiveSubtitleTextView from the layout
            // therefore makes bind throw, while removing a withdraw subtitle would not.
            id = R.id.receiveSubtitleTextView;
            TextView receiveSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (receiveSubtitleTextView == null) break missing_id;

            id = R.id.sellImageView;
            ImageView sellImageView = ViewBindings.findChildViewById(rootView, id);
            if (sellImageView == null) break missing_id;

            id = R.id.sellRelativeLayout;
            RelativeLayout sellRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sellRelativeLayout == null) break missing_id;

            id = R.id.sellSubtitleTextView;
            TextView sellSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (sellSubtitleTextView == null) break missing_id;

            id = R.id.sellTitleTextView;
            TextView sellTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (sellTitleTextView == null) break missing_id;

            id = R.id.stakeImageView;
            ImageView stakeImageView = ViewBindings.findChildViewById(rootView, id);
            if (stakeImageView == null) break missing_id;

            id = R.id.stakeRelativeLayout;
            RelativeLayout stakeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (stakeRelativeLayout == null) break missing_id;

            id = R.id.stakeSubtitleTextView;
            TextView stakeSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (stakeSubtitleTextView == null) break missing_id;

            id = R.id.stakeTitleTextView;
            TextView stakeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (stakeTitleTextView == null) break missing_id;

            id = R.id.withdrawImageView;
            ImageView withdrawImageView = ViewBindings.findChildViewById(rootView, id);
            if (withdrawImageView == null) break missing_id;

            id = R.id.withdrawRelativeLayout;
            RelativeLayout withdrawRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (withdrawRelativeLayout == null) break missing_id;

            id = R.id.withdrawTitleTextView;
            TextView withdrawTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (withdrawTitleTextView == null) break missing_id;

            // Of the twenty views found, only the five RelativeLayout rows reach the constructor.
            // The other fifteen are dropped when bind returns.
            return new ViewBottomSheetMainBinding((LinearLayout) rootView, buyRelativeLayout, depositRelativeLayout, sellRelativeLayout, stakeRelativeLayout, withdrawRelativeLayout);
        }
        // This point is reached only through a break, so id is always the identifier whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
