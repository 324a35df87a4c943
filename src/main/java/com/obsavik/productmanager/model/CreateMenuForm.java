package com.obsavik.productmanager.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Raw input of the create menu dialog; QuickMenuViewModel validates it. The title is ignored for
 * a sub menu.
 */
@Getter
@AllArgsConstructor
public class CreateMenuForm {

    private final CharSequence title;
    private final CharSequence columns;
    private final CharSequence rows;

    /**
     * Field errors come first, then onFallBack when validation failed, or onSuccess/onFail once the
     * server answered.
     */
    public interface Listener extends BaseFormListener {

        void onTitleError(String error);

        void onColumnsError(String error);

        void onRowsError(String error);

        void onFallBack();
    }
}
