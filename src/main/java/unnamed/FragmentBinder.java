/*
 * Builder-style contract that binds a Fragment instance into the Dagger graph and returns itself
 * for chaining.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;

public interface FragmentBinder {
    FragmentBinder bindFragment(@BindsInstance Fragment fragment);
}
