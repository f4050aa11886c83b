/*
 * Response for the Provience call: the province list and an Errors object. Either can be null if
 * the response left it out.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class ListProvience {
    private List<ProvienceResponseClass> ProvienceResponses;

    public List<ProvienceResponseClass> getProvienceResponses() {
        return ProvienceResponses;
    }

    public void setProvienceResponses(List<ProvienceResponseClass> provienceResponses) {
        ProvienceResponses = provienceResponses;
    }

    private Errors Errors;
    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        this.Errors = errors;
    }
}
