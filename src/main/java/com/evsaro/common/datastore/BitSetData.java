package com.evsaro.common.datastore;

import java.io.Serializable;

/**
 * Serializable holder of a packed bit array and the number of bits it holds.
 */
public final class BitSetData
    implements Serializable {

  private static final long serialVersionUID = 4256815929938689378L;

  private byte[] bytes;

  private int bitsCount = 0;

  public BitSetData() {
  }

  public byte[] getBytes() {
    return bytes;
  }

  public void setBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  public int getBitsCount() {
    return bitsCount;
  }

  public void setBitsCount(int bitsCount) {
    this.bitsCount = bitsCount;
  }

  @Override
  public String toString() {
    return "bits count:" + bitsCount;
  }
}
