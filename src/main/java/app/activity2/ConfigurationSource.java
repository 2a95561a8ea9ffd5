package app.activity2;

import android.content.res.Configuration;

import io.reactivex.m_2;

/**
 * Provides Configuration changes as a stream typed from io.reactivex.
 */
public interface ConfigurationSource {
    m_2<Configuration> getConfigurationChanges();
}
