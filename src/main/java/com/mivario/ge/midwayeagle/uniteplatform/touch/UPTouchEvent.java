/*
 * Holds one reusable touch record: an action code and up to MAX_TOUCHPOINTS point positions copied
 * into UPPoint objects allocated once in the constructor. set overwrites the record in place,
 * getPointAt and getPointCount read it back, and the two check overloads test the stored points
 * against a rectangle or a circle through Geometry2D.
 */
package com.mivario.ge.midwayeagle.uniteplatform.touch;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

public class UPTouchEvent {
	 
    public static final int UPTOUCH_NONE   = -1;
    public static final int UPTOUCH_BEGIN  =  0;
    public static final int UPTOUCH_MOVE   =  1;
    public static final int UPTOUCH_END    =  2;

    private int action;  
  
    public static final int MAX_TOUCHPOINTS =  1;
    /**
     * The UPPoint objects here belong to the event and are reused; set copies coordinates into
     * them and does not keep the caller's points.
     */
    private UPPoint[] points = new UPPoint[MAX_TOUCHPOINTS];  
    private int pointCount  = 0;
      
    public UPTouchEvent() {
    	for (int i = 0; i < this.points.length; ++i) {
			this.points[i] = new UPPoint();
		}
        set(UPTOUCH_NONE, null, null, 0);
    }
      
    public int getAction() {  
        return action;  
    }
      
    public int getPointCount() {  
        return pointCount;  
    }  
  
    public void set(int action, UPPoint[] currentPoints, UPPoint[] previousPoints, int count) {  
        this.action =  action;  
        if (count > 0) {  
            // The count is clamped, so with MAX_TOUCHPOINTS at 1 a call with count 3 copies only
            // currentPoints[0].
            this.pointCount = count <= MAX_TOUCHPOINTS ? count : MAX_TOUCHPOINTS;
	        for (int i=0; i<this.pointCount; i++) {
	        	this.points[i].setX(currentPoints[i].getX());
	        	this.points[i].setY( currentPoints[i].getY());
	        }  
        }  
    }
    
    public void setPointCount(int pointCount) {
    	this.pointCount = pointCount > 0 ? MAX_TOUCHPOINTS : pointCount;
    }
  
    public UPPoint getPointAt(int index) {  
        // An index at or past the point count gives null, not a leftover point.
        return index >= this.pointCount  ?  null : this.points[index];  
    }  
  
    public boolean check(float x, float y, float w, float h) {  
        for (int i=0; i<pointCount; i++) {  
            if (Geometry2D.isPointInRect(this.points[i], x, y, w, h)) {  
                return true;  
            }  
       }  
       return false;  
    }  
  
    public boolean check(float x, float y, float r) {
    	for (int i=0; i<pointCount; i++) {  
            if (Geometry2D.isPointInCircle(this.points[i], x, y, r)) {  
                return true;  
            }  
    	}
    	return false;
    }     
}
