/*
 * Keeps a named map from a class key to a ServiceProvider wrapping either a fixed instance or a
 * factory. A key missing here is looked up in the parent, and a miss with no parent throws a
 * RuntimeException naming the type.
 */
package com.fenlerix.android.configuration;

import com.fenlerix.utils.Func;

import java.util.HashMap;
import java.util.Map;

public class MutableServiceRepository implements ServiceRepository {
    private String name;
    private ServiceRepository parent;
    private Map<Class, ServiceProvider> services = new HashMap<Class, ServiceProvider>();

    public MutableServiceRepository(String name) {
        this.name = name;
    }

    public MutableServiceRepository(String name, ServiceRepository parent) {
        this.name = name;
        this.parent = parent;
    }

    /**
     * U extends T checks at compile time that the instance fits its key; registering a class again
     * replaces the earlier provider.
     */
    public final <T, U extends T> void register(Class<T> dtoClass, U service) {
        this.services.put(dtoClass, new ServiceProvider(this, service));
    }

    public final <T> void register(Class<T> dtoClass, Func<? extends T> serviceProvider) {
        this.services.put(dtoClass, new ServiceProvider(this, serviceProvider::call));
    }

    @Override
    public final <T> T getService(Class<T> dtoClass) {
        ServiceProvider aServiceProvider = this.services.get(dtoClass);
        if (aServiceProvider == null) {
            if (this.parent == null) {
                throw new RuntimeException("No service registered for type " + dtoClass);
            } else {
                return this.parent.getService(dtoClass);
            }
        }
        // The unchecked cast relies on register typing each value to its key class.
        return (T) aServiceProvider.get();
    }

    @Override
    public String toString() {
        return "ServiceRepository '" + this.name + "'";
    }
}
