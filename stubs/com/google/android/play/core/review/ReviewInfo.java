// Stand-in of Play In-App Review's ReviewInfo (com.google.android.play:review): the handle that
// requestReviewFlow gives and launchReviewFlow takes back.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
