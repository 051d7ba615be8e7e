/*
 * Marker interface whose DEFAULTS constant points to a holder that creates one shared instance of
 * each of its two implementations.
 */
package com.evrofen.android.app.feature.currency.chart;

/**
 * Holder class; its static fields are set up together the first time DEFAULTS is read.
 */
public interface ChartMode {
    ChartModeDefaults DEFAULTS = ChartModeDefaults.holderInstance;

    final class ChartModeDefaults {
        public static final ChartModeDefaults holderInstance = new ChartModeDefaults();
        public static final ChartModeOne firstImpl = new ChartModeOne();
        public static final ChartModeTwo secondImpl = new ChartModeTwo();

        private ChartModeDefaults() {}

    }

}
