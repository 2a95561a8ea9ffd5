package com.fenlerix.coyote.model.alerting;

/**
 * A deprecated alert category, identified only by an integer code.
 */
@Deprecated
public interface AlertType {

    int getCode();

}
