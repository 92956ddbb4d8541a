/*
 * Boots the full application context, then creates tenant t1 and renames it in two separate units
 * of work. It then reads t1's stream back from the event store. The test passes only if that
 * stream's first entry has sequence number 1, which is the rename's position rather than the
 * creation's.
 */
package com.yn.supplier.tenant.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.messaging.unitofwork.DefaultUnitOfWork;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class TenantConfigTest {

    @Autowired
    private Repository<Tenant> tenantRepository;
    @Autowired
    private EventStore eventStore;

    @Test
    void renamedTenantIsSnapshotted() throws Exception {
        // Each step gets its own unit of work, so the creation is committed before the load that
        // follows.
        DefaultUnitOfWork.startAndGet(null).executeWithResult(() -> tenantRepository.newInstance(() -> new Tenant("t1", "Acme")));
        DefaultUnitOfWork.startAndGet(null).execute(() -> tenantRepository.load("t1").execute(tenant -> tenant.rename("Acme Ltd")));
        // Creation is sequence 0 and the rename is 1, so a first entry of 1 means reading starts
        // from a snapshot taken after the rename.
        assertEquals(1, eventStore.readEvents("t1").next().getSequenceNumber());
    }

}
