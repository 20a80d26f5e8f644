/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

public class CommonBean {
}
