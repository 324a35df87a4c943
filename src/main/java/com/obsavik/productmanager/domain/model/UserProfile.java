/*
 * Holds one profile's id, its remembered flag, and its permission and role name sets, all fixed at
 * construction.
 */
package com.obsavik.productmanager.domain.model;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One profile of the logged-in user.
 */
@Getter
@AllArgsConstructor
public class UserProfile {

    private final String id;
    private final boolean remembered;
    private final Set<String> permissions;
    private final Set<String> roles;
}
