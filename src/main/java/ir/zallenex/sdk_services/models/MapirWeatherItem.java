/*
 * Holds one weather record: city names and ids in two languages, coordinates, temperature,
 * humidity, pressure, wind, clouds, sunrise and sunset. Every field is private and has exactly one
 * getter and one setter, which pass values straight through with no checks or copies. Several
 * values are declared as strings, among them main_temp_max, main_temp_min, wind_speed, wind_deg
 * and clouds_all, so callers must parse them; main_temp, lat and lng are Doubles. Every field is a
 * boxed or object type, so any key missing from the reply leaves that field null rather than zero.
 */
package ir.zallenex.sdk_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.zallenex.sdk_services.models.base.MapirEntity;

public class MapirWeatherItem extends MapirEntity {
    @SerializedName("base")
    @Expose
    private String base;

    @SerializedName("clouds_all")
    @Expose
    private String cloudsAll;

    @SerializedName("dt_api_weather")
    @Expose
    private String dtApiWeather;

    @SerializedName("dt_new")
    @Expose
    private String dtNew;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Read from the short key lat but named latitude in Java, so code must call getLatitude, and
     * the same holds for lng and longitude.
     */
    @SerializedName("lat")
    @Expose
    private Double latitude;

    @SerializedName("lng")
    @Expose
    private Double longitude;

    @SerializedName("main_humidity")
    @Expose
    private Integer mainHumidity;

    @SerializedName("main_pressure")
    @Expose
    private Integer mainPressure;

    /**
     * main_temp is a Double, but main_temp_max and main_temp_min below are strings, so comparing
     * them needs a parse first, for example Double.parseDouble applied to the max value.
     */
    @SerializedName("main_temp")
    @Expose
    private Double mainTemp;

    @SerializedName("main_temp_max")
    @Expose
    private String mainTempMax;

    @SerializedName("main_temp_min")
    @Expose
    private String mainTempMin;

    @SerializedName("sys_country")
    @Expose
    private String sysCountry;

    /**
     * Typed Object, so Gson keeps whatever JSON arrives: a number becomes a Double, for example 1
     * becomes 1.0, a string stays a String, and an object becomes a map.
     */
    @SerializedName("sys_id")
    @Expose
    private Object sysId;

    @SerializedName("sys_message")
    @Expose
    private String sysMessage;

    /**
     * Sunrise and sunset are kept as raw strings; converting them to times is left to the caller.
     */
    @SerializedName("sys_sunrise")
    @Expose
    private String sysSunrise;

    @SerializedName("sys_sunset")
    @Expose
    private String sysSunset;

    /**
     * Boxed Integer, so it is null when the key is absent; a fractional value such as 1.5 cannot
     * be read into it.
     */
    @SerializedName("sys_type")
    @Expose
    private Integer sysType;

    @SerializedName("visibility")
    @Expose
    private String visibility;

    @SerializedName("weather_description")
    @Expose
    private String weatherDescription;

    @SerializedName("weather_icon")
    @Expose
    private String weatherIcon;

    @SerializedName("weather_id")
    @Expose
    private Integer weatherId;

    @SerializedName("weather_main")
    @Expose
    private String weatherMain;

    @SerializedName("wind_deg")
    @Expose
    private String windDeg;

    @SerializedName("wind_speed")
    @Expose
    private String windSpeed;

    /**
     * Ids and names come in English and Persian pairs under separate keys, each read on its own,
     * so one side of a pair may be null while the other is set.
     */
    @SerializedName("city_id_english")
    @Expose
    private Integer cityIdEnglish;

    @SerializedName("city_id_persian")
    @Expose
    private Integer cityIdPersian;

    @SerializedName("city_name_english")
    @Expose
    private String cityNameEnglish;

    @SerializedName("city_name_persian")
    @Expose
    private String cityNamePersian;

    /**
     * Each getter returns the stored reference or boxed value unchanged, so a key absent from the
     * reply shows up here as null.
     */
    public String getBase() {
        return base;
    }

    public Integer getCityIdEnglish() {
        return cityIdEnglish;
    }

    public Integer getCityIdPersian() {
        return cityIdPersian;
    }

    public String getCityNameEnglish() {
        return cityNameEnglish;
    }

    public String getCityNamePersian() {
        return cityNamePersian;
    }

    public String getCloudsAll() {
        return cloudsAll;
    }

    public String getDtApiWeather() {
        return dtApiWeather;
    }

    public String getDtNew() {
        return dtNew;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the value read from the lat key, or null if the reply had none.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getMainHumidity() {
        return mainHumidity;
    }

    public Integer getMainPressure() {
        return mainPressure;
    }

    public Double getMainTemp() {
        return mainTemp;
    }

    public String getMainTempMax() {
        return mainTempMax;
    }

    public String getMainTempMin() {
        return mainTempMin;
    }

    public String getSysCountry() {
        return sysCountry;
    }

    /**
     * The runtime type depends on the JSON shape, so callers must check it with instanceof before
     * casting.
     */
    public Object getSysId() {
        return sysId;
    }

    public String getSysMessage() {
        return sysMessage;
    }

    public String getSysSunrise() {
        return sysSunrise;
    }

    public String getSysSunset() {
        return sysSunset;
    }

    public Integer getSysType() {
        return sysType;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWeatherDescription() {
        return weatherDescription;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public Integer getWeatherId() {
        return weatherId;
    }

    public String getWeatherMain() {
        return weatherMain;
    }

    public String getWindDeg() {
        return windDeg;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    /**
     * Setters assign directly with no validation; passing null simply clears the stored value.
     */
    public void setBase(String base) {
        this.base = base;
    }

    public void setCityIdEnglish(Integer cityIdEnglish) {
        this.cityIdEnglish = cityIdEnglish;
    }

    public void setCityIdPersian(Integer cityIdPersian) {
        this.cityIdPersian = cityIdPersian;
    }

    public void setCityNameEnglish(String cityNameEnglish) {
        this.cityNameEnglish = cityNameEnglish;
    }

    public void setCityNamePersian(String cityNamePersian) {
        this.cityNamePersian = cityNamePersian;
    }

    public void setCloudsAll(String cloudsAll) {
        this.cloudsAll = cloudsAll;
    }

    public void setDtApiWeather(String dtApiWeather) {
        this.dtApiWeather = dtApiWeather;
    }

    public void setDtNew(String dtNew) {
        this.dtNew = dtNew;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * No range is checked here, so any Double, including NaN, is stored as given.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMainHumidity(Integer mainHumidity) {
        this.mainHumidity = mainHumidity;
    }

    public void setMainPressure(Integer mainPressure) {
        this.mainPressure = mainPressure;
    }

    public void setMainTemp(Double mainTemp) {
        this.mainTemp = mainTemp;
    }

    /**
     * Takes a string to match the field, so numeric input must be converted first; for example,
     * String.valueOf(30.5) gives "30.5".
     */
    public void setMainTempMax(String mainTempMax) {
        this.mainTempMax = mainTempMax;
    }

    public void setMainTempMin(String mainTempMin) {
        this.mainTempMin = mainTempMin;
    }

    public void setSysCountry(String sysCountry) {
        this.sysCountry = sysCountry;
    }

    /**
     * Any object is accepted; when the item is serialized, Gson writes it according to its runtime
     * type.
     */
    public void setSysId(Object sysId) {
        this.sysId = sysId;
    }

    public void setSysMessage(String sysMessage) {
        this.sysMessage = sysMessage;
    }

    public void setSysSunrise(String sysSunrise) {
        this.sysSunrise = sysSunrise;
    }

    public void setSysSunset(String sysSunset) {
        this.sysSunset = sysSunset;
    }

    public void setSysType(Integer sysType) {
        this.sysType = sysType;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public void setWeatherId(Integer weatherId) {
        this.weatherId = weatherId;
    }

    public void setWeatherMain(String weatherMain) {
        this.weatherMain = weatherMain;
    }

    public void setWindDeg(String windDeg) {
        this.windDeg = windDeg;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

}
