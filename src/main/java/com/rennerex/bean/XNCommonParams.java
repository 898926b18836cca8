/*
 * Holds the common device, app and platform attributes as plain strings that are filled one field
 * at a time through setters. Every field starts null except message_id, which starts as "1" and
 * has no setter, so it keeps that value unless code in the same package assigns it directly. The
 * fields are package-private, so classes in this package can read them without getters. Each
 * setter only assigns its argument, with no check or conversion. Passing null clears a value, and
 * setting a field twice keeps the last value.
 */
package com.rennerex.bean;

public final class XNCommonParams {
    String message_id ="1"; //消息id，目前固定为1
    /**
     * Screen sizes are stored as strings, so callers must format the numbers before setting them;
     * nothing here parses or range-checks them.
     */
    String screen_height = null; //屏幕高
    String screen_width=null ; //屏幕宽
    /**
     * The upload time has no format enforced here, and whatever text the caller passes is stored
     * unchanged.
     */
    String upload_time = null; //上传时间
    String os_system = null; //系统平台
    String os_version = null; //手机系统版本
    String phone_model = null; //手机型号
    String app_version = null; //app版本号
    String sdk_version = null; //sdk版本号
    String market_name = null; //渠道名称
    String sim_operator_id= null; //sim卡供应商id
    String sim_operator_name = null; //sim卡供应商
    String imei = null; //imei
    /**
     * imei and imei_original each have their own setter, so either can be filled without the
     * other.
     */
    String imei_original= null; //原始imei
    String android_id= null; //android_id
    String product_name = null; //产品名称
    String app_id= null; //产品的id
    String uuid= null; //uuid
    /**
     * The older uuid is kept beside the current one so both can be held at once; neither setter
     * touches the other field.
     */
    String old_uuid= null; //uuid-旧版本产生的uuid
    String oaid = null; //OAID
    String local_device_id = null; //本地存储的独立标识
    String sm_device_id = null; //设备指纹id
    String cdid = null; //CDID
    String mac = null; //移动端mac地址
    String serial_number= null; //设备序列号
    String xnid= null; //niu_id
    String manufacturer= null; //设备制造商
    /** iOS */
    String key_chain= null; //存放到KeyChain中的uuid
    String idfa= null; //ios的广告标识符
    String idfv= null; //ios设备唯一标识符

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public void setOs_system(String os_system) {
        this.os_system = os_system;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setSim_operator_name(String sim_operator_name) {
        this.sim_operator_name = sim_operator_name;
    }

    public void setSim_operator_id(String sim_operator_id) {
        this.sim_operator_id = sim_operator_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImei_original(String imei_original) {
        this.imei_original = imei_original;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setOld_uuid(String old_uuid) {
        this.old_uuid = old_uuid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setLocal_device_id(String local_device_id) {
        this.local_device_id = local_device_id;
    }

    public void setSm_device_id(String sm_device_id) {
        this.sm_device_id = sm_device_id;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setXnid(String xnid) {
        this.xnid = xnid;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
