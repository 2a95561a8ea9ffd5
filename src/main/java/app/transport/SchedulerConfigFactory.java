package app.transport;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import factories.InstanceFactory;

import providers.InstanceProvider;

import time.TimeSource;

/**
 * Builds a SchedulerConfig with separate entries for the DEFAULT, HIGHEST and VERY_LOW priorities,
 * using the clock from the injected provider.
 */
public final class SchedulerConfigFactory implements InstanceFactory {
    private final InstanceProvider<TimeSource> clockProvider;

    public SchedulerConfigFactory(InstanceProvider<TimeSource> clock) {
        this.clockProvider = clock;
    }

    @Override
    public Object get() {
        TimeSource clock = clockProvider.get();
        SchedulerConfig.a_2 builder = new SchedulerConfig.a_2();

        // Each priority gets its own sub-builder, each with its own long value: 30000 for DEFAULT,
        // 1000 for HIGHEST and 86400000 for VERY_LOW.
        SchedulerConfig.b_2.a_2 defaultConfig = SchedulerConfig.b_2.a();
        defaultConfig.b(30000L);
        defaultConfig.d();
        builder.a(Priority.DEFAULT, defaultConfig.a());

        SchedulerConfig.b_2.a_2 highestConfig = SchedulerConfig.b_2.a();
        highestConfig.b(1000L);
        highestConfig.d();
        builder.a(Priority.HIGHEST, highestConfig.a());

        SchedulerConfig.b_2.a_2 veryLowConfig = SchedulerConfig.b_2.a();
        veryLowConfig.b(86400000L);
        veryLowConfig.d();
        SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE};
        // Only the VERY_LOW entry gets flags, namely NETWORK_UNMETERED and DEVICE_IDLE, in an
        // unmodifiable set.
        veryLowConfig.c(Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags))));
        builder.a(Priority.VERY_LOW, veryLowConfig.a());

        builder.c(clock);
        // The clock is set on the builder before the config is built.
        return builder.b();
    }
}
