/*
 * One geocoding match: its Text, Title, Address, Province and City, a Type and FClass string, and
 * a Coordinate object.
 */
package com.renvofen.pishkhan_v3.Models;

public class MapResultValue {

    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String value) {
        this.Text = value;
    }
    /**
     * The fields have no initialisers, so any string the response omits stays null; callers should
     * check before displaying.
     */
    private String Title;
    private String Address;
    private String Province;
    private String City;
    private String Type;
    private String FClass;
    /**
     * The field shares its name with the type Coordinate. In expressions such as the setter's
     * assignment, the simple name resolves to the field.
     */
    private Coordinate Coordinate;

    /**
     * @return the Title
     */
    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    /**
     * @return the Address
     */
    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    /**
     * @return the Province
     */
    public String getProvince() {
        return Province;
    }

    public void setProvince(String value) {
        this.Province = value;
    }

    /**
     * @return the City
     */
    public String getCity() {
        return City;
    }

    public void setCity(String value) {
        this.City = value;
    }

    /**
     * @return the Type
     */
    public String getType() {
        return Type;
    }

    public void setType(String value) {
        this.Type = value;
    }

    /**
     * @return the FClass
     */
    public String getFClass() {
        return FClass;
    }

    public void setFClass(String value) {
        this.FClass = value;
    }

    /**
     * @return the Coordinate
     */
    public Coordinate getCoordinate() {
        return Coordinate;
    }

    /**
     * With no this. prefix, Coordinate still means the field here, because a variable name takes
     * precedence over a type name in an expression.
     */
    public void setCoordinate(Coordinate coordinate) {
        Coordinate = coordinate;
    }

}
