/*
 * Pairs a list of SliderResponse items with an Errors value; inside this class the bare name
 * SliderResponse in an expression means the field, not the type.
 */
package com.renvofen.pishkhan_v3.Models;

import java.util.List;

public class SliderListResponse {

    private List<SliderResponse> SliderResponse;
    private Errors Errors;

    public List<SliderResponse> getSliderResponse() {
        return SliderResponse;
    }

    public void setSliderResponse(List<SliderResponse> sliderResponse) {
        SliderResponse = sliderResponse;
    }

    public Errors getErrors() {
        return Errors;
    }

    public void setErrors(Errors errors) {
        Errors = errors;
    }
}
