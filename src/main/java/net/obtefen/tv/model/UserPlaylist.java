/*
 * Models a server response with a message, a response code, a status flag and a Data block holding
 * code, date and signature. Gson maps the response to and from JSON. Companion.fromJson turns a
 * JSON string into an instance and toJson turns one back, and each builds a fresh Gson. The
 * SerializedName annotations fix the JSON names, so renaming a field does not change the JSON
 * format.
 */
package net.obtefen.tv.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class UserPlaylist {
    public static final Companion Companion = new Companion(null);

    @SerializedName("message")
    private String message;

    /**
     * Boxed so that a response without this field leaves it null instead of 0.
     */
    @SerializedName("responseCode")
    private Integer responseCode;

    @SerializedName("statusCode")
    private Boolean statusCode;

    /**
     * A response without "data" keeps this empty Data. setData accepts null, though, so getData
     * can return null.
     */
    @SerializedName("data")
    private Data data = new Data();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Passes json to Intrinsics.checkNotNullParameter, then Gson maps fields by their SerializedName names. The class has
         * a no-argument constructor, so fields missing from the JSON keep their defaults.
         */
        public final UserPlaylist fromJson(String json) {
            Intrinsics.checkNotNullParameter(json, StringDecrypter.decrypt("ScKit-8341b7d9f6e0899b0a71d9fa6829256a", "ScKit-e9a5cb37b9ddb916"));
            return new Gson().fromJson(json, UserPlaylist.class);
        }
    }

    /**
     * All three fields are nullable Strings with no checks, and Gson fills them from the nested
     * "data" object.
     */
    public static final class Data {

        @SerializedName("code")
        private String code;

        @SerializedName("date")
        private String date;

        @SerializedName("signature")
        private String signature;

        public final String getCode() {
            return this.code;
        }

        public final String getDate() {
            return this.date;
        }

        public final String getSignature() {
            return this.signature;
        }

        public final void setCode(String code) {
            this.code = code;
        }

        public final void setDate(String date) {
            this.date = date;
        }

        public final void setSignature(String signature) {
            this.signature = signature;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getResponseCode() {
        return this.responseCode;
    }

    public final Boolean getStatusCode() {
        return this.statusCode;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setResponseCode(Integer num) {
        this.responseCode = num;
    }

    public final void setStatusCode(Boolean bool) {
        this.statusCode = bool;
    }

    /**
     * A new Gson leaves out null fields by default, so an unset message, responseCode or
     * statusCode is missing from the output.
     */
    public final String toJson() {
        return new Gson().toJson(this);
    }
}
