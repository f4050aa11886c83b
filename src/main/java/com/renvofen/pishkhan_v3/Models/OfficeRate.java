/*
 * An office's rankings: its OfficeId, RateInCity and RateInProvince as ints, and avgPol as a long.
 * All are primitives, so a missing value reads 0 rather than null.
 */
package com.renvofen.pishkhan_v3.Models;

public class OfficeRate {
    private int OfficeId;

    public int getOfficeId() {
        return OfficeId;
    }

    public void setOfficeId(int value) {
        this.OfficeId = value;
    }
    private int RateInCity;

    public int getRateInCity() {
        return RateInCity;
    }

    public void setRateInCity(int value) {
        this.RateInCity = value;
    }
    private int RateInProvince;

    public int getRateInProvince() {
        return RateInProvince;
    }

    public void setRateInProvince(int value) {
        this.RateInProvince = value;
    }
    private long avgPol;

    public long getAvgPol() {
        return avgPol;
    }

    public void setAvgPol(long avgPol) {
        this.avgPol = avgPol;
    }
}
