/*
 * Source of Android Configuration changes, exposed as an RxJava Observable.
 */
package app.activity2;

import android.content.res.Configuration;

import io.reactivex.Observable;

public interface ConfigurationSource {
    Observable<Configuration> getConfigurationChanges();
}
