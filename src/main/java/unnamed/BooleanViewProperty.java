/*
 * Boolean view property that is read and written through ViewCompat.Api28Impl getFlag and setFlag;
 * shouldUpdate asks for a write only when valuesEqual reports a difference.
 */
package unnamed;

import android.view.View;

public final class BooleanViewProperty extends ViewCompat.ViewProperty {
    public BooleanViewProperty(int i) {
        super(i, Boolean.class, 0, 28);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompat.Api28Impl.getFlag(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        ViewCompat.Api28Impl.setFlag(view, (Boolean) obj);
    }

    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        return !valuesEqual((Boolean) oldValue, (Boolean) newValue);
    }
}
