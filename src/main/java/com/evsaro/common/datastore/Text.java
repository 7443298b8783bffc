/*
 * Wraps a string, which may be null, as a serializable value whose equality, hash and printed form
 * follow its content.
 */
package com.evsaro.common.datastore;

import java.io.Serializable;

/**
 * A wrapper for strings stored as the datastore's Text type.
 */
public final class Text
    implements Serializable {

  private static final long serialVersionUID = 7372175862543811965L;

  private String value;

  @SuppressWarnings("unused")
  private Text() {
  }

  public Text(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
  @Override
  public int hashCode() {
    if (value == null) {
      // A null value hashes to -1, so a Text holding null still works as a map key.
      return -1;
    }
    return value.hashCode();
  }
  @Override
  public boolean equals(Object o) {
    if (o instanceof Text) {
      Text text = ((Text) o);
      return (value == null) ? text.value == null : value.equals(text.value);
    } else {
      return false;
    }
  }
  @Override
  public String toString() {
    if (value == null) {
      return "<Text: null>";
    }
    String str = value;
    // Longer strings keep their first 70 characters plus "...", so 100 characters print as 70 then
    // three dots.
    if (str.length() > 70) {
      str = str.substring(0, 70) + "...";
    }
    return "<Text: " + str + ">";
  }
}
