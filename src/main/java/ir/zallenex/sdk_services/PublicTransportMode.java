package ir.zallenex.sdk_services;

/**
 * Which public transport a route may use; params() gives the mode value of the public transport
 * URL, each with walking to and from the stops.
 */
public enum PublicTransportMode {
    BUS("BUS,WALK"), SUBWAY("SUBWAY,WALK"), TRANSIT("TRANSIT,WALK");

    private final String params;

    PublicTransportMode(String params) {
        this.params = params;
    }

    public String params() {
        return params;
    }
}
