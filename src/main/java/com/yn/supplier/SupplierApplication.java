/*
 * Starts the Spring Boot application and registers three Axon beans: an in-memory event storage
 * engine, a snapshotter factory bean and a JCache-backed cache adapter.
 */
package com.yn.supplier;

import javax.cache.Caching;
import javax.cache.configuration.MutableConfiguration;

import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.eventstore.inmemory.InMemoryEventStorageEngine;
import org.axonframework.spring.eventsourcing.SpringAggregateSnapshotterFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class SupplierApplication {

    public static void main(final String[] args) {
        SpringApplication.run(SupplierApplication.class, args);
    }

    @Bean
    public InMemoryEventStorageEngine eventStorageEngine() {
        // Events live only in process memory, so every stream is empty again after a restart.
        return new InMemoryEventStorageEngine();
    }

    @Bean
    public SpringAggregateSnapshotterFactoryBean snapshotter() {
        return new SpringAggregateSnapshotterFactoryBean();
    }

    @Bean
    public JCacheAdapter cacheAdapter() {
        // Creates a cache named tenants on the default caching provider; store-by-value false
        // makes it hold references to cached objects rather than copies.
        return new JCacheAdapter(Caching.getCachingProvider().getCacheManager().createCache("tenants",
                new MutableConfiguration<>().setStoreByValue(false)));
    }

}
