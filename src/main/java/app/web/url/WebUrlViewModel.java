/*
 * Holds a web page address for data binding together with two commands, and appends country,
 * language and night-mode query parameters to that address.
 */
package app.web.url;

import androidx.databinding.BaseObservable;

import asset.copy.Command;

public final class WebUrlViewModel extends BaseObservable {

    public WebUrlViewModel(Command firstParam, Command secondParam, String url) {
        this.url = url;
        this.primaryProvider = firstParam;
        this.secondaryProvider = secondParam;
    }

    private Command primaryProvider;
    private Command secondaryProvider;

    private String url;

    public final void appendCountryParams(boolean isNight, String currentCountry, String homeCountry, String language) {
        // 142 and 1043 are data-binding property ids
        notifyPropertyChanged(142);
        // Each call appends to the current address, so "page" with true, FR, BE and fr becomes
        // page?CURRENT_COUNTRY=FR&HOME_COUNTRY=BE&LANGUAGE=fr&is_night=true; values are inserted
        // as given.
        url = new StringBuffer(url).append("?CURRENT_COUNTRY=").append(currentCountry).append("&HOME_COUNTRY=").append(homeCountry).append("&LANGUAGE=").append(language).append("&is_night=").append(isNight).toString();
        notifyPropertyChanged(1043);
    }
}
