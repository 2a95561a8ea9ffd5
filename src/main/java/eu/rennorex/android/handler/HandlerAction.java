package eu.rennorex.android.handler;

/**
 * Declares no members.
 */
public class HandlerAction {

}
