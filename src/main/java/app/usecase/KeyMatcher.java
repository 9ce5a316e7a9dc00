package app.usecase;

import app.model3.TreeNode;

public class KeyMatcher implements Jb.h_2 {
    private final String key;

    KeyMatcher(String key) {
        this.key = key;
    }

    @Override
    public boolean a(Object t) {
        return this.matches((TreeNode) t);
    }

    public boolean matches(TreeNode t) {
        // A null node key throws here; a null matcher key never matches.
        return t.getKey().equals(this.key);
    }
}
