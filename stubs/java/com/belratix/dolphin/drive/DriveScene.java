// Stands in for the 3-D renderer's scene: camera, model groups, billboards and the isometric
// board-to-screen projection; no scene file is read and nothing is drawn.
package com.belratix.dolphin.drive;

import com.belratix.dolphin.drive.geometry.CGPoint;
import com.belratix.dolphin.drive.geometry.Vertex;
import com.belratix.dolphin.drive.images.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriveScene {
    private static DriveScene instance;

    public Color topGradientColor;
    final List<BillboardPrimitive> billboards = new ArrayList<BillboardPrimitive>();
    private final Map<Integer, TextureModelGroup> modelGroups = new HashMap<Integer, TextureModelGroup>();
    private final DriveCamera camera = new DriveCamera();

    public static DriveScene instance() {
        if (instance == null) {
            instance = new DriveScene();
        }
        return instance;
    }

    public DriveCamera getCamera() {
        return camera;
    }

    public TextureModelGroup modelGroupForTexKey(int texKey) {
        TextureModelGroup group = modelGroups.get(texKey);
        if (group == null) {
            group = new TextureModelGroup();
            modelGroups.put(texKey, group);
        }
        return group;
    }

    // a newly loaded scene starts with default model groups
    public void clearModelGroups() {
        modelGroups.clear();
    }

    // pixels per world unit
    private float unit() {
        return 0.1f * ScreenMetrics.orientedHeight() * camera.zoomFactor();
    }

    // isometric view: the board's back corner (0,0,0) at the top middle of the screen, x to the lower right, z to the lower left
    public CGPoint screenCoordinatesForVertex(Vertex v) {
        float u = unit();
        return new CGPoint(ScreenMetrics.orientedWidth() / 2 + (v.x - v.z) * u,
                ScreenMetrics.orientedHeight() / 4 + ((v.x + v.z) / 2 - v.y) * u);
    }

    // the point of the ground plane (y = 0) seen at a screen point
    public Vertex vertexForScreenCoordinates(CGPoint p) {
        float u = unit();
        float a = (p.x - ScreenMetrics.orientedWidth() / 2) / u;
        float b = 2 * (p.y - ScreenMetrics.orientedHeight() / 4) / u;
        return Vertex.make((a + b) / 2, 0, (b - a) / 2);
    }

    // hands a tap to the topmost shown billboard under it that takes it
    public boolean touchReleased(CGPoint p) {
        float u = unit();
        for (int i = billboards.size() - 1; i >= 0; i--) {
            BillboardPrimitive b = billboards.get(i);
            CGPoint base = screenCoordinatesForVertex(b.getPosition().add(b.getOffset()));
            if (!b.hidden && Math.abs(p.x - base.x) <= b.width * u / 2 && p.y <= base.y
                    && p.y >= base.y - b.height * u && b.touchReleased()) {
                return true;
            }
        }
        return false;
    }
}
