/*
 * Immutable pair of a device name and a device image string; callers set values on Builder and
 * call build(), which hands the builder to the private constructor to copy both into final fields.
 */
package com.welmetia.android.modules.other.model;

public class DeviceModel {

    /**
     * 设备名称
     */
    private final String deviceName;
    /**
     * 设备图标
     */
    private final String deviceImage;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    /**
     * Only reachable from Builder.build(); a value never set on the builder is copied as null.
     */
    private DeviceModel(Builder builder) {
        this.deviceName = builder.deviceName;
        this.deviceImage = builder.deviceImage;
    }

    public static final class Builder {

        private String deviceName;
        private String deviceImage;

        public Builder deviceName(String value) {
            this.deviceName = value;
            return this;
        }

        public Builder deviceImage(String value) {
            this.deviceImage = value;
            return this;
        }

        public DeviceModel build() {
            return new DeviceModel(this);
        }

    }


}
