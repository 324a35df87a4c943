/*
 * Carries a product's fields between client and server. Lombok @Data with chained accessors gives
 * getters, setters that return the product itself, equals, hashCode and toString.
 */
package no.obsavik.globalone.api.client.data.product;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class Product implements Serializable {

    private String id;
    private String barcode;
    private String name;
    /**
     * The boxed Double prices and VAT rates can be null, unlike type and the two flags, which
     * default to 0 and false.
     */
    private Double vatPercent;
    private Double price;
    private Double alternativePrice;
    private Double alternativeVatPercent;
    /**
     * Set by the server only; Boolean, so the getter is getHasImage.
     */
    private Boolean hasImage;
    private String description;
    private String category1;
    private String category2;
    private String category3;
    private String category4;
    private String category5;
    private String abcCode;
    private String processLocation;
    private byte type;
    private boolean miscellaneous;
    private boolean active;
}
