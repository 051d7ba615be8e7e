/*
 * Defines the three states of the PIN identity check as nested subclasses of one abstract base:
 * Idle and Verified are data-free singletons, and Entered carries a string value.
 */
package com.evrofen.android.app.feature.setting.security.pincode.verify_identity;

public abstract class PinCodeIdentityState {

    private PinCodeIdentityState() {
    }

    // Synthetic-style constructor used by the nested subclasses
    public PinCodeIdentityState(int marker) {
        this();
    }

    public static final class Idle extends PinCodeIdentityState {

        /**
         * Shared singleton with a private constructor, so Idle and Verified states can be compared
         * by reference.
         */
        public static final PinCodeIdentityState.Idle instance = new PinCodeIdentityState.Idle();

        private Idle() {
            super(0);
        }

    }

    public static final class Entered extends PinCodeIdentityState {

        /**
         * The constructor stores the value as given, with no null or format check.
         */
        public final String value;

        /**
         * Constructors
         */
        public Entered(String value) {
            super(0);
            this.value = value;
        }

    }

    public static final class Verified extends PinCodeIdentityState {

        public static final PinCodeIdentityState.Verified instance = new PinCodeIdentityState.Verified();

        private Verified() {
            super(0);
        }

    }

}
