/*
 * Carries device, app and system attributes as public string fields with no methods. Each field
 * starts empty rather than null, so an unset field reads as empty text. The set overlaps
 * XNCommonParams but adds memory, ip, device_status and device_name.
 */
package com.rennerex.bean;

public final class XNUuidParams {
  public String imei_original = "";
  public String oaid = "";
  public String local_device_id = "";
  public String sm_device_id = "";
  public String cdid = "";
  public String mac = "";
  public String android_id = "";
  public String serial_number = "";
  public String os_version = "";
  public String phone_model = "";
  public String manufacturer = "";
  public String memory = "";
  public String screen_height = "";
  public String screen_width = "";
  public String ip = "";
  public String uuid = "";
  public String old_uuid = "";
  public String xnid = "";
  public String device_status = "";
  public String product_name = "";
  public String app_id = "";
  public String os_system = "";
  public String device_name = "";
  public String sdk_version = "";
  public String sim_operator_id = "";
  /** ios **/
  public String key_chain = "";
  public String idfa = "";
  public String idfv = "";

}
