/*
 * Matches TreeNode objects whose key equals the stored key, using String.equals. A node whose key
 * is null therefore throws NullPointerException.
 */
package app.usecase;

import app.common.Matcher;
import app.model3.TreeNode;

public class KeyMatcher implements Matcher {
    private final String key;

    KeyMatcher(String key) {
        this.key = key;
    }

    @Override
    public boolean matches(Object t) {
        return this.matches((TreeNode) t);
    }

    public boolean matches(TreeNode t) {
        return t.getKey().equals(this.key);
    }
}
