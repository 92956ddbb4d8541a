/*
 * Wires Tenant aggregates into Axon event sourcing. A prototype-scoped Tenant bean is fetched by
 * name through a Spring factory. The repository combines that factory with the event store, a
 * JCache cache and a snapshot trigger to load and store aggregates.
 */
package com.yn.supplier.tenant.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.AggregateFactory;
import org.axonframework.eventsourcing.CachingEventSourcingRepository;
import org.axonframework.eventsourcing.EventCountSnapshotTriggerDefinition;
import org.axonframework.eventsourcing.Snapshotter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.spring.eventsourcing.SpringPrototypeAggregateFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class TenantConfig {

    @Autowired
    private EventStore eventStore;
    @Autowired
    private Snapshotter snapshotter;

    @Bean
    @Scope("prototype")
    public Tenant tenant() {
        return new Tenant();
    }

    @Bean
    public AggregateFactory<Tenant> tenantFactory() {
        final SpringPrototypeAggregateFactory<Tenant> springPrototypeAggregateFactory = new SpringPrototypeAggregateFactory<>();
        // Must match the tenant() bean method name, or the factory cannot find the prototype.
        springPrototypeAggregateFactory.setPrototypeBeanName("tenant");
        return springPrototypeAggregateFactory;
    }

    @Bean
    public Repository<Tenant> tenantRepository(final AggregateFactory<Tenant> factory, final JCacheAdapter cacheAdapter) {
        // A threshold of 1 asks the snapshotter for a snapshot after very few events, keeping
        // replay short at the cost of frequent snapshot writes.
        final EventCountSnapshotTriggerDefinition snapshotTriggerDefinition = new EventCountSnapshotTriggerDefinition(snapshotter, 1);
        return new CachingEventSourcingRepository(factory, eventStore, cacheAdapter, snapshotTriggerDefinition);
    }

}
