/*
 * Holds an ordered, serializable list of Filter conditions, with Lombok-generated equality,
 * toString and constructors.
 */
package no.obsavik.globalone.api.client.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class FilterGroup implements Serializable {
    private List<Filter> filters = new ArrayList<>();

    public List<Filter> getFilters() {
        // The all-args constructor can store null, so the getter swaps in an empty list and
        // callers can always add to what it returns.
        if (filters == null){
            filters = new ArrayList<>();
        }
        return filters;
    }
}
