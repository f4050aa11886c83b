/*
 * Pairs a list of OfficesResponseClass entries with an Errors value; both start null, and the
 * setter stores the given list itself, so the caller and this object share one list.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class OffliceResponseList {


    private List<OfficesResponseClass> OfficesResponses;
    private Errors Errors;

    public List<OfficesResponseClass> getOfficesResponses() {
        return OfficesResponses;
    }

    public void setOfficesResponses(List<OfficesResponseClass> officesResponses) {
        OfficesResponses = officesResponses;
    }

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }
}
