/*
 * Static input validators, most returning null when the input passes and otherwise a localized
 * error message for the first check that fails. Checks run in a fixed order, empty before length
 * before content, so one call reports at most one problem. isValidUrl alone returns a boolean and
 * needs no Context.
 */
package com.welmetia.android.util;

import android.content.Context;
import android.net.Uri;
import android.util.Patterns;

import com.welmetia.android.R;
import com.lib.utils.ValidUtil;

public class AppValidUtil {

    public static String isValidPassword(Context context, String password) {
        String passwordError = null;
        if (ValidUtil.isEmpty(password)) {
            passwordError = context.getString(R.string.__t_register_password_empty);
        } else if (password.trim().length() < 6) {
            passwordError = context.getString(R.string.__t_auth_password_invalid_lengh);
        }
        return passwordError;
    }

    /**
     * Only the first argument is checked for emptiness and length. The confirmation is then
     * compared exactly, so "secret1" against "Secret1" gives the no-match message.
     */
    public static String isValidConfirmPassword(Context context, String password, String confirmPassword) {
        String passwordError = null;
        if (ValidUtil.isEmpty(password)) {
            passwordError = context.getString(R.string.__t_register_confirm_password_empty);
        } else if (password.trim().length() < 6) {
            passwordError = context.getString(R.string.__t_register_confirm_password_invalid_length);
        } else if (!password.equals(confirmPassword)) {
            passwordError = context.getString(R.string.__t_auth_password_no_match);
        }
        return passwordError;
    }

    public static String isValidOldPassword(Context context, String password) {
        String passwordError = null;
        if (ValidUtil.isEmpty(password)) {
            passwordError = context.getString(R.string.__t_register_password_empty);
        } else if (password.trim().length() < 6) {
            passwordError = context.getString(R.string.__t_auth_password_invalid_lengh);
        } else if (!ValidUtil.isAlphanumeric(password)) {
            passwordError = context.getString(R.string.__t_auth_password_much_alphanumeric);
        }
        return passwordError;
    }

    public static String isValidName(Context context, String username) {
        String usernameError = null;
        if (ValidUtil.isEmpty(username)) {
            usernameError = context.getString(R.string.__t_auth_name_empty);
        }
        return usernameError;
    }

    /**
     * The code is optional: an empty value passes, and a non-empty value shorter than six
     * characters, counted untrimmed, is rejected, for example "abc".
     */
    public static String isValidInviteCode(Context context, String inviteCode) {
        String inviteCodeError = null;
        if (!ValidUtil.isEmpty(inviteCode) && inviteCode.length() < 6) {
            inviteCodeError = context.getString(R.string.__t_auth_sign_invite_invalid);
        }
        return inviteCodeError;
    }

    /**
     * An empty email passes; any other value must match Android's EMAIL_ADDRESS pattern.
     */
    public static String isValidEmailOptin(Context context, String email) {
        String emailError = null;
        if (!ValidUtil.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailError = context.getString(R.string.__t_feedback_email_invalid);
        }
        return emailError;
    }

    public static String isValidEmail(Context context, String email) {
        String emailError = null;
        if (ValidUtil.isEmpty(email)) {
            emailError = context.getString(R.string.__t_feedback_email_empty);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailError = context.getString(R.string.__t_feedback_email_invalid);
        }
        return emailError;
    }

    public static String isValidFeedName(Context context, String username) {
        String usernameError = null;
        if (ValidUtil.isEmpty(username)) {
            usernameError = context.getString(R.string.__t_feedback_username_empty);
        }
        return usernameError;
    }

    public static boolean isValidUrl(String url) {
        try {
            if (url != null && !url.isEmpty()) {
                if (url.startsWith("ss://")) {
                    return true;
                }
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                return ("http".equals(scheme) || "https".equals(scheme))
                        && uri.getHost() != null;
            }
        } catch (Exception exception) {
            // unparsable URL is treated as invalid
        }
        return false;
    }
    /**
     * Compares the code with captcha_sn ignoring case, so "AbC1" matches "abc1". A trimmed length
     * under four fails before that comparison runs.
     */
    public static String isValidCode(Context context, String code, String captcha_sn) {
        String codeError = null;
        if (ValidUtil.isEmpty(code)) {
            codeError = context.getString(R.string.__t_auth_anquan_code_empty);
        } else if (code.trim().length() < 4) {
            codeError = context.getString(R.string.__t_auth_anquan_code_invalid_length);
        } else if (!code.equalsIgnoreCase(captcha_sn)) {
            codeError = context.getString(R.string.__t_auth_anquan_code_error);
        }
        return codeError;
    }
}
