/*
 * Holds a profile reply as public fields: username, realm and message are single strings, and
 * every other attribute is a string array.
 */
package ir.zallenex.sdk_services.models;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirProfileResponse extends MapirEntity {
    public String username;

    public String realm;

    public String[] mail;

    public String[] telephoneNumber;

    public String[] postalAddress;

    public String[] inetUserStatus;

    public String[] cn;

    public String message;
}
