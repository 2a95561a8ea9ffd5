package com.fenlerix.library;

/**
 * Holds static native lookups only. The private constructor prevents instances.
 */
public class Telephony {

	private Telephony() {}
	
	/**
	 * Returns the emergency phone number for the given country code.
	 * 
	 * @param countryCode country code
	 * @return emergency phone number
	 **/
	public static native String getEmergencyPhoneNumber(String countryCode);
	
	public static native String getPolicePhoneNumber(String countryCode);
	/**
	 * Unlike the other lookups, this one takes no country code.
	 */
	public static native String getVotumPhoneNumber();
	public static native String getCarglassPhoneNumber(String countryCode);

}
