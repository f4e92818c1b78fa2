/*
 * Callbacks for touch begin, move and end; returning true consumes the event so later listeners do
 * not see it.
 */
package com.mivario.ge.midwayeagle.uniteplatform.touch;

public interface UPTouchListener {
	public boolean touchMove(UPTouchEvent touches);
	public boolean touchDown(UPTouchEvent touches);
	public boolean touchUp(UPTouchEvent touches);
}
