/*
 * Three thread choices: current thread, main thread or a new thread.
 */
package com.yang.base.rxBus;

public enum ThreadMode {
    CURRENT_THREAD,
    MAIN,
    NEW_THREAD
}
