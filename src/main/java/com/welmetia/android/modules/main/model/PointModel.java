/*
 * Extends PointF with a string id, so a coordinate can carry the identity of what it marks.
 * Constructors that take no id leave it null.
 */
package com.welmetia.android.modules.main.model;

import android.graphics.Point;
import android.graphics.PointF;

public class PointModel extends PointF {

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String id;

    public PointModel(){


    }

    public PointModel(float x, float y,String id) {
        super(x, y);
        this.id = id;
    }
    public PointModel(float x, float y) {
        super(x, y);

    }

    public PointModel(Point p,String id) {
        super(p);
        this.id = id;
    }
}
