/*
 * Gathers byte arrays in insertion order and joins them into one array on demand. add stores a
 * copy, so later changes to the caller's array do not reach the buffer; getByteArray sizes its
 * result with available and copies the chunks end to end.
 */
package toolset.java;

import java.util.Vector;

public class CByteBuffer {
	Vector<byte[]> vByteBuffer;
	
	public CByteBuffer() {
		vByteBuffer = new Vector<byte[]>();
	}
	
	public void add(byte[] value) {
		byte[] byteValue = new byte[value.length];
		System.arraycopy(value, 0, byteValue, 0, value.length);
		vByteBuffer.addElement(byteValue);
	}
	
	public byte[] getByteArray() {

		// An empty buffer gives a zero-length array.
		byte[] byteArrayRet = new byte[available()];

		int indexCurrent = 0;
		for (int i=0; i<vByteBuffer.size(); i++) {
			byte[] byteCurElement = vByteBuffer.elementAt(i);
			System.arraycopy(byteCurElement, 0, byteArrayRet, indexCurrent, byteCurElement.length);
			indexCurrent += byteCurElement.length;
		}
		
		return byteArrayRet;
	}
	
	public int available() {
		int bytesAvailable = 0;
		for (int i=0; i<vByteBuffer.size(); i++) {
			byte[] byteCurElement = vByteBuffer.elementAt(i);
			bytesAvailable += byteCurElement.length;
		}
		return bytesAvailable;
	}
	
}
