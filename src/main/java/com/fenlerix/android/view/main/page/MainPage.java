/*
 * Contract for a page view with resume, pause and destroy lifecycle hooks.
 */
package com.fenlerix.android.view.main.page;

import android.view.View;

public interface MainPage {

    View getView();

    void resume();

    void pause();

    void destroy();

}
