/*
 * Holds one search condition as three nullable strings: field, operator and value. Lombok
 * generates getters, builder, equality and toString but no setters, so values come only from
 * constructor or builder.
 */
package no.obsavik.globalone.api.client.search;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Filter implements Serializable {
    private String field = null;
    private String operator = null;
    private String value = null;
}
