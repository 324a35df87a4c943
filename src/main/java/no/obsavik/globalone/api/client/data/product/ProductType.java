/*
 * Read-only product type made of a numeric id and a map of names, which is null by default.
 */
package no.obsavik.globalone.api.client.data.product;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ProductType {

    private Integer id;
    private Map<String, String> names = null;
}
