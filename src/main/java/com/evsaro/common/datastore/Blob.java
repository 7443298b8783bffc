/*
 * Wraps a byte array so that instances are serializable and compare and hash by the array's
 * contents rather than by identity.
 */
package com.evsaro.common.datastore;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A wrapper for a byte array.
 */
public final class Blob
    implements Serializable {

  private static final long serialVersionUID = 7037088237100188538L;

  private byte[] bytes;

  public Blob(byte[] bytes) {
    this.bytes = bytes;
  }

  @SuppressWarnings("unused")
  private Blob() {
  }

  public byte[] getBytes() {
    return bytes;
  }
  @Override
public int hashCode() {
    // Hashes by content to stay consistent with equals, so two blobs holding equal bytes hash
    // alike.
    return Arrays.hashCode(bytes);
  }

  @Override
public boolean equals(Object o) {
    if (o instanceof Blob) {
      Blob blob = (Blob) o;
      return Arrays.equals(bytes, blob.bytes);
    } else {
      return false;
    }
  }

  @Override
public String toString() {
    // Prints only the length, so a 3-byte array shows as <Blob: 3 bytes>.
    return "<Blob: " + bytes.length + " bytes>";
  }
}
