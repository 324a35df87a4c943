/*
 * Serializable menu header exposing only getters, value equality and a string form. Id, name and
 * root grid id default to null, active defaults to false, and timestamps default to empty strings.
 */
package no.obsavik.globalone.api.client.data.qlm;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString

public class QuickLaunchMenu implements Serializable {

    private Long id = null;
    private String name = null;
    private boolean active = false;
    private Long rootGridId = null;
    private String created = "";
    private String updated = "";
}
