package com.obsavik.productmanager.model;

/**
 * Result of a request that reports back with a message.
 */
public interface BaseFeedbackListener {

    void onSuccess(String message);

    void onFail(String message);
}
