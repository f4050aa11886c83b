package com.renvofen.pishkhan_v3.Models;

/**
 * Wraps a ServiceDetail and Errors; the fully qualified types in the accessors avoid clashes with
 * the field names.
 */
public class ServiceDestailsResponse {

    private ServiceDetail ServiceDetail;
    private Errors Errors;

    public com.renvofen.pishkhan_v3.Models.Errors getErrors() {
        return Errors;
    }

    public void setErrors(com.renvofen.pishkhan_v3.Models.Errors errors) {
        Errors = errors;
    }

    public com.renvofen.pishkhan_v3.Models.ServiceDetail getServiceDetail() {
        return ServiceDetail;
    }

    public void setServiceDetail(com.renvofen.pishkhan_v3.Models.ServiceDetail serviceDetail) {
        ServiceDetail = serviceDetail;
    }
}
