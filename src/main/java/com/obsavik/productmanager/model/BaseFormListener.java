package com.obsavik.productmanager.model;

/**
 * Outcome of a form sent to the server: a success message or the reason it failed.
 */
public interface BaseFormListener {

    void onSuccess(String message);

    void onFail(String message);
}
