package com.renvofen.pishkhan_v3.Models;

/**
 * Survey result: only Errors.
 */
public class SurveyResponse {

    private Errors Errors;

    public Errors getErrors() {
        return Errors;
    }
}
