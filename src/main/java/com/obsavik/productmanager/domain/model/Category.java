package com.obsavik.productmanager.domain.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One node of the product category tree. noCategory() and allCategories() hand out one shared
 * instance each, so callers may compare them by reference.
 */
@Getter
@Setter
public class Category {

    private static final Category NO_CATEGORY = placeholder("No category");
    private static final Category ALL_CATEGORIES = placeholder("All categories");

    private String serverId;
    private int level;
    private String value;
    private List<Category> children = new ArrayList<>();

    public static Category noCategory() {
        return NO_CATEGORY;
    }

    public static Category allCategories() {
        return ALL_CATEGORIES;
    }

    /**
     * The empty server id keeps id comparisons on a placeholder from failing.
     */
    private static Category placeholder(String value) {
        Category category = new Category();
        category.setServerId("");
        category.setValue(value);
        return category;
    }
}
