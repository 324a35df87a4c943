package com.obsavik.productmanager.domain.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One cell of a quick-menu grid. position is the cell's place in its grid; a cell holds either a
 * product (productId) or a sub-grid.
 */
@Getter
public class Cell {

    private final Long id;
    private final int position;
    private final Long parentGridId;
    @Setter
    private byte[] image;
    @Setter
    private String mimeType;
    @Setter
    private String text;
    @Setter
    private String productId;

    public Cell(Long id, Integer position, byte[] image, String mimeType, Long parentGridId, String text, String productId) {
        this.id = id;
        this.position = position;
        this.image = image;
        this.mimeType = mimeType;
        this.parentGridId = parentGridId;
        this.text = text;
        this.productId = productId;
    }

    /**
     * A cell not yet stored on the server, so it has no id.
     */
    public Cell(String text, int position, Long parentGridId) {
        this(null, position, null, null, parentGridId, text, null);
    }
}
