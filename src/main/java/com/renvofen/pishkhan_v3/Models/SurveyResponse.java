package com.renvofen.pishkhan_v3.Models;

/**
 * Survey result: only Errors.
 */
public class SurveyResponse {

    private Errors Errors;

    public com.renvofen.pishkhan_v3.Models.Errors getErrors() {
        return Errors;
    }
}
