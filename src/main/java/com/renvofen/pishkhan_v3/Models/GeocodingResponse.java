package com.renvofen.pishkhan_v3.Models;

/**
 * Result of Map/MapGeocoding; nothing reads its members.
 */
public class GeocodingResponse {
}
