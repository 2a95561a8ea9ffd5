package app.state3;

import androidx.lifecycle.ViewModel;

/**
 * Builds the My Account screen's view model (with the whole graph it needs) each time it is asked.
 */
public interface MyAccountComponent {
    ViewModel createViewModel();
}
