/*
 * Predicate that holds one Option and tests whether a ValidationRules element's rule id equals
 * that option's value, via ClinicalRecord.attachmentMatches; the and, negate and or overrides only
 * forward to Predicate's defaults.
 */
package app.model3;


import java.util.function.Predicate;

public final class AttachmentMatchPredicate implements Predicate {
    public final Option attachment;

    public AttachmentMatchPredicate(Option attachment) {
        this.attachment = attachment;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object cat) {
        return ClinicalRecord.attachmentMatches(attachment, (ValidationRules) cat);
    }
}
