// Stand-in for the Android Image Cropper library's CropImageView: only its Guidelines choice.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
