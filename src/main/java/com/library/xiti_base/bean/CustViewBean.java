/*
 * Holds the state of one draggable control: an angle, a colour index, a type string and a list of
 * points used for dragging. TriangleEnum lists four angle kinds, and each constant's public type
 * field holds its Chinese label. Nothing in this class ties the enum to the bean's type field;
 * callers set type themselves.
 */
package com.library.xiti_base.bean;

import android.graphics.Point;

import java.util.List;

public class CustViewBean {
    //控件角度
    private int angle;
    //控件颜色
    private int colorIndex;
    //所属三角形
    private String type;
    //随机生成三角形坐标--用于拖动
    private List<Point> randomTriangles;

    /**
     * No-argument constructor leaves every field at its default: 0, 0, null and null.
     */
    public CustViewBean(){}

    public CustViewBean(int angle, int colorIndex) {
        this.angle = angle;
        this.colorIndex = colorIndex;
    }

    /**
     * Only this constructor sets randomTriangles; the other two leave it null.
     */
    public CustViewBean(int angle, int colorIndex,List<Point> randomTriangles) {
        this.angle = angle;
        this.colorIndex = colorIndex;
        this.randomTriangles = randomTriangles;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public String getType() {
        return type;
    }

    /**
     * type has no constructor parameter and is set only through this setter.
     */
    public void setType(String type) {
        this.type = type;
    }

    public List<Point> getRandomTriangles() {
        return randomTriangles;
    }

    public void setRandomTriangles(List<Point> randomTriangles) {
        this.randomTriangles = randomTriangles;
    }

    @Override
    public String toString() {
        // toString leaves out the type field.
        return "CustViewBean{" +
                "angle=" + angle +
                ", colorIndex=" + colorIndex +
                ", randomTriangles=" + randomTriangles +
                '}';
    }

    public enum TriangleEnum {
        /**
         * 锐角
         */
        acute("锐角"),
        /**
         * 直角
         */
        right("直角"),
        /**
         * 钝角
         */
        obtuse("钝角"),
        /**
         * 平角
         */
        flat("平角");

        public String type;

        TriangleEnum(String type) {
            this.type = type;
        }
    }
}
