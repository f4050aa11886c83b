package com.renvofen.pishkhan_v3.Models;

/**
 * The coordinate of a geocoding result; nothing reads its members.
 */
public class Coordinate {
}
