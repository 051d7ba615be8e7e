/*
 * Builds view models by class for the activity's component. create rejects every class with an
 * IllegalArgumentException that carries the class's full name. The constructor stores the two
 * components it is given.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Makes the view models that the activity's component binds by class name. The component binds
 * none (its key set is empty), so every other view model goes to the activity's default factory.
 */
public final class ViewModelFactoryBuilder implements ViewModelComponentFactory {
    private final AppComponent appComponent;
    private final RetainedComponent retainedComponent;

    public ViewModelFactoryBuilder(AppComponent appComponent, RetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This throws for every class, so a caller that reaches it must be prepared for the
        // exception.
        throw new IllegalArgumentException("No view model is bound for " + modelClass.getName());
    }
}
