// Stand-in for JPush Android (cn.jpush.android.api) TagAliasCallback: result of setAlias (0 means success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
