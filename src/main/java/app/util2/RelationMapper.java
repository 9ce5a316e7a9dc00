/*
 * Maps between Sex values and Attachment categories and describes an Attachment as display text.
 * The static matchers test one Attachment's sex and age bounds. attachmentFor returns fixed
 * attachments for MOTHER and UNKNOWN and otherwise filters Attachment.values() with
 * TargetMatchPredicate and IdMatchPredicate. describeAttachment chooses a resource template by sex
 * and fills in the age bounds.
 */
package app.util2;

import app.events.ResourceProvider;
import app.model3.Attachment;
import app.model3.Sex;

import java.util.Arrays;

public class RelationMapper {

    public static boolean matchesSex(Sex sex, Attachment attachment) {
        return sexMatches(sex, attachment);
    }

    public static boolean matchesAge(Integer age, Attachment attachment) {
        return ageMatches(age, attachment);
    }

    private static boolean sexMatches(Sex sex, Attachment attachment) {
        return attachment.getSex() == sex;
    }

    private static boolean ageMatches(Integer age, Attachment attachment) {
        // Age 0 skips the lower bound; otherwise age must exceed the minimum and, when a maximum
        // exists, not exceed it. With bounds 5 and 10, ages 6 to 10 match while 5 and 11 do not.
        // age, and for nonzero ages getMinAge, are unboxed, so they must be non-null.
        return (age == 0 || age > attachment.getMinAge()) && (attachment.getMaxAge() == null || age <= attachment.getMaxAge());
    }

    public String describeAttachment(Attachment attachment, ResourceProvider resources) {
        Sex sex = attachment.getSex();
        // UNKNOWN and MOTHER return fixed strings before any age bound is read.
        if (sex == Sex.UNKNOWN) {
            return resources.getString(R.string.father_mother);
        }
        if (sex == Sex.MOTHER) {
            return resources.getString(R.string.mother);
        }
        Integer minAge = attachment.getMinAge();
        Integer maxAge = attachment.getMaxAge();
        String template = null;
        switch (sex) {
            case MALE:
                // The range template is used only when both bounds exist; otherwise the plain
                // template is chosen.
                template = minAge != null && maxAge != null ? resources.getString(R.string.son_range) : resources.getString(R.string.son);
                break;

            case FEMALE:
                template = minAge != null && maxAge != null ? resources.getString(R.string.daughter_range) : resources.getString(R.string.daughter);
                break;
        }
        // With a maximum both bounds are passed, otherwise only the minimum, which String.format
        // ignores if the template has no placeholder for it; sexes other than MALE and FEMALE
        // leave the template null and return null.
        return template != null
                ? (maxAge != null ? String.format(template, minAge, maxAge) : String.format(template, minAge))
                : null;
    }

    public Attachment attachmentFor(Integer age, Sex sex) {
        if (sex == Sex.MOTHER) {
            return Attachment.MOTHER;
        }
        if (sex == Sex.UNKNOWN) {
            return Attachment.UNKNOWN;
        }
        // Takes the first Attachment, in declaration order, that passes both filters, and falls
        // back to Attachment.MAN when none does.
        return (Attachment) Arrays.stream(Attachment.values()).filter(new TargetMatchPredicate(sex)).filter(new IdMatchPredicate(age))
                .findFirst().orElse(Attachment.MAN);
    }

    public Attachment attachmentOf(Sex sex) {
        switch (sex) {
            case MALE:
                return Attachment.MAN;
            case FEMALE:
            // FEMALE and MOTHER both map to WOMAN; every sex not listed maps to UNKNOWN.
            case MOTHER:
                return Attachment.WOMAN;

            default:
                return Attachment.UNKNOWN;
        }
    }
}
