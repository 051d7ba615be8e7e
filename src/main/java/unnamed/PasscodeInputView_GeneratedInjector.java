/*
 * Only the call itself matters, since it passes nothing and returns nothing.
 */
package unnamed;

/**
 * Entry point through which Hilt_PasscodeInputView asks its view component to inject the view.
 * PasscodeInputView declares no injected members, so the call takes no instance.
 */
public interface PasscodeInputView_GeneratedInjector {
    void injectPasscodeInputView();
}
