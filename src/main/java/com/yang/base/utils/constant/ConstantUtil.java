package com.yang.base.utils.constant;

/**
 * Shared constants.
 */
public class ConstantUtil {

    /**
     * Names of the main screen's bottom tabs.
     */
    public static final String[] bottomName = {"供货", "求货", "发布", "订阅", "我的"};
}
