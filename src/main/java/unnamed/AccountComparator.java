/*
 * Sorts user accounts so that those with a true primary flag come first, then false, then null.
 */
package unnamed;

import com.evrofen.android.client.model.UserAccount;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders accounts by primary account, descending. */
public final class AccountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped to get descending order; Kotlin's compareValues ranks null
        // below any value, so null flags end up last.
        Boolean primaryAccount = ((UserAccount) second).getPrimaryAccount();
        Boolean primaryAccount2 = ((UserAccount) first).getPrimaryAccount();
        return ComparisonsKt.compareValues(primaryAccount, primaryAccount2);
    }
}
