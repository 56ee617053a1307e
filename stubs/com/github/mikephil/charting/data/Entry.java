// Stand-in for MPAndroidChart's Entry (library not served: JitPack only). The app draws no chart;
// it only implements OnChartValueSelectedListener with empty bodies, so this is just the type.
package com.github.mikephil.charting.data;

public class Entry {
}
