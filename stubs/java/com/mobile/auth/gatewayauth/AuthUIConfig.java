// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is an AAR
// from the Aliyun console that no registry serves and which needs a carrier SIM: the login page's
// look, kept as named values (a later setter of the same name wins).
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the setter arguments by name and draws nothing itself, so no login page ever shows them;
 * the values can be read back only through get.
 */
public class AuthUIConfig {
    private final Map<String, List<Object>> values;

    private AuthUIConfig(Map<String, List<Object>> values) {
        this.values = values;
    }

    /** The arguments last given to the named setter, or null. */
    public List<Object> get(String setter) {
        return values.get(setter);
    }

    public static class Builder {
        private final Map<String, List<Object>> values = new HashMap<>();

        private Builder put(String setter, Object... args) {
            // Arguments are stored boxed in call order, so setAppPrivacyColor(a, b) reads back
            // from get as [a, b]; the fixed-size list rejects add or remove.
            values.put(setter, Arrays.asList(args));
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", name, url);
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("setAppPrivacyColor", baseColor, protocolColor);
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return put("setSwitchAccHidden", hidden);
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return put("setLogBtnToastHidden", hidden);
        }

        public Builder setStatusBarColor(int color) {
            return put("setStatusBarColor", color);
        }

        public Builder setStatusBarHidden(boolean hidden) {
            return put("setStatusBarHidden", hidden);
        }

        public Builder setWebViewStatusBarColor(int color) {
            return put("setWebViewStatusBarColor", color);
        }

        public Builder setWebNavColor(int color) {
            return put("setWebNavColor", color);
        }

        public Builder setWebNavTextColor(int color) {
            return put("setWebNavTextColor", color);
        }

        public Builder setWebNavReturnImgPath(String path) {
            return put("setWebNavReturnImgPath", path);
        }

        public Builder setWebNavTextSize(int size) {
            return put("setWebNavTextSize", size);
        }

        public Builder setNavReturnImgWidth(int width) {
            return put("setNavReturnImgWidth", width);
        }

        public Builder setNavReturnImgHeight(int height) {
            return put("setNavReturnImgHeight", height);
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) {
            return put("setNavReturnScaleType", scaleType);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("setNavHidden", hidden);
        }

        public Builder setLogoImgPath(String path) {
            return put("setLogoImgPath", path);
        }

        public Builder setLogoWidth(int width) {
            return put("setLogoWidth", width);
        }

        public Builder setLogoHeight(int height) {
            return put("setLogoHeight", height);
        }

        public Builder setSloganText(String text) {
            return put("setSloganText", text);
        }

        public Builder setSloganTextSize(int size) {
            return put("setSloganTextSize", size);
        }

        public Builder setSloganTextColor(int color) {
            return put("setSloganTextColor", color);
        }

        public Builder setLightColor(boolean light) {
            return put("setLightColor", light);
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return put("setAuthPageActIn", enterAnim, exitAnim);
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return put("setAuthPageActOut", enterAnim, exitAnim);
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return put("setVendorPrivacyPrefix", prefix);
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return put("setVendorPrivacySuffix", suffix);
        }

        public Builder setPageBackgroundPath(String path) {
            return put("setPageBackgroundPath", path);
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return put("setLogBtnBackgroundPath", path);
        }

        public Builder setScreenOrientation(int orientation) {
            return put("setScreenOrientation", orientation);
        }

        public Builder setLogBtnText(String text) {
            return put("setLogBtnText", text);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("setPrivacyState", checked);
        }

        public Builder setCheckboxHidden(boolean hidden) {
            return put("setCheckboxHidden", hidden);
        }

        public AuthUIConfig create() {
            // The map is copied, so builder calls after create() leave the built config unchanged,
            // though the argument lists themselves are shared.
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
