/*
 * Describes one offered service together with its organisation: an org id, name and icon text, a
 * service id and name, and a DoInPishkhan flag.
 */
package com.renvofen.pishkhan_v3.Models;

public class Service {

    /**
     * The org fields repeat for each service of the same organisation, since every Service object
     * carries its own copy.
     */
    private int OrgId;
    private String OrgName;
    private String OrgIcon;
    private int ServiceId;
    private String ServiceName;
    /**
     * DoInPishkhan is false until set, and its getter is isDoInPishkhan, following boolean bean
     * naming.
     */
    private boolean DoInPishkhan;

    public int getOrgId() {
        return OrgId;
    }

    public void setOrgId(int orgId) {
        OrgId = orgId;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getOrgIcon() {
        return OrgIcon;
    }

    public void setOrgIcon(String orgIcon) {
        OrgIcon = orgIcon;
    }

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

    public boolean isDoInPishkhan() {
        return DoInPishkhan;
    }

    public void setDoInPishkhan(boolean doInPishkhan) {
        DoInPishkhan = doInPishkhan;
    }
}
