/*
 * Lazily created singleton with empty load and free methods; release drops the instance, so the
 * next getInstance call builds a new one.
 */
package com.mivario.ge.application.stg.game;

public class STGGameUiImageRes
{
	
	private static STGGameUiImageRes instance=null;
	
	public static STGGameUiImageRes getInstance()
	{
		
		if(instance==null)
		{
			instance = new STGGameUiImageRes();
		}
		
		return instance;
	}
	
	public static void release()
	{
		instance = null;
	}
	
	
	public void load()
	{
	}
	
	
	public void free()
	{
	}
	
}
