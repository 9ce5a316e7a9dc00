package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the swipe-reveal-layout library's helper (not served): keeps each row's open state by id. */
public class ViewBinderHelper {
    private final Map<String, Boolean> states = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        Boolean open = states.get(id);
        layout.setOpened(open != null && open);
    }

    /** Closes the row of this id. */
    public void e(String id) {
        states.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.setOpened(false);
    }
}
