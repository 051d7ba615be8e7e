/*
 * Holds a pending result; finalizing passes its d field to BasePendingResult.e before normal
 * finalization.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {

	public final BasePendingResult result;

	public PendingResultReleaser(BasePendingResult result) {
		this.result = result;
	}

	@Override
	public final void finalize() throws Throwable {
		BasePendingResult.e(result.d);
		super.finalize();
	}

}
