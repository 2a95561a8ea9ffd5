/*
 * Marker interface with no members, implemented by OverlayTutoService.
 */
package com.lordevia.tutohelper.controller;

public interface OverlayTutoControllerInterface {
}
