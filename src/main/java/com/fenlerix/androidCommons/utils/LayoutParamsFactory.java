/*
 * Empty class: it declares no fields or methods beyond the default constructor.
 */
package com.fenlerix.androidCommons.utils;

public class LayoutParamsFactory {

}
