/*
 * Serializable menu cell with getters, equality, a string form, no-arg and all-args constructors,
 * and a builder; a cell carries text, a product id, optional image bytes with their mime type, and
 * a parent grid id.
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
public class QuickLaunchMenuCell implements Serializable {

    private Long id = null;
    private Integer idx = null;
    private String text = null;
    private String productId = null;
    private byte[] image = null;
    private String mimeType = null;
    private Long parentGridId = null;
    /**
     * These empty-string defaults hold only for the no-arg constructor; Lombok's builder ignores
     * field initializers, so a cell built without timestamps gets null.
     */
    private String created = "";
    private String updated = "";
}
