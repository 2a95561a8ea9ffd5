/*
 * Builds EventScheduler instances from five injected providers.
 */
package app.transport;

import java.util.concurrent.Executor;

import app.task.TaskRunner;

import backends.BackendLookup;

import factories.InstanceFactory;

import providers.InstanceProvider;

import scheduling.UploadScheduler;

import storage.EventStorage;

public final class EventSchedulerFactory implements InstanceFactory {
    /**
     * Providers are held rather than instances, so each dependency is resolved only when get is
     * called.
     */
    private final InstanceProvider<Executor> executorProvider;
    private final InstanceProvider<BackendLookup> backendRegistryProvider;
    private final InstanceProvider<UploadScheduler> workSchedulerProvider;
    private final InstanceProvider<EventStorage> eventStoreProvider;
    private final InstanceProvider<TaskRunner> synchronizerProvider;

    public EventSchedulerFactory(
            InstanceProvider<Executor> executorProvider,
            InstanceProvider<BackendLookup> backendRegistryProvider,
            InstanceProvider<UploadScheduler> workSchedulerProvider,
            InstanceProvider<EventStorage> eventStoreProvider,
            InstanceProvider<TaskRunner> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public Object get() {
            // Each call queries all five providers and returns a new EventScheduler; arguments
            // follow the constructor's order of executor, backend lookup, upload scheduler, event
            // storage and task runner.
            return new EventScheduler(
                    executorProvider.get(),
                    backendRegistryProvider.get(),
                    workSchedulerProvider.get(),
                    eventStoreProvider.get(),
                    synchronizerProvider.get());
    }
}
