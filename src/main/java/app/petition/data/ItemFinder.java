/*
 * Scans the list for a StepInfo whose label equals the name, ignoring case; with no break, the
 * last match wins and null means none. Every element must be a StepInfo.
 */
package app.petition.data;

import java.util.List;

import app.model3.StepInfo;

public class ItemFinder {

    public StepInfo findByName(String name, List items) {
        StepInfo finded = null;
        for (int i = 0; i < items.size(); i++) {
            StepInfo item = (StepInfo) items.get(i);
            if (item.getLabel().equalsIgnoreCase(name))
                finded = item;
        }
        return finded;
    }
}
