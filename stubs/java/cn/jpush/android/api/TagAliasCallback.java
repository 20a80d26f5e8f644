// Stand-in for the JPush SDK (cn.jpush.android.api, not served by any registry; push service):
// told the outcome of setting an alias (code 0 = success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
