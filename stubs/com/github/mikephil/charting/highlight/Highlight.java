// Stand-in for MPAndroidChart's Highlight (library not served: JitPack only). The app draws no
// chart; it only implements OnChartValueSelectedListener with empty bodies, so this is just the type.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
