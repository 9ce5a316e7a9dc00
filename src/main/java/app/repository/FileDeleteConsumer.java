/*
 * Raw Consumer that casts each element to File and deletes it through ScribeLocalRepository; a
 * non-File element throws ClassCastException.
 */
package app.repository;


import java.io.File;
import java.util.function.Consumer;

public final class FileDeleteConsumer implements Consumer {
  public FileDeleteConsumer() {
  }

  public Consumer andThen(Consumer consumer) {
    return Consumer.super.andThen(consumer);
  }

  @Override
  public final void accept(Object obj) {
    ScribeLocalRepository.deleteFile((File) obj);
  }
}
