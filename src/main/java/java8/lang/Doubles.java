/*
 * Final class whose private constructor blocks instantiation; it declares no other members.
 */
package java8.lang;

public final class Doubles {

	private Doubles() { }
	

}
