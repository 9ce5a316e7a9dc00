/*
 * Adapts a ConsentSection to a raw java.util.Predicate so it can filter treatment items. test
 * casts each element to TreatmentItem and leaves the decision to the static matchesItem method on
 * the informed-consent activity, passing the stored section along. The and, negate and or
 * overrides only forward to the interface defaults.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.PetitionInformedConsentActivity;


import java.util.function.Predicate;

import app.consent.ConsentSection;

import app.model3.TreatmentItem;

public final class ConsentPredicate implements Predicate {
  public final ConsentSection presenter;

  public ConsentPredicate(ConsentSection presenter) {
    this.presenter = presenter;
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

  /**
   * Throws ClassCastException if the element is not a TreatmentItem.
   */
  public final boolean test(Object item) {
    return PetitionInformedConsentActivity.matchesItem(this.presenter, (TreatmentItem) item);
  }
}
