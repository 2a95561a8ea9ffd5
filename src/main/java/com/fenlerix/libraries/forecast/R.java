package com.fenlerix.libraries.forecast;

public final class R {
	private R(){
	}
}
