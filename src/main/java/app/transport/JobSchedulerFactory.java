/*
 * Builds a job-scheduling object from a Context, an EventStorage and a SchedulerConfig supplied by
 * injected providers.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import factories.InstanceFactory;

import providers.InstanceProvider;

import storage.EventStorage;

import time.TimeSource;

public final class JobSchedulerFactory implements InstanceFactory {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<EventStorage> eventStoreProvider;
    private final InstanceProvider<SchedulerConfig> schedulerConfigProvider;
    private final InstanceProvider<TimeSource> clockProvider;

    public JobSchedulerFactory(
            InstanceProvider<Context> context,
            InstanceProvider<EventStorage> eventStore,
            InstanceProvider<SchedulerConfig> schedulerConfig,
            InstanceProvider<TimeSource> clock) {
        this.contextProvider = context;
        this.eventStoreProvider = eventStore;
        this.schedulerConfigProvider = schedulerConfig;
        this.clockProvider = clock;
    }

    @Override
    public Object get() {
        // Every provider is resolved on each get call, so each call yields a new object.
        Context context = contextProvider.get();
        EventStorage eventStore = eventStoreProvider.get();
        SchedulerConfig schedulerConfig = schedulerConfigProvider.get();
        clockProvider.get();
        // Context, event storage and scheduler config are passed in that order.
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(
                context,
                eventStore,
                schedulerConfig);
    }
}
