package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.PetitionInformedConsentActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.consent.ConsentSection;

import app.model3.TreatmentItem;

/**
 * Matches a TreatmentItem against the held ConsentSection through
 * PetitionInformedConsentActivity.isSameItem.
 */
public final class ConsentPredicate implements Predicate {
  public final ConsentSection presenter;

  public ConsentPredicate(ConsentSection presenter) {
    this.presenter = presenter;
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

  /**
   * Any item that is not a TreatmentItem throws ClassCastException.
   */
  public final boolean test(Object item) {
    return PetitionInformedConsentActivity.isSameItem(this.presenter, (TreatmentItem) item);
  }
}
