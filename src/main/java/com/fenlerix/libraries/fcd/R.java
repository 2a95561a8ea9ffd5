package com.fenlerix.libraries.fcd;

public final class R {
	private R(){

	}
}
