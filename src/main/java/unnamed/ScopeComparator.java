/*
 * Orders Scope objects by their b fields; a non-Scope argument throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
	@Override
	public int compare(Object first, Object second) {
		Scope scope = (Scope) first;
		Scope scope1 = (Scope) second;
		return scope.b.compareTo(scope1.b);
	}
}
