package com.obsavik.productmanager.domain.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A grid of cells; parentCellId is the cell that opens it as a sub-menu.
 */
@Getter
@AllArgsConstructor
public class Grid {

    private final Long id;
    private final int columns;
    private final int rows;
    private final Long parentCellId;
}
