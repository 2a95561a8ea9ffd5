/*
 * Holds a manual address and two actions, and can rewrite the address to carry query parameters
 * for night mode, current and home country, and language.
 */
package com.fenlerix.androidCommons.viewModel.manual;

import androidx.databinding.BaseObservable;

import com.fenlerix.utils.VoidAction;

public class UserManualViewModel extends BaseObservable {
    private String url;
    private VoidAction firstAction;
    private VoidAction secondAction;


    public UserManualViewModel(VoidAction firstAction, VoidAction secondAction, String url) {
        this.url = url;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    public void appendParameters(boolean isNight, String currentCountry, String homeCountry, String language){
        notifyPropertyChanged(146);
        // For example, url "m" with isNight true, countries X and Y, and language L becomes
        // m?CURRENT_COUNTRY=X&HOME_COUNTRY=Y&LANGUAGE=L&is_night=true, and the result replaces
        // url.
        this.url = new StringBuffer(url).append("?")
                .append("CURRENT_COUNTRY=").append(currentCountry).append("&")
                .append("HOME_COUNTRY=").append(homeCountry).append("&")
                .append("LANGUAGE=").append(language).append("&")
                .append("is_night=").append(isNight).toString();
        notifyPropertyChanged(1020);
    }
}
