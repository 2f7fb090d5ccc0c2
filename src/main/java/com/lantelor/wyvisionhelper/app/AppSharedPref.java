/*
 * Wraps one SharedPreferences file, by default the one named sp_default, behind get and set calls
 * that take Key constants; each Key pairs a stored name with the Java type that decides how the
 * entry is read back. set picks the storage kind from the runtime class of the value, and get
 * picks it from the key's declared type, so the Key<V> signatures keep the two in step. Writes go
 * through apply, so a later get on the same store sees them at once. clear wipes only the file
 * this instance opened.
 */
package com.lantelor.wyvisionhelper.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmetia.android.modules.baseurl.model.BaseUrlModel;
import com.welmetia.android.modules.main.model.AndroidModel;
import com.welmetia.android.modules.main.model.AndroidUpdate;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.response.ConnectResponse;
import com.welmetia.android.modules.main.response.GetAllNationalVPNResponse;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A preference store read and written through typed keys. Text, flags and numbers are kept as
 * they are, anything else as Gson JSON; setting null removes the entry, so get gives the default.
 */
public class AppSharedPref {

    /**
     * Store used by the one-argument constructor; a store opened under another name is a separate
     * file that clear on this one does not touch.
     */
    private static final String DEFAULT_NAME = "sp_default";
    /**
     * One Gson shared by all instances for the JSON-stored types; it has no custom adapters, so
     * those classes are written and read by plain field reflection.
     */
    private static final Gson gson = new Gson();
    private final SharedPreferences preferences;

    public AppSharedPref(Context context) {
        this(context, DEFAULT_NAME);
    }

    public AppSharedPref(Context context, String name) {
        // Android hands out one SharedPreferences object per name within a process, so instances
        // opened with the same name see the same entries; MODE_PRIVATE limits the file to this
        // app.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <V> V get(Key<V> key, V defaultValue) {
        // Checking contains first is what lets a missing entry return the caller's default, even
        // null, instead of the false and 0 placeholders passed to the typed getters below.
        if (!preferences.contains(key.name)) {
            return defaultValue;
        } else if (key.type == String.class) {
            return (V) preferences.getString(key.name, null);
        } else if (key.type == Boolean.class) {
            return (V) Boolean.valueOf(preferences.getBoolean(key.name, false));
        } else if (key.type == Integer.class) {
            return (V) Integer.valueOf(preferences.getInt(key.name, 0));
        } else if (key.type == Long.class) {
            return (V) Long.valueOf(preferences.getLong(key.name, 0));
        }
        // Any other type, lists included, is parsed with the key's full Type, so a TypeToken key
        // rebuilds for example a List<BaseUrlModel> with its element class; unreadable JSON makes
        // Gson throw JsonSyntaxException.
        return gson.fromJson(preferences.getString(key.name, null), key.type);
    }

    /**
     * The storage kind follows the value's runtime class: a String value gets putString, a Boolean
     * putBoolean, and so on, which is what get expects for the same key type.
     */
    public <V> void set(Key<V> key, V value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key.name);
        } else if (value instanceof String) {
            editor.putString(key.name, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key.name, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key.name, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key.name, (Long) value);
        } else {
            // Serialising with key.type rather than the value's class keeps generic element types;
            // a List<String> of a and b is stored as the text ["a","b"].
            editor.putString(key.name, gson.toJson(value, key.type));
        }
        // apply updates the in-memory map at once and writes to disk in the background, returning
        // no success flag, unlike commit.
        editor.apply();
    }

    public void clear() {
        // Removes every entry in this file, including names not declared in Key, so each later get
        // returns its default.
        preferences.edit().clear().apply();
    }

    /**
     * A stored value's name and its type.
     */
    public static class Key<V> {

        /**
         * The entry name in the file; changing it leaves values saved under the old name unread.
         */
        private final String name;
        /**
         * Either a Class or, for generic lists, a TypeToken Type; get compares it by identity
         * against String, Boolean, Integer and Long to choose the native getter.
         */
        private final Type type;

        /**
         * Private, so keys come only from the constants declared in this class.
         */
        private Key(String name, Type type) {
            this.name = name;
            this.type = type;
        }

        /**
         * A constant's stored name is independent of its field name; two constants given the same
         * name would overwrite each other's entry.
         */
        public static final Key<String> AGENT_URL = new Key<>("agent_url", String.class);
        public static final Key<AndroidUpdate> ANDROID_FORCE_UPDATE = new Key<>("android_force_update", AndroidUpdate.class);
        public static final Key<AndroidModel> ANDROID_VERSION_MODEL = new Key<>("android_version_model", AndroidModel.class);
        public static final Key<String> AUTH_INVITE_CODE = new Key<>("auth_invite_code", String.class);
        public static final Key<String> AUTH_INVITE_URL = new Key<>("auth_invite_url", String.class);
        /**
         * An unset flag returns whatever default is passed to get, which may be null for a Boolean
         * key, so unboxing the result directly can throw NullPointerException.
         */
        public static final Key<Boolean> AUTH_IS_USER_LOGIN = new Key<>("auth_is_user_login", Boolean.class);
        /**
         * Integer keys use putInt and getInt; a value never set comes back as the caller's
         * default, not 0.
         */
        public static final Key<Integer> AUTH_LOCAL_VERSION = new Key<>("auth_local_version", Integer.class);
        public static final Key<String> AUTH_LOGIN_TOKEN = new Key<>("auth_login_token", String.class);
        public static final Key<String> AUTH_MEMBER_VIP = new Key<>("auth_member_vip", String.class);
        public static final Key<Integer> AUTH_NEW_VERSION = new Key<>("auth_new_version", Integer.class);
        public static final Key<Boolean> AUTH_NEW_VERSION_FORCE_UPDATE = new Key<>("auth_new_version_force_update", Boolean.class);
        public static final Key<String> AUTH_NEW_VERSION_URL = new Key<>("auth_new_version_url", String.class);
        public static final Key<String> AUTH_REFRESH_TOKEN = new Key<>("auth_refresh_token", String.class);
        public static final Key<String> BASE_URL = new Key<>("base_url", String.class);
        /**
         * The anonymous TypeToken subclass captures List<BaseUrlModel>, so Gson keeps the element
         * class when reading the JSON array back.
         */
        public static final Key<List<BaseUrlModel>> BASE_URL_LIST = new Key<>("base_url_list", new TypeToken<List<BaseUrlModel>>() {
        }.getType());
        public static final Key<Boolean> DNS_DEFAULT = new Key<>("dns_default", Boolean.class);
        /**
         * The field is DNS_SERVER but the entry name is dns_port; anything reading the file by
         * name must use dns_port.
         */
        public static final Key<String> DNS_SERVER = new Key<>("dns_port", String.class);
        public static final Key<String> DOMAIN_IP_ADDRESS = new Key<>("domain_ip_address", String.class);
        public static final Key<List<BaseUrlModel>> DOMAIN_LIST = new Key<>("domain_list", new TypeToken<List<BaseUrlModel>>() {
        }.getType());
        public static final Key<Boolean> FREE_FOREVER = new Key<>("free_forever", Boolean.class);
        public static final Key<Boolean> FREE_SERVICE = new Key<>("free_service", Boolean.class);
        public static final Key<String> FREE_VALIDATE_TIME = new Key<>("free_validate_time", String.class);
        public static final Key<String> GAME_VALIDATE_TIME = new Key<>("game_validate_time", String.class);
        public static final Key<Boolean> IMAGE_STATUS = new Key<>("image_status", Boolean.class);
        public static final Key<String> INVITE_CODE = new Key<>("invite_code", String.class);
        public static final Key<String> IP_ADDRESS = new Key<>("ip_address", String.class);
        public static final Key<String> IP_FINAL_ADDRESS = new Key<>("ip_final_address", String.class);
        public static final Key<Boolean> ISCMCC = new Key<>("iscmcc", Boolean.class);
        public static final Key<Boolean> IS_CONNECT = new Key<>("is_connect", Boolean.class);
        public static final Key<Boolean> IS_FEEDBACK = new Key<>("is_feedback", Boolean.class);
        public static final Key<Boolean> IS_FIRST_TIME_DISPLAY = new Key<>("is_first_time_display", Boolean.class);
        public static final Key<Boolean> IS_FIRST_TIME_OPEN = new Key<>("is_first_time_open", Boolean.class);
        public static final Key<Boolean> IS_FROM_SPLASH = new Key<>("is_from_splash", Boolean.class);
        public static final Key<Boolean> IS_OPENWEB = new Key<>("is_openweb", Boolean.class);
        public static final Key<Boolean> IS_SHOW_ADV = new Key<>("is_show_adv", Boolean.class);
        public static final Key<Boolean> IS_SKIP_INTRO = new Key<>("is_skip_intro", Boolean.class);
        public static final Key<String> LANGUAGE_CODE = new Key<>("language_code", String.class);
        public static final Key<String> LOCAL_DOMAIN = new Key<>("local_domain", String.class);
        public static final Key<List<NationalChildVPNModel>> LOCAL_HISTORY = new Key<>("local_history", new TypeToken<List<NationalChildVPNModel>>() {
        }.getType());
        /**
         * Saved as one JSON object of the whole response class; when reading, Gson ignores JSON
         * fields the class lacks and leaves missing ones at their defaults.
         */
        public static final Key<GetAllNationalVPNResponse> NATIONAL_LIST = new Key<>("national_list", GetAllNationalVPNResponse.class);
        public static final Key<String> NATIONNAME = new Key<>("nationname", String.class);
        public static final Key<Integer> NUMBER_INFO_BIND_NUMBER = new Key<>("number_info_bind_number", Integer.class);
        /**
         * The only Long key: set stores it with putLong and get reads it with getLong, so values
         * above 2147483647 survive the round trip.
         */
        public static final Key<Long> PAUSE_TIME = new Key<>("pause_time", Long.class);
        public static final Key<String> PING = new Key<>("ping", String.class);
        public static final Key<String> PROGRESS = new Key<>("progress", String.class);
        public static final Key<String> REGISTER_MESSAGE = new Key<>("register_message", String.class);
        /**
         * A List<String> goes through the Gson branch, not putStringSet, so order and duplicates
         * are kept; a list of a, a reads back with two items.
         */
        public static final Key<List<String>> SELECTED_APPPACKAGE = new Key<>("selected_apppackage", new TypeToken<List<String>>() {
        }.getType());
        public static final Key<String> SELECT_CHILDNAME = new Key<>("select_childname", String.class);
        public static final Key<String> SELECT_NATIONNAME = new Key<>("select_nationname", String.class);
        public static final Key<Boolean> SET_PASSWORD = new Key<>("set_password", Boolean.class);
        public static final Key<Boolean> SHOW_NOTIFICATION = new Key<>("show_notification", Boolean.class);
        public static final Key<Boolean> SKIP_AUTH_PAGE = new Key<>("skip_auth_page", Boolean.class);
        public static final Key<List<NationalChildVPNModel>> SMART_LIST = new Key<>("smart_list", new TypeToken<List<NationalChildVPNModel>>() {
        }.getType());
        public static final Key<String> STRIPE_KEY1 = new Key<>("stripe_key1", String.class);
        public static final Key<String> STRIPE_KEY2 = new Key<>("stripe_key2", String.class);
        public static final Key<String> TELEGRAM_ID = new Key<>("telegram_id", String.class);
        public static final Key<String> TELEGRAM_NAME = new Key<>("telegram_name", String.class);
        public static final Key<String> THIRD_PART_LOGIN = new Key<>("third_part_login", String.class);
        /**
         * A separate entry from SELECTED_APPPACKAGE; nothing in this class keeps the two lists
         * apart.
         */
        public static final Key<List<String>> UNSELECTED_APPPACKAGE = new Key<>("unselected_apppackage", new TypeToken<List<String>>() {
        }.getType());
        public static final Key<String> USER_EMAIL = new Key<>("user_email", String.class);
        public static final Key<String> USER_ID = new Key<>("user_id", String.class);
        public static final Key<String> USER_MOBILE = new Key<>("user_mobile", String.class);
        public static final Key<String> USER_MOBILE_CODE = new Key<>("user_mobile_code", String.class);
        public static final Key<String> USER_NAME = new Key<>("user_name", String.class);
        public static final Key<String> USER_NAME_LOCAL = new Key<>("user_name_local", String.class);
        public static final Key<Integer> USE_CONNECT_TIME = new Key<>("use_connect_time", Integer.class);
        public static final Key<String> VALIDATE_TIME = new Key<>("validate_time", String.class);
        public static final Key<String> VIP_LEVEL = new Key<>("vip_level", String.class);
        /**
         * Whole objects are saved as JSON, so get returns a new instance on each call, and
         * changing it alters nothing stored until set is called again.
         */
        public static final Key<ConnectResponse> VPN_INFO = new Key<>("vpn_info", ConnectResponse.class);
        public static final Key<NationalChildVPNModel> VPN_MODEL = new Key<>("vpn_model", NationalChildVPNModel.class);
        public static final Key<String> WEB_URL = new Key<>("web_url", String.class);
        public static final Key<String> WITHDRAW_INFO = new Key<>("withdraw_info", String.class);
    }
}
