/*
 * Holds a signed-in user's id, remembered flag, and sets of permission and role names. Lombok adds
 * getters, equals, hashCode and toString, but no setters.
 */
package no.obsavik.globalone.api.client.data.auth;

import java.io.Serializable;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class UserProfile implements Serializable {

    private String id = null;
    private boolean remembered = false;
    private Set<String> permissions = null;
    private Set<String> roles = null;
}
