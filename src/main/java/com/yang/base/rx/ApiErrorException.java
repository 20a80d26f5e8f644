/*
 * Checked exception for API-level errors, carrying their message.
 */
package com.yang.base.rx;

public class ApiErrorException extends Exception {
    public ApiErrorException(String message) {
        super(message);
    }
}
