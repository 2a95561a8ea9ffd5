package com.fenlerix.android.icoyote.webservice;

/**
 * This class is used to describe the B2B login Web service.
 *
 */
public class WSSigninB2bModel extends WSModel {

}
