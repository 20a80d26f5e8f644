// Stand-in for Banner 1.4.x (com.youth.banner, not served by any registry):
// told which page (0-based) the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
