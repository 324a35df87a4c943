package com.obsavik.productmanager.domain.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The tenant the user works in.
 */
@Getter
@AllArgsConstructor
public class Shop {

    private final String tenantId;
    private final String tenantName;
    private final boolean restaurant;
}
