/*
 * Immutable event holding a new tenant's id and initial name.
 */
package com.yn.supplier.tenant.domain;

public record TenantCreatedEvent(String id, String name) {
}
