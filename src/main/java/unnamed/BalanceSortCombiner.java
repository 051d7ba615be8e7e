/*
 * Merges two Either results into one, where the first Left wins and two Rights yield a sorted
 * sequence. When both succeed, the balances are indexed by currency, each item is mapped through
 * CurrencyMapper with that index, and the result is sorted with a SelectorComparator over
 * SortKeySelector. A Left first input is returned untouched, and a Left second input is returned
 * when the first succeeded. Any Either subtype other than Left or Right throws
 * NoWhenBranchMatchedException.
 */
package unnamed;

import com.evrofen.android.client.response.Balance;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class BalanceSortCombiner<T1, T2, R> implements BiFunction {

    public final WalletPresenter repository;

    public BalanceSortCombiner(WalletPresenter presenter) {
        this.repository = presenter;
    }

    @Override
    public final Object apply(Object t_, Object u_) {
        Either u = (Either) u_;
        Either t = (Either) t_;

        if (t instanceof Either.Right) {
            Object items = ((Either.Right) t).value;
            if (u instanceof Either.Right) {
                Iterable balances = (List) ((Either.Right) u).value;
                List itemList = (List) items;
                // The map capacity comes from mapCapacity on the balances and never drops below
                // 16.
                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.h(balances)), 16);
                LinkedHashMap balancesByCurrency = new LinkedHashMap<>(capacity);

                // With duplicate currencies, a later balance replaces the earlier value, while the
                // key keeps its first insertion position.
                for (Object balance : balances) {
                    balancesByCurrency.put(((Balance) balance).getCurrency(), balance);
                }

                // The sequence is lazy, so the currency lookup and the sort both run only when the
                // result is iterated.
                Sequence sequence = SequencesKt.map(CollectionsKt.asSequence(itemList), new CurrencyMapper(balancesByCurrency));

                this.repository.getClass();
                SortKeySelector selector = new SortKeySelector<>();
                Sequence sorted = SequencesKt.sortedWith(sequence, new SelectorComparator<>(selector));
                u = new Either.Right<>(sorted);
            } else if (!(u instanceof Either.Left)) {
                throw new NoWhenBranchMatchedException();
            }

            // Once t is Right, the combined result is whatever u now holds: the new sorted Right,
            // or u's own Left error.
            t = u;
        } else if (!(t instanceof Either.Left)) {
            throw new NoWhenBranchMatchedException();
        }

        return t;
    }
}
