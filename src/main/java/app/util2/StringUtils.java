/*
 * Static string helpers: matching that ignores accents and case, joining lists with a separator,
 * splitting into pieces without the trailing empty one, emptiness tests, a case-insensitive hash
 * and a duration label built from resource strings. Matching passes both strings through normalize
 * before a MatchMode compares them. The join helpers return "" for a null list and cast each
 * element to String or Keyed.
 */
package app.util2;

import android.text.TextUtils;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;

import app.model3.Keyed;

import java.util.Arrays;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public abstract class StringUtils {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    public static boolean matchesWith(String query, String corpus, MatchMode mode) {
        // A null on either side gives false before normalization, which would otherwise throw.
        if (query == null || corpus == null) {
            return false;
        } else {
            return mode.matches2(normalize(query), normalize(corpus));
        }
    }

    public static boolean contains(String query, String corpus) {
        // CONTAINS tests query.contains(corpus), so this is true when the normalized second
        // argument occurs inside the normalized first: "Café noir" and "cafe" give true.
        return matchesWith(query, corpus, MatchMode.CONTAINS);
    }

    public static String joinComma(List names) {
        return join(names, ",");
    }

    public static String joinCommaSpace(List names) {
        return join(names, ", ");
    }

    /**
     * Lines are separated by "\n" with none after the last; an empty list gives "".
     */
    public static String toBulletList(List values) {
        if (values == null) return "";

        StringBuilder result = new StringBuilder();

        for (int index = 0; index < values.size(); index++) {
            result.append("- ").append((String) values.get(index));
            if (index != values.size() - 1) {
                result.append("\n");
            }
        }

        return result.toString();
    }

    /**
     * The separator goes only between items: ["a", "b"] with ", " gives "a, b"; a null element is
     * appended as "null".
     */
    public static String join(List names, String str) {
        if (names == null) return "";

        StringBuilder result = new StringBuilder();

        for (int index = 0; index < names.size(); index++) {
            result.append((String) names.get(index));
            if (index != names.size() - 1) {
                result.append(str);
            }
        }

        return result.toString();
    }

    /**
     * Joins each element's getKey with commas, using the same layout as join.
     */
    public static String joinNames(List names) {
        if (names == null) return "";

        StringBuilder result = new StringBuilder();

        for (int index = 0; index < names.size(); index++) {
            result.append(((Keyed) names.get(index)).getKey());
            if (index != names.size() - 1) {
                result.append(",");
            }
        }

        return result.toString();
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isEmpty(String subject) {
        return subject == null || subject.isEmpty();
    }

    /**
     * A hash that agrees with equalsIgnoreCase: each code point is folded as that comparison folds
     * it, to upper and then to lower case. The text must not be null.
     */
    public static int hashIgnoreCase(String text) {
        // Folding maps both "A" and "a" to 'a', so "Ab" and "aB" hash alike.
        return text.codePoints()
                .map(c -> Character.toLowerCase(Character.toUpperCase(c)))
                .reduce(0, (h, c) -> 31 * h + c);
    }

    private static boolean hasContent(String subject) {
        return !isEmpty(subject);
    }

    public static boolean isPresent(String subject) {
        return hasContent(subject);
    }

    /**
     * Each positive part is followed by a space except minutes, so 1 day with no hours and no
     * minutes ends with a trailing space; 2 days, 0 hours and 5 minutes gives "2 " day-label " 5 "
     * minute-label. When every part is zero or negative, it returns "0 " plus the minute label.
     */
    public static String formatDurations(ResourceProvider resourceProvider, long days, long hours, long minutes) {
        StringBuilder result = new StringBuilder();

        if (days > 0) {
            result.append(days).append(" ").append(resourceProvider.getString(R.string.day)).append(" ");
        }

        if (hours > 0) {
            result.append(hours).append(" ").append(resourceProvider.getString(R.string.hour)).append(" ");
        }

        if (minutes > 0) {
            result.append(minutes).append(" ").append(resourceProvider.getString(R.string.minute));
        }

        return result.length() > 0 ? result.toString() : "0 " + resourceProvider.getString(R.string.minute);
    }

    public static boolean allNonEmpty(String... subjects) {
        // An empty argument list gives true, since allMatch holds over no elements.
        return Arrays.stream(subjects).allMatch(new NonEmptyStringPredicate());
    }

    public static String normalize(String query) {
        // Lower-cases in the default locale, decomposes with NFD into base letters plus combining
        // marks, then strips the marks: "Évian" becomes "evian".
        return Normalizer.normalize(query.toLowerCase(), Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    public static List splitComma(String body) {
        return splitNonEmpty(body, ",");
    }

    public static List splitLines(String body) {
        return splitNonEmpty(body, "\n");
    }

    public static List splitNonEmpty(String body, String regex) {
        if (isEmpty(body)) {
            return new ArrayList<>();
        } else {
            // TextUtils.split treats the separator as a regex and keeps empty pieces. Only the
            // final empty piece is removed, so "a,,b," gives ["a", "", "b"].
            List result = CollectionUtils.toMutableList(TextUtils.split(body, regex));

            if (isEmpty((String) result.get(result.size() - 1))) {
                result.remove(result.size() - 1);
            }

            return result;
        }
    }

    public static String localPart(String logComponent) {
        // Null or exactly "@" gives ""; "name@host" gives "name"; "@host" gives "" because the
        // first piece is empty; a string without "@" is returned whole.
        return logComponent == null || "@".equals(logComponent) ? "" : logComponent.split("@")[0];
    }

    public static boolean matchesRegex(String subject, String expression) {
        try {
            // matches requires the whole subject to fit; an invalid pattern or a null subject
            // throws a RuntimeException, which is turned into false.
            return Pattern.compile(expression).matcher(subject).matches();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * EQUALS needs exact equality; CONTAINS needs the second argument inside the first.
     */
    public enum MatchMode {
        EQUALS {
            @Override
            public boolean matches2(String query, String corpus) {
                return query.equals(corpus);
            }
        },
        CONTAINS {
            @Override
            public boolean matches2(String query, String corpus) {
                return query.contains(corpus);
            }
        };

        public abstract boolean matches2(String query, String corpus);
    }
}
