package com.obsavik.productmanager.domain.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Domain product. Category objects are kept for the form; catServerId1..5 are the ids that travel
 * to and from the server, and setCategory1/2 keep the first two in step.
 */
@Getter
@Setter
public class Product {

    private String id;
    private String barcode;
    private String name;
    private String description;
    private String abcCode;
    private String processLocation;
    private String catServerId1;
    private String catServerId2;
    private String catServerId3;
    private String catServerId4;
    private String catServerId5;
    private Double vat;
    private Double retailPrice;
    private Double takeawayPrice;
    private Double takeawayVat;
    private Integer type;
    private Boolean hasImage;
    private boolean active;
    private boolean miscellaneous;
    private byte[] image;
    private Category category1;
    private Category category2;

    public Product() {
    }

    /**
     * Copies every field; the image array and the categories are shared, not cloned.
     */
    public Product(Product copy) {
        id = copy.id;
        barcode = copy.barcode;
        name = copy.name;
        description = copy.description;
        abcCode = copy.abcCode;
        processLocation = copy.processLocation;
        catServerId1 = copy.catServerId1;
        catServerId2 = copy.catServerId2;
        catServerId3 = copy.catServerId3;
        catServerId4 = copy.catServerId4;
        catServerId5 = copy.catServerId5;
        vat = copy.vat;
        retailPrice = copy.retailPrice;
        takeawayPrice = copy.takeawayPrice;
        takeawayVat = copy.takeawayVat;
        type = copy.type;
        hasImage = copy.hasImage;
        active = copy.active;
        miscellaneous = copy.miscellaneous;
        image = copy.image;
        category1 = copy.category1;
        category2 = copy.category2;
    }

    /**
     * A null category clears the id as well.
     */
    public void setCategory1(Category category1) {
        this.category1 = category1;
        this.catServerId1 = category1 == null ? null : category1.getServerId();
    }

    public void setCategory2(Category category2) {
        this.category2 = category2;
        this.catServerId2 = category2 == null ? null : category2.getServerId();
    }
}
