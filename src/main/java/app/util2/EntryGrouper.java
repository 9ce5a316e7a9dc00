/*
 * Turns a flat, ordered list of TabNode entries into Section groups and prunes entries that carry
 * no content. Grouping walks the list once and tracks nesting depth from opening and closing
 * kinds. A new labeled section starts only at top-level external titles, and an EntryMatcher sets
 * each section's checked flag from its label. compactEntries strips hidden entries, then repeats
 * title and empty-pair removal until a pass changes nothing.
 */
package app.util2;

import app.events.ResourceProvider;
import app.model3.NodeKind;
import app.model3.Section;
import app.model3.StaffRole;
import app.model3.TabNode;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EntryGrouper {
    private void removeEmptyGroups(List subgroups) {
        Iterator iterator = subgroups.iterator();
        while (iterator.hasNext()) {
            if (hasNoRequiredFields(((Section) iterator.next()).getItems())) {
                iterator.remove();
            }
        }

    }

    /**
     * True unless some node has a question whose isValidFlag() is true. An empty item list counts
     * as true, so its section is removed.
     */
    private boolean hasNoRequiredFields(List items) {
        boolean result = true;

        for (int i = 0; result && i < items.size(); ++i) {
            TabNode node = (TabNode) items.get(i);
            if (node.getQuestion() != null && node.getQuestion().isValidFlag()) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Entries before the first top-level external title go into an unlabeled section that is added
     * only when such an entry appears. Example at depth 0: [x, title A, y] gives [unlabeled: x]
     * and [A: y]; the title itself goes into no items list. A null list yields no groups.
     */
    private List buildGroups(List entries, EntryGrouper.EntryMatcher matcher, boolean removeEmpty) {
        List groups = new ArrayList();
        Section currentGroup = new Section();
        currentGroup.setItems(new ArrayList());
        int depth = 0;
        if (entries != null) {
            for (int i = 0; i < entries.size(); ++i) {
                TabNode entry = (TabNode) entries.get(i);

                // Depth rises before the title test and falls after it. So an opening entry and
                // its closer both count as nested, and titles inside an open block stay ordinary
                // items.
                if (entry.getKind().isOpening()) {
                    ++depth;
                }

                if (depth != 0 || !entry.getKind().isExternalTitle()) {
                    if (groups.isEmpty()) {
                        currentGroup.setChecked(matcher.matches(currentGroup.getLabel()));
                        groups.add(currentGroup);
                    }

                    ((Section) groups.get(groups.size() - 1)).getItems().add(entry);
                } else {
                    currentGroup = new Section();
                    currentGroup.setLabel(entry.getLabel());
                    currentGroup.setItems(new ArrayList());
                    currentGroup.setChecked(matcher.matches(currentGroup.getLabel()));
                    groups.add(currentGroup);
                }

                if (entry.getKind().isClosing()) {
                    --depth;
                }
            }
        }

        if (removeEmpty) {
            removeEmptyGroups(groups);
        }

        return groups;
    }

    /**
     * Returns a new list. Any exception is printed and replaced by an empty list, including the
     * one raised when no visible entries remain, so failure and empty input look the same.
     */
    public List compactEntries(List entries) {
        try {
            List result = new ArrayList();

            int index;
            for (index = 0; index < entries.size(); ++index) {
                TabNode entry = (TabNode) entries.get(index);
                if (!entry.isHidden()) {
                    result.add(entry);
                }
            }

            boolean changed;
            // Each pass can expose new removable entries, so passes repeat while anything changed.
            // Example: [external title, open, close] loses the open/close pair in pass one, then
            // the now-trailing title in pass two, ending empty.
            do {
                List filtered = new ArrayList();
                index = 0;
                changed = false;

                TabNode entry;
                // The ++index inside the get advances the loop, so the continue needs no extra
                // increment.
                while (index < result.size() - 1) {
                    entry = (TabNode) result.get(index);
                    TabNode nextEntry = (TabNode) result.get(++index);
                    if (entry.getKind().isTitle()) {
                        // An external title survives only when followed by something other than an
                        // external title or a closing entry. An internal title survives only
                        // before a non-title, non-closing entry. A title of any other kind is
                        // always dropped here.
                        NodeKind kind = entry.getKind();
                        // Drops titles that have no content before the next title or closing entry
                        if ((kind != NodeKind.TITLE_EXTERNAL_LEVEL || nextEntry.getKind() == NodeKind.TITLE_EXTERNAL_LEVEL || nextEntry.getKind().isClosing())
                                && (kind != NodeKind.TITLE_INTERNAL_LEVEL || nextEntry.getKind().isTitle() || nextEntry.getKind().isClosing())) {
                            changed = true;
                            continue;
                        }
                    }
                    filtered.add(entry);
                }

                // The last entry has no successor, so it is kept unless it is a title. A trailing
                // title is dropped without marking the pass as changed.
                entry = (TabNode) result.get(result.size() - 1);
                if (!entry.getKind().isTitle() && !result.isEmpty()) {
                    filtered.add(entry);
                }

                List duplicates = new ArrayList(filtered);
                boolean skipNext = false;
                List merged = new ArrayList();

                for (index = 0; index < duplicates.size() - 1; ++index) {
                    if (skipNext) {
                        skipNext = false;
                    } else {
                        TabNode current = (TabNode) duplicates.get(index);
                        TabNode next = (TabNode) duplicates.get(index + 1);
                        // The current entry is kept unless it opens a block and the next entry
                        // closes one; then both go, and skipNext skips the closer. Example: [open,
                        // close, x] becomes [x].
                        if (!current.getKind().isOpening() || current.getKind().isOpening() && !next.getKind().isClosing()) {
                            merged.add(current);
                        } else {
                            // Drops an opening entry directly followed by its closing one
                            changed = true;
                            skipNext = true;
                        }
                    }
                }

                // The loop stops before the final element, so it is appended here unless it was
                // the closer just skipped.
                if (!skipNext && !duplicates.isEmpty()) {
                    merged.add(duplicates.get(duplicates.size() - 1));
                }

                result = new ArrayList(merged);
            } while (changed);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public List groupEntries(List entries) {
        return this.buildGroups(entries, new EntryGrouper.AcceptAllMatcher(), false);
    }

    /**
     * Starts a section at each entry whose kind is in levels when that entry brings depth to 1,
     * and appends every other entry to the latest section. Counterpart kinds lower the depth.
     * Entries before the first section are discarded, and a level entry in last position never
     * opens a section. Example: [L A, x, C, L B, y, C] gives [A: L A, x, C] and [B: L B, y, C].
     */
    public List groupByLevel(List entries, List levels) {
        List opposites = new ArrayList();
        Iterator iterator = levels.iterator();

        while (iterator.hasNext()) {
            NodeKind level = (NodeKind) iterator.next();
            opposites.add(level.getCounterpart());
        }

        List result = new ArrayList();
        int depth = 0;
        int i = 0;

        while (i < entries.size()) {
            TabNode entry = (TabNode) entries.get(i);
            if (levels.contains(entry.getKind())) {
                ++depth;
            }

            if (depth == 1 && i < entries.size() - 1 && levels.contains(entry.getKind())) {
                Section group = new Section();
                group.setLabel(entry.getLabel());
                List items = new ArrayList();
                items.add(entry);
                group.setItems(items);
                result.add(group);
            } else if (!result.isEmpty()) {
                ((Section) result.get(result.size() - 1)).getItems().add(entry);
            }

            if (opposites.contains(entry.getKind())) {
                --depth;
            }

            ++i;
        }

        return result;
    }

    public List groupForRole(List entries, StaffRole role, ResourceProvider resourceProvider) {
        return this.buildGroups(entries, new EntryGrouper.RoleMatcher(role, resourceProvider), false);
    }

    public List groupEntriesWithFlag(List entries, boolean removeEmpty) {
        return this.buildGroups(entries, new EntryGrouper.AcceptAllMatcher(), removeEmpty);
    }

    private static class AcceptAllMatcher implements EntryGrouper.EntryMatcher {
        private AcceptAllMatcher() {
        }

        @Override
        public boolean matches(String label) {
            return true;
        }
    }

    private static class RoleMatcher implements EntryGrouper.EntryMatcher {
        private final StaffRole role;
        private final Map allowedNames;

        private RoleMatcher(StaffRole role, ResourceProvider resourceProvider) {
            this.role = role;
            this.allowedNames = new HashMap();
            this.allowedNames.put(StaffRole.NURSE, Collections.singletonList(resourceProvider.getString(R.string.entry_grouper_3)));
            this.allowedNames.put(StaffRole.ANESTHESIOLOGIST, Arrays.asList(resourceProvider.getString(R.string.entry_grouper_2), resourceProvider.getString(R.string.entry_grouper)));
            this.allowedNames.put(StaffRole.SURGEON, Collections.singletonList(resourceProvider.getString(R.string.entry_grouper_4)));
        }

        @Override
        public boolean matches(String label) {
            if (StringUtils.isEmpty(label)) {
                return false;
            } else {
                List names = (List) this.allowedNames.get(this.role);
                return this.role != null && names != null && !names.contains(label);
            }
        }
    }

    private interface EntryMatcher {
        boolean matches(String label);
    }
}
