/*
 * Works out the partner operator from the SIM code read through the RouteController on each call;
 * nothing is cached. getOperator matches that code against three fixed code lists. Every other
 * query except the wifi one is derived from getOperator, so a SIM change shows up on the next
 * call.
 */
package com.fenlerix.android.mobile.services.operator;

import java.util.Arrays;
import java.util.List;

import app.route.RouteController;

/**
 * Finds the partner operator from the SIM operator code (MCC+MNC) read by the SIM info provider.
 */
public final class OperatorServiceImpl implements OperatorService {

    /**
     * A code may appear in only one list, because getOperator stops at the first list containing
     * it, checking SFR, then Orange Belgium, then Orange Luxembourg.
     */
    private static final List<String> SFR_CODES = Arrays.asList("20809", "20810", "20811", "20813");
    private static final List<String> ORANGE_BE_CODES = Arrays.asList("20610");
    private static final List<String> ORANGE_LU_CODES = Arrays.asList("27099");

    private final RouteController simInfoProvider;

    public OperatorServiceImpl(RouteController simInfoProvider) {
        this.simInfoProvider = simInfoProvider;
    }

    @Override
    public Operator getOperator() {
        // A null code matches no list and gives OTHER. For example, "20810" is in SFR_CODES, so
        // the result is SFR, and hasOperator and shouldSendReport are true.
        String simOperator = simInfoProvider.getStartName();
        if (SFR_CODES.contains(simOperator)) {
            return Operator.SFR;
        }
        if (ORANGE_BE_CODES.contains(simOperator)) {
            return Operator.ORANGE_BE;
        }
        if (ORANGE_LU_CODES.contains(simOperator)) {
            return Operator.ORANGE_LU;
        }
        return Operator.OTHER;
    }

    @Override
    public boolean hasOperator() {
        return getOperator() != Operator.OTHER;
    }

    @Override
    public boolean isSfr() {
        return getOperator() == Operator.SFR;
    }

    @Override
    public boolean isOrange() {
        // Read once so that both comparisons test the same SIM code.
        Operator operator = getOperator();
        return operator == Operator.ORANGE_BE || operator == Operator.ORANGE_LU;
    }

    @Override
    public boolean isOperatorWifiActive() {
        // The operator's wifi cannot be told from another wifi on the device.
        return false;
    }

    @Override
    public boolean showsTechnicalErrors() {
        return isOrange();
    }

    @Override
    public boolean shouldSendReport() {
        return isSfr();
    }
}
