/*
 * Immutable event holding a tenant's id and its new name.
 */
package com.yn.supplier.tenant.domain;

public record TenantRenamedEvent(String id, String name) {
}
