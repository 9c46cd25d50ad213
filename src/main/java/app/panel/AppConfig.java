/*
 * Immutable holder of a notice flag and text, a helper flag, text and URL, and a logo subtitle,
 * with value equality over all six fields.
 */
package app.panel;

import util.DataClassUtils;

import jvm.Intrinsics;

public final class AppConfig {
    public final boolean helperEnabled;
    public final String helperText;
    public final String helperUrl;
    public final String logoSubtitle;
    public final boolean noticeEnabled;
    public final String noticeText;

    public AppConfig(boolean noticeEnabled, String noticeText, boolean helperEnabled, String helperText, String helperUrl, String logoSubtitle) {
        this.noticeEnabled = noticeEnabled;
        this.noticeText = noticeText;
        this.helperEnabled = helperEnabled;
        this.helperText = helperText;
        this.helperUrl = helperUrl;
        this.logoSubtitle = logoSubtitle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        AppConfig appConfig = (AppConfig) obj;
        // Booleans are compared by value and the four strings through Intrinsics.areEqual. A field
        // added later must join both this and hashCode, so that equal objects keep hashing alike.
        return this.noticeEnabled == appConfig.noticeEnabled && Intrinsics.areEqual(this.noticeText, appConfig.noticeText) && this.helperEnabled == appConfig.helperEnabled && Intrinsics.areEqual(this.helperText, appConfig.helperText) && Intrinsics.areEqual(this.helperUrl, appConfig.helperUrl) && Intrinsics.areEqual(this.logoSubtitle, appConfig.logoSubtitle);
    }

    public final int hashCode() {
        // Booleans enter as 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        // logoSubtitle is added outside the chain and dereferenced directly, so a null there
        // throws NullPointerException.
        return this.logoSubtitle.hashCode() + DataClassUtils.hashStep(DataClassUtils.hashStep((DataClassUtils.hashStep((this.noticeEnabled ? 1231 : 1237) * 31, 31, this.noticeText) + (this.helperEnabled ? 1231 : 1237)) * 31, 31, this.helperText), 31, this.helperUrl);
    }

    public final String toString() {
        return "AppConfig(noticeEnabled=" + this.noticeEnabled + ", noticeText=" + this.noticeText + ", helperEnabled=" + this.helperEnabled + ", helperText=" + this.helperText + ", helperUrl=" + this.helperUrl + ", logoSubtitle=" + this.logoSubtitle + ")";
    }
}
