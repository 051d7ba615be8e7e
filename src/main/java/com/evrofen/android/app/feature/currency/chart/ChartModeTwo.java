/*
 * Empty ChartMode implementation; ChartModeDefaults.secondImpl holds its shared instance.
 */
package com.evrofen.android.app.feature.currency.chart;

public final class ChartModeTwo implements  ChartMode {
}
