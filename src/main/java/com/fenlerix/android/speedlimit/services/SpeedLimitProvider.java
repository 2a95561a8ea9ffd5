package com.fenlerix.android.speedlimit.services;

import io.reactivex.m_2;

/**
 * Speed limit events and the enabled state are published as two separate streams.
 */
public interface SpeedLimitProvider {

    m_2<SpeedLimitApi.SpeedLimitApiEvent> observeSpeedLimit();
    m_2<Boolean> observeEnabled();
}
