package com.belratix.dolphin.drive.geometry;

// A point in the 3-D world; one unit is one board grid cell, y points up.
public class Vertex {
    public float x, y, z;

    public static Vertex make(float x, float y, float z) {
        Vertex v = new Vertex();
        v.x = x;
        v.y = y;
        v.z = z;
        return v;
    }

    public Vertex add(Vertex v) {
        // Returns a new vertex; neither this one nor v changes.
        return make(x + v.x, y + v.y, z + v.z);
    }
}
