/*
 * Keeps a map from contract class to service entry: register stores a factory wrapped in
 * FuncWrapper, and registerInstance stores a ready object. get looks the contract up here first.
 * If it is not found, get asks the parent repository, or Koin's global lookup when there is no
 * parent. A non-null result stored in an entry is returned again on later gets.
 */
package com.fenlerix.coyoteInfrastructure.services;

import com.fenlerix.android.configuration.FuncWrapper;
import com.fenlerix.utils.Func;

import java.util.HashMap;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class MutableServiceRepository implements ServiceRepository {

    /**
     * Keyed by the contract class; registering the same contract again replaces the earlier entry.
     */
    private Map<Class, LazyValue> services = new HashMap<>();

    private String name;

    private ServiceRepository parent;

    public MutableServiceRepository(String name) {
        this.name = name;
    }

    public MutableServiceRepository(String name, ServiceRepository parent) {
        this.name = name;
        this.parent = parent;
    }

    public <T> void register(Class<T> contract, Func<? extends T> instanciation) {
        FuncWrapper wrapper = new FuncWrapper(instanciation);
        services.put(contract, new LazyValue(wrapper));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(Class<T> contract) {
        LazyValue value = services.get(contract);
        // Contracts not registered here are handed to the parent, or to Koin when
        // there is no parent.
        if (value == null) {
            if (this.parent == null) {
               return KoinJavaComponent.get(contract);
            } else {
                return parent.get(contract);
            }
        }
        return (T) value.getValue();
    }

    /**
     * The instance is stored as the entry's value and replaces any earlier entry for this
     * contract.
     */
    public <T, U extends T> void registerInstance(Class<T> contract, U instance) {
        services.put(contract, new LazyValue(instance));
    }

    // Holds a service instance, created by the factory on first access.
    private class LazyValue {
        private Func<Object> factory;

        private Object value;

        LazyValue(Func<Object> factory) {
            this.factory = factory;
        }

        LazyValue(Object value) {

            this.value = value;
        }

        public Object getValue() {
            // A null value counts as not yet created, so a factory that returns null runs again on
            // the next call.
            if (value == null) {
                value = factory.execute();
            }
            return value;
        }
    }

    @Override
    public String toString() {
        return "ServiceRepository '" + name + '\'';
    }
}
