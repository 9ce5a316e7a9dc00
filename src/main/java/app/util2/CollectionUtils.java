/*
 * Static helpers over lists, maps, arrays and streams: null-tolerant emptiness checks, first-match
 * lookups that give null when nothing matches, indexed iteration, kind-then-name sorting of
 * TreatmentItems, and copying Keyed items' keys. forEachIndexed wraps each element in an android
 * Pair and routes it through PairConsumer back to acceptPair. copyToList hands each element to
 * ListAdder, which calls collectName, so the copy holds keys rather than the items themselves.
 */
package app.util2;

import android.util.Pair;

import app.common.CollectionUtil;
import app.model3.FormGroup;
import app.model3.Keyed;
import app.model3.MedicalNode;
import app.model3.TreatmentItem;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public abstract class CollectionUtils {

    public static void acceptPair(BiConsumer<? super Integer, ?> consumer, Pair<Integer, ?> pair) {
        consumePair(consumer, pair);
    }

    public static void collectName(List<String> list, Keyed item) {
        addName(list, item);
    }

    public static List filterList(final List source, final Predicate condition) {
        return (List) source.stream().filter(condition).collect(Collectors.toList());
    }

    public static Keyed findByName(Collection<Keyed> options, String desiredKey) {
        // A candidate matches when its getKey() equals desiredKey; the candidate's key is the
        // receiver of equals.
        return CollectionUtil.findFirst(options, (Predicate<Keyed>) candidate -> hasName(desiredKey, candidate));
    }

    public static Object findFirstMatch(List sequence, Predicate condition) {
        return findFirstOf(sequence.stream(), condition);
    }

    private static Object findFirstOf(Stream stream, Predicate condition) {
        // Yields null when no element matches; Stream.findFirst throws if the first matching
        // element is itself null.
        return stream.filter(condition).findFirst().orElse(null);
    }
    public static Object findFirstInArray(Object[] array, Predicate condition) {
        return findFirstOf(Arrays.stream(array), condition);
    }

    public static void forEachIndexed(List list, BiConsumer consumer) {
        // Each index from 0 to size-1 becomes a Pair(index, element), so the consumer receives
        // (index, element); for ["a","b"] it gets (0,"a") then (1,"b").
        IntStream.range(0, list.size())
                .mapToObj(index -> indexedPair(list, index))
                .forEach(new PairConsumer((consumer)));
    }

    public static Object getOrNull(List list, int index) {
        // Only the upper bound is checked, so index must be non-negative; a null list or an index
        // at or past the size gives null.
        return list != null && list.size() > index ? list.get(index) : null;
    }

    public static boolean isEmptyList(final List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyMap(final Map map) {
        return map == null || map.isEmpty();
    }

    private static boolean hasName(String desiredKey, Keyed candidate) {
        return candidate.getKey().equals(desiredKey);
    }

    private static Pair indexedPair(List list, int index) {
        return new Pair(index, list.get(index));
    }

    private static void consumePair(BiConsumer consumer, Pair pair) {
        consumer.accept(pair.first, pair.second);
    }

    /**
     * A FormGroup sorts before a MedicalNode whatever the names; e.g. FormGroup "Z" against
     * MedicalNode "A" gives -1. Every other pairing, including two FormGroups, falls back to name
     * order.
     */
    private static int compareByKind(TreatmentItem left, TreatmentItem right) {
        if (left instanceof FormGroup && right instanceof MedicalNode) {
            return -1;
        }
        if (right instanceof FormGroup && left instanceof MedicalNode) {
            return 1;
        }
        return left.getName().compareTo(right.getName());
    }


    private static void addName(List list, Keyed item) {
        list.add(item.getKey());
    }

    public static List sortByKind(List model) {
        // Returns a new sorted list and leaves the input order alone; every element must be a
        // TreatmentItem or the cast throws.
        return (List) model.stream().sorted((a, b) -> compareByKind((TreatmentItem) a, (TreatmentItem) b)).collect(Collectors.toList());
    }

    public static List copyToList(List items) {
        // A null or empty input gives null, not an empty list.
        if (isEmptyList(items))
            return null;

        ArrayList copy = new ArrayList();
        // The copy receives each element's key string, not the element, so every element must be
        // Keyed.
        items.forEach(new ListAdder(copy));
        return copy;
    }

    static List toMutableList(String[] items) {
        // Wrapped in an ArrayList because Arrays.asList is fixed-size; the result can grow and
        // shrink.
        return new ArrayList(Arrays.asList(items));
    }
}
