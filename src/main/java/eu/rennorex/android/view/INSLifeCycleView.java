/*
 * Empty deprecated marker interface implemented by the NS frame, linear and relative layouts.
 */
package eu.rennorex.android.view;

@Deprecated
public interface INSLifeCycleView {
}
