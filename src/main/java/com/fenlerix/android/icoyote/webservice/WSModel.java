/*
 * Empty base type for the request models that web service calls receive.
 */
package com.fenlerix.android.icoyote.webservice;

abstract public class WSModel
{
}
