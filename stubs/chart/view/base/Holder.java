// Stand-in for a chart library's view holder (chart.view.base.Holder), so the app runs under Robolectric; not the real library.
package chart.view.base;

/** Holds the animation parameters of one chart. */
public class Holder {
    public ChartParams params = new ChartParams();
}
