/*
 * Both held values start null and are passed through unchanged; inside this class the simple name
 * ServiceDetail or Errors in an expression names the field, not the type.
 */
package com.renvofen.pishkhan_v3.Models;

/**
 * Wraps a ServiceDetail and Errors.
 */
public class ServiceDestailsResponse {

    private ServiceDetail ServiceDetail;
    private Errors Errors;

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }

    public ServiceDetail getServiceDetail() {
        return ServiceDetail;
    }

    public void setServiceDetail(ServiceDetail serviceDetail) {
        ServiceDetail = serviceDetail;
    }
}
