/*
 * Contract for handing a detail activity to a listener that shows it.
 */
package app.analytics2;

import com.zenvemex.iycp.presentation.analitics_detail.AnalyticsDetailActivity;

public interface AnalyticsDetailListener {
    void showDetail(AnalyticsDetailActivity detailActivity);
}
