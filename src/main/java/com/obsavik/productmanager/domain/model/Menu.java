package com.obsavik.productmanager.domain.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A quick-launch menu; gridId is its root grid. Equal when all three values are equal.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class Menu {

    private final Long id;
    private final String name;
    private final Long gridId;
}
