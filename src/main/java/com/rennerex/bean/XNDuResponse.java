/*
 * Result holder with private fields, getters only and no constructor that sets anything. Nothing
 * in this class moves the fields from Java defaults: zero for the ints and null for ver.
 */
package com.rennerex.bean;

public final class XNDuResponse {
  private int protocol;
  private int err;

  private int device_type;
  private String ver;
  private int normal_times;
  private int duplicate_times;
  private int update_times;
  private int recall_times;

  public int getProtocol() {
    return protocol;
  }

  public int getErr() {
    return err;
  }

  public int getDevice_type() {
    return device_type;
  }

  public String getVer() {
    return ver;
  }

  public int getNormal_times() {
    return normal_times;
  }

  public int getDuplicate_times() {
    return duplicate_times;
  }

  public int getUpdate_times() {
    return update_times;
  }

  public int getRecall_times() {
    return recall_times;
  }
}
