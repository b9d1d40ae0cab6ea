// Stands in for the 3-D renderer's billboard: a textured upright quad standing at a point of the scene; nothing is drawn.
package com.belratix.dolphin.drive;

import com.belratix.dolphin.drive.geometry.Vertex;

public class BillboardPrimitive {
    public float width = 1.0f;
    public float height = 1.0f;
    protected Vertex position = Vertex.make(0, 0, 0);
    protected Vertex offset = Vertex.make(0, 0, 0);
    protected boolean hidden;
    protected int layer;
    protected String textureFile;

    public BillboardPrimitive() {
        DriveEngine.currentScene.billboards.add(this);
    }

    public void dealloc() {
        DriveEngine.currentScene.billboards.remove(this);
    }

    // a tap let go over the billboard; true when the billboard took it
    public boolean touchReleased() {
        return false;
    }

    public Vertex getPosition() {
        return position;
    }

    public Vertex getOffset() {
        return offset;
    }

    public void setOffset(Vertex offset) {
        this.offset = offset;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getTextureFile() {
        return textureFile;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setTextureFile(String textureFile) {
        this.textureFile = textureFile;
    }
}
