package com.obsavik.productmanager.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The texts typed into the create-category dialog, as entered (not yet trimmed or checked).
 */
@Getter
@AllArgsConstructor
public class CreateCategoryForm {

    private final CharSequence categoryId;
    private final CharSequence category;
    private final CharSequence level;

    /**
     * Field errors, then either onFallBack (nothing sent) or the request's onSuccess/onFail.
     */
    public interface Listener extends BaseFeedbackListener {

        void onIdError(String message);

        void onLevelError(String message);

        void onCategoryError(String message);

        void onFallBack();
    }
}
