/*
 * Five fixed account metrics, each pairing a display name with the explanatory text shown for it;
 * callers read the two public final fields, which each subclass fills with its constants.
 */
package com.evrofen.android.app.feature.main.home;

/**
 * Holds only the two strings passed to the constructor; subclasses add no state, so two instances
 * of the same subclass carry equal values.
 */
public abstract class AccountMetric {

  public final String name;
  public final String description;

  public AccountMetric(String name, String description) {
    this.name = name;
    this.description = description;
  }

  public static final class Equity extends AccountMetric {

    public Equity() {
      super("Equity", "The USD notional value of your portfolio. Equity is equal to the “liquidation value” of your portfolio.");
    }
  }

  public static final class Exposure extends AccountMetric {

    public Exposure() {
      super("Exposure", "The USD notional value of your unsettled positions.");
    }
  }

  public static final class AvailableExposure extends AccountMetric {

    public AvailableExposure() {
      // The formula appears only as display text; nothing here computes Available Exposure.
      super("Available Exposure", "The USD notional value of additional positions you may open. Available Exposure = your Exposure Limit - Exposure.");
    }
  }

  public static final class EquityLevel extends AccountMetric {

    public EquityLevel() {
      // Equity Level is described as a ratio, but no calculation or liquidation check takes place
      // in this class.
      super("Equity Level", "The risk level of your account. Equity Level = Equity/Exposure. Your account will be liquidated if your Equity Level drops to your Liquidation Level.");
    }
  }

  public static final class ExposureLimit extends AccountMetric {

    public ExposureLimit() {
      super("Exposure Limit", "The maximum USD notional value of unsettled positions that may be open in your account.");
    }
  }
}
