package com.obsavik.productmanager.model;

import android.graphics.Bitmap;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Raw input of the edit cell dialog: the new title and the image shown, null when the cell has
 * none.
 */
@Getter
@AllArgsConstructor
public class EditCellForm {

    private final CharSequence title;
    private final Bitmap image;

    /**
     * onTitleError and onFallBack when the title is rejected, or onSuccess/onFail once the server
     * answered.
     */
    public interface Listener extends BaseFormListener {

        void onTitleError(String error);

        void onFallBack();
    }
}
