/*
 * Mutable holder of eight public string fields, each starting as an empty string, with no
 * behavior.
 */
package com.dallator;

public class XNIntroduce {

    public String AppId = "";

    public String MarketName = "";

    public String ProductName = "";

    public String Xnid = "";

    public String UserId = "";

    public String Latitude = "";

    public String Longitude = "";

    public String Ua = "";
}
