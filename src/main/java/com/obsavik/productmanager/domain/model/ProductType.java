package com.obsavik.productmanager.domain.model;

import java.util.Map;

import lombok.Getter;

/**
 * A product type with its names by language.
 */
@Getter
public class ProductType {

    private final int id;
    private final Map<String, String> names;

    public ProductType(Integer id, Map<String, String> names) {
        this.id = id;
        this.names = names;
    }
}
