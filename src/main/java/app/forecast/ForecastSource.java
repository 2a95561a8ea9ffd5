/*
 * Extends ForecastLifecycle with an RxJava stream of guidance models and a synchronous list of
 * current alert data.
 */
package app.forecast;

import com.fenlerix.android.service.forecast.ForecastGuidanceAlertData;

import forecast.ForecastGuidanceModel;
import com.fenlerix.android.service.forecast.ForecastLifecycle;

import io.reactivex.Observable;
import java.util.List;

public interface ForecastSource extends ForecastLifecycle {

    Observable<ForecastGuidanceModel> observeGuidance();

    List<ForecastGuidanceAlertData> getAlertList();

}
