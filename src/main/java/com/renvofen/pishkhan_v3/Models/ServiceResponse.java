/*
 * Pairs a list of Service entries with an Errors value; both start null, and the getter returns
 * the stored list itself.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class ServiceResponse {
    private List<Service> Services;
    private Errors Errors;

    public List<Service> getServices() {
        return Services;
    }

    public void setServices(List<Service> services) {
        Services = services;
    }

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }
}
