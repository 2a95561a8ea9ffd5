/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.fenlerix.report;

public class AccelerationReport {
}
