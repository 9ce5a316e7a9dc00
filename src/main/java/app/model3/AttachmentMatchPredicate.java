package app.model3;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that is true when a ValidationRules element's rule id equals this attachment's
 * value. Any other element type fails the cast.
 */
public final class AttachmentMatchPredicate implements Predicate {
    public final Option attachment;

    public AttachmentMatchPredicate(Option attachment) {
        this.attachment = attachment;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object cat) {
        return ClinicalRecord.attachmentMatches(attachment, (ValidationRules) cat);
    }
}
