package com.obsavik.productmanager.domain.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What the user may manage: products and/or quick-launch menus.
 */
@Getter
@AllArgsConstructor
public class UserPermissions {

    private final boolean isProductManager;
    private final boolean isQlmManager;
}
