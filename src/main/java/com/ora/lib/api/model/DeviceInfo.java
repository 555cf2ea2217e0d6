/*
 * A bean of device facts that has only setters. When ApiClient posts it, Gson with default
 * settings reads the private fields directly, so each JSON key is the field name exactly as
 * written here.
 */
package com.ora.lib.api.model;

/** The device report sent to the panel as JSON. */
public class DeviceInfo {
    /**
     * A String left unset stays null, and default Gson omits it, so the panel sees the key missing
     * rather than empty.
     */
    private String localSet;
    private String firmware;
    private String model;
    private String realmodel;
    private String tvVersion;
    private String version;
    private String serial;
    private String mac;
    /**
     * This is an int, so it goes out as a JSON number, and 0 when never set.
     */
    private int softwareVersion;
    private String osVersion;
    private String platform;
    /**
     * This is sent as false when never set.
     */
    private boolean fromPlayStore;
    private String applicationName;

    public void setLocalSet(String localSet) { this.localSet = localSet; }

    public void setFirmware(String firmware) { this.firmware = firmware; }

    public void setModel(String model) { this.model = model; }

    public void setRealmodel(String realmodel) { this.realmodel = realmodel; }

    public void setTvVersion(String tvVersion) { this.tvVersion = tvVersion; }

    public void setVersion(String version) { this.version = version; }

    public void setSerial(String serial) { this.serial = serial; }

    public void setMac(String mac) { this.mac = mac; }

    public void setSoftwareVersion(int softwareVersion) { this.softwareVersion = softwareVersion; }

    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }

    public void setPlatform(String platform) { this.platform = platform; }

    public void setFromPlayStore(boolean fromPlayStore) { this.fromPlayStore = fromPlayStore; }

    public void setApplicationName(String applicationName) { this.applicationName = applicationName; }
}
