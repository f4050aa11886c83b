/*
 * Response for GetOfficesDoThisService: a list of matching offices plus an Errors object. Either
 * can be null when absent.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class GDTListResponse {
    private Errors Errors;
    private List<GDTResponse> GdtResponses;

    public List<GDTResponse> getGdtResponses() {
        return GdtResponses;
    }

    public void setGdtResponses(List<GDTResponse> gdtResponses) {
        GdtResponses = gdtResponses;
    }

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        this.Errors = errors;
    }
}
