/*
 * Keeps one process-wide map from names to service objects, where pages register and unregister
 * services by name and callers fetch them with the type they expect.
 */
package com.veltetor.services;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称登记和查找页面提供的服务
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Map<String, Object> services = new HashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public synchronized void registerService(String name, Object service) {
        services.put(name, service);
    }

    public synchronized void unregisterService(String name) {
        services.remove(name);
    }

    /**
     * Returns null both for an unknown name and for a stored object that is not an instance of
     * cls, so a type mismatch never throws.
     */
    public synchronized <T> T getService(String name, Class<T> cls) {
        Object service = services.get(name);
        return cls.isInstance(service) ? cls.cast(service) : null;
    }
}
