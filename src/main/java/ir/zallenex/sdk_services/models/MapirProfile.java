package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

/**
 * Profile reply with a message and a data object. These two fields have no annotation, so their
 * JSON keys match the field names. Inside data, the keys cn, postalAddress, telephoneNumber and
 * mail arrive as arrays and map to String arrays.
 */
public class MapirProfile extends MapirEntity{

    public static class ProfileData{

        @SerializedName("cn")
        public String[] nickname;

        @SerializedName("postalAddress")
        public String[] address;

        @SerializedName("telephoneNumber")
        public String[] phone;

        @SerializedName("mail")
        public String[] email;

    }

    public String message;

    public ProfileData data;



}
