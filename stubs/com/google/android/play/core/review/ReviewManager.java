// Stand-in of Play In-App Review's ReviewManager (com.google.android.play:review), with the members
// the app calls: requestReviewFlow and launchReviewFlow. The real one talks to the Play Store app.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {

    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
