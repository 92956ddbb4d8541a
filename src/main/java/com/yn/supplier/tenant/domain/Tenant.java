/*
 * Models a tenant as an event-sourced aggregate: the constructor and rename only apply events, and
 * state is rebuilt from them, with the creation handler restoring the id.
 */
package com.yn.supplier.tenant.domain;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;

import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;

public class Tenant {

    @AggregateIdentifier
    private String id;

    /**
     * An empty constructor lets the framework build an instance before replaying its events.
     */
    public Tenant() {
    }

    public Tenant(final String id, final String name) {
        apply(new TenantCreatedEvent(id, name));
    }

    public void rename(final String name) {
        // Uses the id restored by the creation handler; no handler here applies the new name.
        apply(new TenantRenamedEvent(id, name));
    }

    @EventSourcingHandler
    public void on(final TenantCreatedEvent event) {
        id = event.id();
    }

}
