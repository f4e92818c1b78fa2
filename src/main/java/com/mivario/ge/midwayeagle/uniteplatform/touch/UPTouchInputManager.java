/*
 * Collects touches reported through touchBegan, touchMove and touchEnd into a fixed pool of
 * reusable UPTouchEvent slots and hands them to listeners when update runs. Incoming points are
 * first rescaled from real screen pixels to the logical screen size. Adding and removing listeners
 * is queued and applied at the start of update, so the active list does not change while events
 * are dispatched. After dispatch every slot is reset to UPTOUCH_NONE, so each event is delivered
 * in only one update.
 */
package com.mivario.ge.midwayeagle.uniteplatform.touch;

import com.mivario.ge.midwayeagle.uniteplatform.UPDevice;

import java.util.Vector;

import toolset.java.math.geometry.shape.UPPoint;

public class UPTouchInputManager {
	private static UPTouchInputManager instance = null;    
    private UPTouchEvent[] touchEvents = null;
    private Vector<UPTouchListener> listeners = null;
    private Vector<UPTouchListener> registListeners = null;
    private Vector<UPTouchListener> unRegistListeners = null;
    
    /**
     * At most this many touch events are kept between two update calls; addEvent drops any beyond
     * that.
     */
    private static final int TOUCH_EVENT_POOL_SIZE = 20;
      
    public UPTouchInputManager() {
    	this.touchEvents = new UPTouchEvent[TOUCH_EVENT_POOL_SIZE];
    	this.registListeners = new Vector<UPTouchListener>();
    	this.unRegistListeners = new Vector<UPTouchListener>();
    	this.listeners = new Vector<UPTouchListener>();
    	
    	for (int i=0; i<TOUCH_EVENT_POOL_SIZE; i++) {
   			this.touchEvents[i] = new UPTouchEvent();
   		}
    }
    
    /**
     * Lazily creates one shared manager; after release the next call builds a fresh one with empty
     * listener lists and an empty pool.
     */
    public static UPTouchInputManager getInstance() {
        if (UPTouchInputManager.instance == null) {
           UPTouchInputManager.instance = new UPTouchInputManager();
        }
        return UPTouchInputManager.instance;
    }

    public static void release() {
        UPTouchInputManager.instance = null;
    }
    
    private void regulatePoints(UPPoint[] points){
    	if ( null != points) {
        	for(int i=0; i<points.length; i++){
        		regulatePoint(points[i]);
        	}
        }
    }
    
    private void regulatePoint(UPPoint point) {
    	int realScreenW = UPDevice.getRealScreenWidth();
    	int readScreenH = UPDevice.getRealScreenHeight();
    	int logicScreenW = UPDevice.GetScreenWidth();
    	int logicScreenH = UPDevice.GetScreenHeight();
        // Maps a real pixel position to logical coordinates in place, changing the caller's
        // points; for example a real width of 1080 and a logical width of 480 turn x 540 into 240.
        float x = point.getX() * logicScreenW / realScreenW;
        float y = point.getY() * logicScreenH / readScreenH;
        point.set(x, y);
    }
    
    public void touchBegan(UPPoint[] currentPoints, UPPoint[] previousPoints, int count) {
    	regulatePoints( currentPoints);
    	regulatePoints(previousPoints);
    	addEvent(UPTouchEvent.UPTOUCH_BEGIN, currentPoints, previousPoints, count);
    }
      
    public void touchMove(UPPoint[] currentPoints, UPPoint[] previousPoints, int count) {
    	regulatePoints(currentPoints);
    	regulatePoints(previousPoints);
    	addEvent(UPTouchEvent.UPTOUCH_MOVE,  currentPoints, previousPoints, count);
    }
      
    public void touchEnd(UPPoint[] currentPoints, UPPoint[] previousPoints, int count) {
    	regulatePoints(currentPoints);
    	regulatePoints(previousPoints);
    	addEvent(UPTouchEvent.UPTOUCH_END, currentPoints, previousPoints, count);
    }

    private void addEvent(int action, UPPoint[] currentPoints, UPPoint[] previousPoints, int count) {
    	// Slots are filled from index 0 upward and all are reset together in update, so the used
    	// slots form a prefix of the pool; if all 20 are taken the event is not stored.
    	for (int i=0; i<TOUCH_EVENT_POOL_SIZE; i++) {
    		UPTouchEvent eventTemp = this.touchEvents[i]; 
    		if ( UPTouchEvent.UPTOUCH_NONE == eventTemp.getAction()) {
    			eventTemp.set(action,currentPoints,previousPoints,count);
    			break;
    		}
    	}
    }
    
    public void registListeners(UPTouchListener touchListener) {
    	boolean isHave = false;
    	// A listener already waiting in the queue, compared by identity, is not queued again.
    	if (this.registListeners.size() != 0) {
	    	for(int i=0;i<this.registListeners.size();i++){
	    		UPTouchListener listener = this.registListeners.get(i);
	    		if(touchListener == listener){
	    			isHave = true;
	    			break;
	    		}
	    	}
	    	if (!isHave) {
	    		this.registListeners.add(touchListener);
	    	}
    	}else{
    		this.registListeners.add(touchListener);
    	}
    }
    
    public void unRegistListeners(UPTouchListener touchListener) {
    	// A removal is queued only while some listener is active; when the active list is empty
    	// the call has no effect.
    	if (this.listeners.size() != 0) {
    		if (!unRegistListeners.contains(touchListener)) {
    			unRegistListeners.add(touchListener);
    		}
    	}
    }
    
    public void update() {
    	int i;
    	// Removals run before additions, so a listener unregistered and then registered again
    	// before one update ends up active.
    	if (unRegistListeners.size() > 0) {
	    	for (i=0;i<unRegistListeners.size();i++) {
	    		UPTouchListener listener = unRegistListeners.get(i);
	    		listeners.remove(listener);
	    	}
	    	unRegistListeners.clear();
    	}
    	
    	if (registListeners.size() > 0) {
    		for (i=0; i<registListeners.size(); i++) {
    			UPTouchListener listener = registListeners.get(i);
    			// A listener that is already active is not added twice.
    			if (!listeners.contains(listener)) {
    				listeners.add(listener);
    			}
    		}
    		registListeners.clear();
    	}
    	
    	// once a listener consumes an event, the remaining listeners are skipped for that event
    	for (int j=0; j<touchEvents.length; j++) {
    		UPTouchEvent touchEvent = touchEvents[j];
    		// Because stored events fill a prefix of the pool, the first empty slot ends the
    		// dispatch.
    		if (UPTouchEvent.UPTOUCH_NONE == touchEvent.getAction()) {
    			break;
    		}
    		for (i=0; i<listeners.size(); i++) {
    			UPTouchListener listener = listeners.get(i);
    			if (touchEvent.getAction() ==UPTouchEvent.UPTOUCH_BEGIN && listener.touchDown(touchEvent)) {
    				break;
    			}
    			else if ( touchEvent.getAction() ==UPTouchEvent.UPTOUCH_MOVE && listener.touchMove(touchEvent)) {
    				break;
    			}
    			else if (touchEvent.getAction() ==UPTouchEvent.UPTOUCH_END && listener.touchUp(touchEvent)) {
    				break;
    			}
    		}
    	}
    	
    	for (i=0; i<TOUCH_EVENT_POOL_SIZE; i++) {
    		this.touchEvents[i].set(UPTouchEvent.UPTOUCH_NONE, null, null, 0);
    	}
    }
}
