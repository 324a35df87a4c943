package com.obsavik.productmanager.domain.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * An image stored for a product; isDefault marks the one shown with the product.
 */
@Getter
@Setter
@NoArgsConstructor
public class ProductImage {

    private boolean isDefault;
    private String id;
    private byte[] image;
    private String mime;
    private String table;
    private String barcode;

    public ProductImage(boolean isDefault, byte[] image, String mime, String barcode) {
        this.isDefault = isDefault;
        this.image = image;
        this.mime = mime;
        this.barcode = barcode;
    }
}
