/*
 * Holds a tenant's id, name and restaurant flag. Lombok provides getters, value equality and
 * toString, with no setters.
 */
package no.obsavik.globalone.api.client.data.info;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TenantInfo implements Serializable {

    private String tenantId = null;
    private String tenantName = null;
    private boolean restaurant = false;
}
