/*
 * Mutable image record with chained setters, so each setter returns the same object and calls can
 * be strung together.
 */
package no.obsavik.globalone.api.client.data.product;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ProductImage implements Serializable {

    private String table;
    private String id;
    private String mime;
    /**
     * New images default to being the default image, and the barcode defaults to an empty string.
     */
    private boolean defaultImage = true;
    private byte[] image;
    private String barcode = "";
}
