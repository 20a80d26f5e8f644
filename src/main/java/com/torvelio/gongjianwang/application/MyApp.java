package com.torvelio.gongjianwang.application;

import com.yang.base.base.BaseApp;

/**
 * The app's Application (manifest android:name). The base library's BaseApp keeps the context and the refresh
 * defaults; getAppContext is inherited from it.
 */
public class MyApp extends BaseApp {
}
