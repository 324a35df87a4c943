/*
 * Serializable grid record holding its size in two dimensions and a parent cell id, built through
 * constructors or a builder, with getters, equality and a string form.
 */
package no.obsavik.globalone.api.client.data.qlm;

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
public class QuickLaunchMenuGrid implements Serializable {

    private Long id = null;
    private Integer sizeX = null;
    private Integer sizeY = null;
    /**
     * Zero applies only through the no-arg constructor; a builder that omits this field leaves it
     * null.
     */
    private Long parentCellId = 0L;
    private String created = "";
    private String updated = "";
}
