/*
 * Holds one slider entry as two strings, an image reference and its description, both null until
 * set and returned unchanged.
 */
package com.renvofen.pishkhan_v3.Models;

public class SliderResponse {
    private String ImageDescription;
    private String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getImageDescription() {
        return ImageDescription;
    }

    public void setImageDescription(String imageDescription) {
        ImageDescription = imageDescription;
    }
}
