/*
 * Lifecycle values NlpImpl moves through during and after create.
 */
package com.nokia.maps.nlp;

public enum State {
    ENotInitialized,
    EInitializing,
    EInitialized,
    EError,
    EErrorNlpNotPermitted
}
