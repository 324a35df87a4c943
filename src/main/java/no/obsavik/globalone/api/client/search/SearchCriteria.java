/*
 * Top-level search request holding a list of FilterGroup objects, each with Filter conditions, so
 * criteria nest as criteria, groups, then single filters.
 */
package no.obsavik.globalone.api.client.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SearchCriteria implements Serializable {

    List<FilterGroup> filterGroups = new ArrayList<>();

    public List<FilterGroup> getFilterGroups() {
        // Lombok's builder ignores the field initializer and leaves the list null unless
        // filterGroups is set, so this guard replaces null with an empty list.
        if( filterGroups == null ){
            filterGroups = new ArrayList<>();
        }
        return filterGroups;
    }
}
