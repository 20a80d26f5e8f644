/*
 * Empty class with no members; ReportContract uses it as the RxObserver result type for
 * submitReport.
 */
package com.torvelio.gongjianwang.ui.common.bean;

public class NullBean {
}
