// Stand-in for a chart library's animation parameters (chart.view.base.ChartParams), so the app runs under Robolectric; not the real library.
package chart.view.base;

/** Values an animator writes while a chart animates. */
public class ChartParams {
    public int primaryAnimatedValue;
    public int secondaryAnimatedValue;
}
