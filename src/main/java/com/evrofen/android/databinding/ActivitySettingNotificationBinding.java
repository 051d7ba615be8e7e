/*
 * Binds the activity_setting_notification layout, whose LinearLayoutCompat root holds four
 * NotificationTileView children. inflate builds the tree without a parent, and bind resolves the
 * tiles one by one. It casts the root partway through and constructs the binding only when all
 * four exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * tile it could not find.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;
import com.evrofen.android.app.feature.setting.notification.NotificationTileView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingNotificationBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * All four tile fields share one view class, so each must be declared as NotificationTileView,
     * or a subclass of it, in the layout, or its cast fails.
     */
    public final NotificationTileView accountActivityTileView;

    public final NotificationTileView allNotificationsTileView;

    public final NotificationTileView newsPriceAlertsTileView;

    public final NotificationTileView securityAlertsTileView;

    public ActivitySettingNotificationBinding(
            LinearLayoutCompat root,
            NotificationTileView accountActivityTileView,
            NotificationTileView allNotificationsTileView,
            NotificationTileView newsPriceAlertsTileView,
            NotificationTileView securityAlertsTileView) {
        this.root = root;
        this.accountActivityTileView = accountActivityTileView;
        this.allNotificationsTileView = allNotificationsTileView;
        this.newsPriceAlertsTileView = newsPriceAlertsTileView;
        this.securityAlertsTileView = securityAlertsTileView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivitySettingNotificationBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_setting_notification, null, false));
    }

    /**
     * The tiles are looked up in the order account activity, all notifications, news and price
     * alerts, security alerts.
     */
    public static ActivitySettingNotificationBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.accountActivityTileView;
            NotificationTileView accountActivityTileView = (NotificationTileView) ViewBindings.findChildViewById(rootView, id);
            if (accountActivityTileView == null) {
                break missingId;
            }

            id = R.id.allNotificationsTileView;
            NotificationTileView allNotificationsTileView = (NotificationTileView) ViewBindings.findChildViewById(rootView, id);
            if (allNotificationsTileView == null) {
                break missingId;
            }

            // This cast sits between lookups, so a wrong root type is reported only when the first
            // two tiles exist, and before the last two are checked.
            LinearLayoutCompat root = (LinearLayoutCompat) rootView;

            id = R.id.newsPriceAlertsTileView;
            NotificationTileView newsPriceAlertsTileView = (NotificationTileView) ViewBindings.findChildViewById(rootView, id);
            if (newsPriceAlertsTileView == null) {
                break missingId;
            }

            id = R.id.securityAlertsTileView;
            NotificationTileView securityAlertsTileView = (NotificationTileView) ViewBindings.findChildViewById(rootView, id);
            if (securityAlertsTileView == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which is the same as the
            // field declaration order.
            return new ActivitySettingNotificationBinding(root,
                    accountActivityTileView, allNotificationsTileView, newsPriceAlertsTileView,
                    securityAlertsTileView);
        }
        // For example, a layout missing only the security tile leaves id at
        // R.id.securityAlertsTileView, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
