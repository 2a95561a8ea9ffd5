/*
 * Declares a service type with no methods, usable only as a type.
 */
package com.fenlerix.audio.services;

public interface BipOverSpeedService {
}
