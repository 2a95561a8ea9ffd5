package com.fenlerix.controller;

/**
 * Marker interface shared by all controllers.
 */
public interface Controller {

}
