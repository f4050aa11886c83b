/*
 * Response for GetOfficeDetail. It pairs the Office record with its OfficeRate rankings and an
 * Errors object; each can be null when the response leaves it out.
 */
package com.renvofen.pishkhan_v3.Models;

public class OfficeDetailResponse {

    private Office Office;

    public Office getOffice() {
        return Office;
    }

    public void setOffice(Office office) {
        this.Office = office;
    }
    private OfficeRate OfficeRate;

    public OfficeRate getOfficeRate() {
        return OfficeRate;
    }

    public void setOfficeRate(OfficeRate officeRate) {
        this.OfficeRate = officeRate;
    }
    private Errors Errors;

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        this.Errors = errors;
    }
}
