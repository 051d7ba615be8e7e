/*
 * Dagger module that installs BindingSubcomponent and supplies its Factory wherever an
 * InjectorFactory is needed.
 */
package unnamed;

import dagger.Binds;

@dagger.Module(subcomponents = BindingSubcomponent.class)
public interface SubcomponentBindingModule {
    @Binds
    InjectorFactory bindSubcomponentFactory(BindingSubcomponent.Factory factory);
}
