/*
 * Adapts a BiConsumer to a Consumer of android Pairs: each Pair's first and second become the two
 * arguments through CollectionUtils.acceptPair, which forEachIndexed uses to deliver (index,
 * element).
 */
package app.util2;

import android.util.Pair;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class PairConsumer implements Consumer {
  public final BiConsumer consumer;

  public PairConsumer(BiConsumer biConsumer) {
    this.consumer = biConsumer;
  }

  @Override
  public final void accept(Object obj) {
    CollectionUtils.acceptPair(this.consumer, (Pair) obj);
  }
}
