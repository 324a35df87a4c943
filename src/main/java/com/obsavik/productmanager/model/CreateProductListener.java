package com.obsavik.productmanager.model;

/**
 * Receives the create-product form's field errors and the result of a create or update.
 * onFallBack reports a form that was not sent because a field is invalid.
 */
public interface CreateProductListener extends BaseFeedbackListener {

    void onNameError(String message);

    void onBarcodeError(String message);

    void onRetailPriceError(String message);

    void onVatError(String message);

    void onTakeawayPriceError(String message);

    void onTakeawayVatError(String message);

    void onAbcCodeError(String message);

    void onProcessLocationError(String message);

    void onFallBack();
}
