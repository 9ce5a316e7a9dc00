/*
 * Holds one permission set: four booleans (read, write, delete, share), a separate lock state and
 * an optional reason text. The plain getters treat a set whose four flags are all cleared as
 * granting every permission. The Raw getters return the stored flag unchanged. isDefault compares
 * against a freshly built instance, so the field initializers below define what "default" means.
 */
package app.model3;

import app.util2.StringUtils;

public class AccessFlags
{
  private String reason;
  /**
   * Defaults are readable and sharable on, writable and deletable off, and unlocked with no
   * reason; changing any of them also changes what isDefault accepts.
   */
  private boolean readable = true;
  private boolean writable = false;
  private boolean deletable = false;
  private boolean sharable = true;
  private boolean locked = false;

  private boolean sameFlags(AccessFlags accessFlags) {
    return writable == accessFlags.writable
        && sharable == accessFlags.sharable
        && deletable == accessFlags.deletable
        && readable == accessFlags.readable;
  }

  private boolean sameLocked(AccessFlags accessFlags) {
    return locked == accessFlags.locked;
  }

  /**
   * Drives the fallback in the four plain getters. For example, clearing readable and sharable
   * while the other two keep their defaults makes isWritable return true even though isWritableRaw
   * returns false.
   */
  private boolean noFlagsSet() {
    return !readable && !writable && !deletable && !sharable;
  }

  public boolean isWritable()
  {
    return writable || noFlagsSet();
  }

  public boolean isSharable()
  {
    return sharable || noFlagsSet();
  }

  public boolean isReadable()
  {
    return readable || noFlagsSet();
  }

  public boolean isDeletable()
  {
    return deletable || noFlagsSet();
  }

  public String getReason()
  {
    return reason;
  }

  public boolean hasReason()
  {
    // The emptiness test is delegated to StringUtils.isEmpty, so what counts as having a reason
    // follows that helper.
    return !StringUtils.isEmpty(reason);
  }

  public boolean isWritableRaw()
  {
    return writable;
  }

  public boolean isDefault()
  {
    // A new instance supplies the default values. The reason must be exactly null, so an empty
    // reason string makes the set non-default.
    AccessFlags defaultFlags = new AccessFlags();
    return sameFlags(defaultFlags)
        && sameLocked(defaultFlags)
        && reason == null;
  }

  public boolean isSharableRaw()
  {
    return sharable;
  }

  public boolean isReadableRaw()
  {
    return readable;
  }

  public boolean isDeletableRaw()
  {
    return deletable;
  }

  public boolean isLocked()
  {
    return locked;
  }

  public void setWritable(boolean writable)
  {
    this.writable = writable;
  }

  public void setSharable(boolean sharable)
  {
    this.sharable = sharable;
  }

  public void setReadable(boolean readable)
  {
    this.readable = readable;
  }

  public void setDeletable(boolean deletable)
  {
    this.deletable = deletable;
  }

  public void setReason(String reason)
  {
    this.reason = reason;
  }

  public void setLocked(boolean locked)
  {
    this.locked = locked;
  }
}
