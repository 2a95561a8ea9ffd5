package com.fenlerix.androidCommons.services;

public interface HeadsUpAllowanceProvider {

}
