// Stands in for the 3-D renderer's model group: the draw settings of the models sharing one texture.
package com.belratix.dolphin.drive;

public class TextureModelGroup {
    public int layer;
    public boolean alphaBlend;
    public boolean ztest = true;
    public boolean zwrite = true;
    public boolean shouldSort;
}
