package app.forecast;

import com.fenlerix.android.service.forecast.ForecastGuidanceAlertData;
import com.fenlerix.android.service.forecast.ForecastLifecycle;

import io.reactivex.m_2;

import java.util.List;

/**
 * The forecast lifecycle, plus guidance updates and the current alert list.
 */
public interface ForecastSource extends ForecastLifecycle {

    m_2<ForecastGuidanceModel> observeGuidance();

    List<ForecastGuidanceAlertData> getAlertList();

}
