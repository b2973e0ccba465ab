/*
 * A name, an image string and a type for one clip-art item, with @Keep and plain accessors.
 */
package com.cytatec.doodlify.model;

import androidx.annotation.Keep;

@Keep
public class ClipArt {
    public String mName;
    public String mImage;
    public String type;

    /**
     * Leaves all three fields null; the two-argument constructor leaves only type null.
     */
    public ClipArt(){

    }

    public ClipArt(String name, String image) {
        this.mName = name;
        this.mImage = image;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return type;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
