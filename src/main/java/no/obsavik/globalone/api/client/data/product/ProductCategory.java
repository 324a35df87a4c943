/*
 * Serializable category node with getters, value equality and a string form; categories nest
 * through a map of child categories, which starts empty rather than null.
 */
package no.obsavik.globalone.api.client.data.product;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ProductCategory implements Serializable {

    private String id;
    private String name;
    private int level;
    private Map<String, ProductCategory> childs = new HashMap<>();
}
