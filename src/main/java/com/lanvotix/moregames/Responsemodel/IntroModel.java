package com.lanvotix.moregames.Responsemodel;

/**
 * Mutable holder for one intro page, made of an image value, a headline and a description. The
 * constructor sets all three and each setter replaces one.
 */
public class IntroModel {
    /**
     * Kept as an int rather than a bitmap or a URL, so it holds an identifier for the image and
     * not the image itself.
     */
    private int image;
    private String headLine;
    private String description;

    public IntroModel(int image, String headLine, String description) {
        this.image = image;
        this.headLine = headLine;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadLine() {
        return headLine;
    }

    public int getImage() {
        return image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
