package com.yang.base.mvp;

/**
 * Marker for every Contract.Repository; models only make the api calls.
 */
public interface BaseModel {
}
