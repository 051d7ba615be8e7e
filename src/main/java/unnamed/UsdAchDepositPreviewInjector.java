/*
 * Member-injection contract that fills the dependencies of a UsdAchDepositPreviewActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.deposit.usd.ach.preview.UsdAchDepositPreviewActivity;

public interface UsdAchDepositPreviewInjector {
    void inject(UsdAchDepositPreviewActivity activity);
}
