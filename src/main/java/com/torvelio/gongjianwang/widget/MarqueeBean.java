package com.torvelio.gongjianwang.widget;

/**
 * An entry of the supply home's transaction marquee. The home keeps lists of this type but fills
 * none, so it carries no fields.
 */
public class MarqueeBean {
}
