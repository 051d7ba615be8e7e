/*
 * Dagger module that installs FeatureSubcomponent and binds its Builder as the SubcomponentBuilder
 * type.
 */
package unnamed;

import dagger.Binds;

@dagger.Module(
        subcomponents = FeatureSubcomponent.class
)
public interface SubcomponentModule {
    @Binds
    SubcomponentBuilder bindSubcomponentBuilder(FeatureSubcomponent.Builder builder);
}
