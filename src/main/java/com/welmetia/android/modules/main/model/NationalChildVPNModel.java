/*
 * Represents one server entry nested under a country: id and key, address and port, coordinates,
 * names and icons, levels, a favourite flag, a public key and a busybusy figure. Gson parses most
 * of these from JSON. The class also carries state the client sets after parsing: motherName,
 * loading and click flags, and a ping. Several getters normalise on read. The key falls back to an
 * empty string, busybusy is cut to its integer part, the ping can fall back to 30, and the
 * coordinates are parsed to floats. Every field is parcelled in one fixed order.
 */
package com.welmetia.android.modules.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

public class NationalChildVPNModel implements Parcelable {

    @SerializedName("id")
    private String nationId;

    @SerializedName("key")
    private String nationKey;

    @SerializedName("country_code")
    private String countryCode;

    /**
     * The JSON key node_num is stored under this name and kept as a string, so callers parse it
     * themselves.
     */
    @SerializedName("node_num")
    private String vpnNumber;

    @SerializedName("ip")
    private String nationIpAddress;

    @SerializedName("port")
    private String nationPort;

    @SerializedName("x_position")
    private String nationXposition;

    @SerializedName("y_position")
    private String nationYposition;

    @SerializedName("name")
    private String nationName;

    /**
     * Among the shown methods, only setMotherName assigns this field. It is parcelled with the
     * rest.
     */
    private String motherName;

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getMotherName() {
        return this.motherName;
    }

    @SerializedName("icon")
    private String nationIcon;

    @SerializedName("icon_round")
    private String roundIcon;

    public String getRoundIcon() {
        return this.roundIcon;
    }

    @SerializedName("ip_level")
    private String ipLevel;

    @SerializedName("v_level")
    private String vlevel;

    /**
     * Int read from is_like and returned unchanged. setFavorite overwrites it locally.
     */
    @SerializedName("is_like")
    private int favorite;

    /**
     * Client-side flags kept next to the parsed data. They are parcelled as single bytes, 1 for
     * true and 0 for false.
     */
    private boolean isLoading;
    private boolean isClick;

    /**
     * Starts at 0 until setVpnPing is called. getVpnPing may return 30 in its place.
     */
    private int vpnPing;

    @SerializedName("busybusy")
    private String busybusy;

    public String getBusybusy() {
        // Keeps the part before the first dot, so "37.5" gives "37" and "80" comes back unchanged.
        // When ValidUtil.isEmpty reports the value empty, "0" is returned instead.
        return !ValidUtil.isEmpty(this.busybusy)?this.busybusy.split("\\.")[0]:"0";
    }

    public void setRoundIcon(String roundIcon) {
        this.roundIcon = roundIcon;
    }

    public void setBusybusy(String busybusy) {
        this.busybusy = busybusy;
    }

    public String getVlevel() {
        return this.vlevel;
    }


    public void setVlevel(String vlevel) {
        this.vlevel = vlevel;
    }


    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    public void setNationKey(String nationKey) {
        this.nationKey = nationKey;
    }

    public void setNationIpAddress(String nationIpAddress) {
        this.nationIpAddress = nationIpAddress;
    }

    public void setNationPort(String nationPort) {
        this.nationPort = nationPort;
    }

    public void setNationXposition(String nationXposition) {
        this.nationXposition = nationXposition;
    }

    public void setNationYposition(String nationYposition) {
        this.nationYposition = nationYposition;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public void setNationIcon(String nationIcon) {
        this.nationIcon = nationIcon;
    }


    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setVpnNumber(String vpnNumber) {
        this.vpnNumber = vpnNumber;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getVpnNumber() {
        return vpnNumber;
    }

    public int getFavorite() {
        return this.favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getVpnPing() {
        // Passes the int to ValidUtil.isEmpty. When that reports it empty, 30 is returned;
        // otherwise the stored ping is returned.
        return !ValidUtil.isEmpty(vpnPing)?vpnPing:30;
    }

    public void setVpnPing(int vpnPing) {
        this.vpnPing = vpnPing;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getNationId() {
        return nationId;
    }


    public String getNationKey() {
        // Returns "" instead of the raw field whenever ValidUtil.isEmpty reports the key empty, so
        // callers get a string to work with.
        return !ValidUtil.isEmpty(nationKey) ? nationKey : "";
    }

    public String getNationIpAddress() {
        return nationIpAddress;
    }

    public String getNationPort() {
        return nationPort;
    }

    public String getNationXposition() {
        return nationXposition;
    }

    public float getNationXpositionDisplay() {
        // Parses the raw string with ParseUtil.parseFloat. It has no leading-zero check like
        // NationalVPNModel's, so "0.42" is parsed as given.
        return ParseUtil.parseFloat(nationXposition);
    }

    public String getNationYposition() {
        return nationYposition;
    }

    public float getNationYpositionDisplay() {
        return ParseUtil.parseFloat(nationYposition);
    }

    public String getNationName() {
        return nationName;
    }

    public String getNationIcon() {
        return nationIcon;
    }

    public String getIpLevel() {
        return ipLevel;
    }

    /**
     * Declared among the methods, but it is parcelled after vpnPing. Its parcel position is what
     * the reading constructor depends on, not where it is declared.
     */
    @SerializedName("public_key")
    private String public_key;

    public void setIpLevel(String ipLevel) {
        this.ipLevel = ipLevel;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public static final Creator<NationalChildVPNModel> CREATOR = new Creator<NationalChildVPNModel>() {
        @Override
        public NationalChildVPNModel createFromParcel(Parcel source) {
            return new NationalChildVPNModel(source);
        }

        @Override
        public NationalChildVPNModel[] newArray(int size) {
            return new NationalChildVPNModel[size];
        }
    };

    /**
     * Gson uses this no-arg constructor, so the client-side fields start as false, 0 and null.
     */
    public NationalChildVPNModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor field for field. Here countryCode and
        // vpnNumber follow the icons, which differs from the declaration order.
        dest.writeString(this.nationId);
        dest.writeString(this.nationKey);
        dest.writeString(this.nationIpAddress);
        dest.writeString(this.nationPort);
        dest.writeString(this.nationXposition);
        dest.writeString(this.nationYposition);
        dest.writeString(this.nationName);
        dest.writeString(this.motherName);
        dest.writeString(this.nationIcon);
        dest.writeString(this.roundIcon);
        dest.writeString(this.countryCode);
        dest.writeString(this.vpnNumber);
        dest.writeInt(this.favorite);
        dest.writeString(this.ipLevel);
        dest.writeString(this.vlevel);
        // Booleans are sent as bytes, and the reader treats any non-zero byte as true.
        dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeInt(this.vpnPing);
        dest.writeString(this.public_key);
        dest.writeString(this.busybusy);
    }

    protected NationalChildVPNModel(Parcel in) {
        this.nationId = in.readString();
        this.nationKey = in.readString();
        this.nationIpAddress = in.readString();
        this.nationPort = in.readString();
        this.nationXposition = in.readString();
        this.nationYposition = in.readString();
        this.nationName = in.readString();
        this.motherName = in.readString();
        this.nationIcon = in.readString();
        this.roundIcon = in.readString();
        this.countryCode = in.readString();
        this.vpnNumber = in.readString();
        this.favorite = in.readInt();
        this.ipLevel = in.readString();
        this.vlevel = in.readString();
        this.isClick = in.readByte() != 0;
        this.isLoading = in.readByte() != 0;
        this.vpnPing = in.readInt();
        this.public_key = in.readString();
        this.busybusy = in.readString();
    }
}
