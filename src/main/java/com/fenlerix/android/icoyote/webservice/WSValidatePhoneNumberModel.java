/*
 * Empty subclass of WSModel, giving this model its own type.
 */
package com.fenlerix.android.icoyote.webservice;

public class WSValidatePhoneNumberModel extends WSModel {

}
