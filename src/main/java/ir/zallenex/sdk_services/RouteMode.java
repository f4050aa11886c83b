package ir.zallenex.sdk_services;

/**
 * Which kind of route to ask for; TRAFFIC, EVENODD and BOTH also check the restricted zones of
 * MapUtils.
 */
public enum RouteMode {
    BASIC, TRAFFIC, EVENODD, BOTH, WALK, BICYCLE
}
