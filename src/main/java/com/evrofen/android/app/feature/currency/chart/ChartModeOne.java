/*
 * Empty ChartMode implementation; ChartModeDefaults.firstImpl holds its shared instance.
 */
package com.evrofen.android.app.feature.currency.chart;

public final class ChartModeOne implements  ChartMode {
}
