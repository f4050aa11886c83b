/*
 * Holds one service's full detail: id, name, description and beneficiary text, a price as a long,
 * and the list of ServiceDoc entries it needs.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class ServiceDetail {

    private int ServiceId;
    private String ServiceName;
    private String ServiceDesc;
    private String ServiceBenficiary;
    /**
     * price is a long, so values past the int range are kept; no unit is fixed here, and an unset
     * price reads as 0.
     */
    private long price;
    /**
     * ServiceDocs starts null, and getServiceDocs returns the stored list itself, so changes made
     * to it show up here.
     */
    private List<ServiceDoc> ServiceDocs;

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getServiceDesc() {
        return ServiceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        ServiceDesc = serviceDesc;
    }

    public String getServiceBenficiary() {
        return ServiceBenficiary;
    }

    public void setServiceBenficiary(String serviceBenficiary) {
        ServiceBenficiary = serviceBenficiary;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public List<ServiceDoc> getServiceDocs() {
        return ServiceDocs;
    }

    public void setServiceDocs(List<ServiceDoc> serviceDocs) {
        ServiceDocs = serviceDocs;
    }
}
