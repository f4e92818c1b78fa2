/*
 * Shows a level's map story as a run of dialogue entries, each made of a portrait that slides in
 * from one side, a dialog bar that rises from below the screen, and a text image that fades in.
 * showMapStory checks a saved per-level flag, loads the level's story data, resets positions
 * through initData and then initMapStoryData, enables the layer and records the level as shown.
 * Each frame the bar moves first, the portrait moves once the bar has stopped, and the text fades
 * in once the portrait has stopped. touchUp moves to the next entry or closes the layer, and
 * showBossStory instead halts the game layer and takes a separate update path.
 */
package com.mivario.ge.application.stg.game;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.story.STGDialogueData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.story.STGMapStoryData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.uniteplatform.UPDebugTools;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import java.util.Vector;

public class STGGameStoryLayer extends GELayer
{
	/**
	 * The text image is drawn at this fixed screen point, not relative to the bar's animated y, so
	 * it stays invisible (alpha 0) until the bar and portrait are at rest.
	 */
	private final static int TEXT_OFFSET_X = 30;
	private final static int TEXT_OFFSET_Y = 690;
	
	/*skip按钮位置*/
	private final static int SKIP_OFFSET_X = 350;
	/**
	 * The same point is used for drawing the skip image and for hit-testing it in touchUp.
	 */
	private final static int SKIP_OFFSET_Y = 95;
	
	/*icon的y坐标*/
	private final static int ICON_OFFSET_Y = 130;
	
	/*文本初始透明值*/
	private final static int TEXT_ALPHA = 0;
	
	
	/*icon初始运动速度*/
	private final static float ICON_SPEED = 5.0f;
	/*文本框初始运动速度*/
	private final static float DIALOG_SPEED = 6.0f;
	
	/*运动加速度*/
	private final static float SPEED_ACCELERATION = 1.5f;
	
	/*icon动画索引*/
	private final static int[] ICON_IMAGE_INDEX = 
	{
		AnimationConfig.MODULE_ID_ALWAYS_TOUXIANG01,
		AnimationConfig.MODULE_ID_ALWAYS_TOUXIANG02,
		AnimationConfig.MODULE_ID_ALWAYS_TOUXIANG03,
		AnimationConfig.MODULE_ID_ALWAYS_TOUXIANG04,
		AnimationConfig.MODULE_ID_ALWAYS_TOUXIANG05,
	};
	
	/*text动画索引*/
	private final static int[] DIALOGUE_IMAGE_INDEX = 
	{
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01001,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01002,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01003,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01004,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01005,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01006,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01007,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01008,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT01009,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT02001,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT02002,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT02003,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT02004,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT03001,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT03002,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT03003,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT04001,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT04002,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT04003,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT04004,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT05001,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT05002,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT05003,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT05004,
		AnimationConfig.MODULE_ID_ALWAYS_TEXT06001,
	};
	
	
	/*story头像索引*/
	private int currentIconIndex;
	/*story文本索引*/
	private int currentTextIndex;
	/*当前头像的起始x*/
	private float iconStartX;
	/*头像是否向右移动*/
	private boolean isMoveRight;
	/*话框文本起始y*/
	private float dialogStartY;
	/*文字的透明度*/
	private int textAlpha;
	
	
	/*当前dialogData*/
	private STGDialogueData dialogueData;
	/*对话框进入速度*/
	private float dialogSpeed;
	/*icon进入速度*/
	private float iconSpeed;
	
	//地点story的逻辑
	private STGMapStoryData mapStoryData;
	/**
	 * Index into the current story's dialogue list. initData sets it to 0, each accepted dialog
	 * tap adds one, and the story ends once it passes the last index.
	 */
	private int mapStoryIndex;
	
	//boss故事的逻辑
	private boolean isBossStory=false;
	
	
	/**
	 * The layer starts disabled and is shown only through showMapStory or showBossStory.
	 */
	public STGGameStoryLayer()
	{
		unable();
	}
	
	
	//显示boss story
	public void showBossStory()
	{
		STGGameScene gameScene = STGGameScene.getInstance();
		// The game layer stays frozen while a boss story shows; only the skip path in touchUp sets
		// it updating again.
		gameScene.getGameLayer().setUpdate(false);
		isBossStory=true;
		enable();
	}
	
	
	private void initData()
	{
		mapStoryIndex = 0;
		int screenHeight = GEDirector.getInstance().getScreenHeight();
		// The bar starts one bar height beyond screenHeight and comes to rest one bar height above
		// it. For example, with a screen height of 800 and a bar height of 200 it moves from 1000
		// to 600.
		dialogStartY = Res.alwaysAnimation.getStaticHeight(AnimationConfig.MODULE_ID_ALWAYS_DIALOGFRAME) + screenHeight;
		dialogSpeed = DIALOG_SPEED;
	}
	
	/**
	 * Entry icon and text numbers are indexes into the two module tables, so an icon must be 0..4
	 * and a text 0..24, or the table lookup throws. Only the portrait and the text are reset here;
	 * the bar keeps its rest position for later entries.
	 */
	private void initMapStoryData(int index)
	{
		Vector<STGDialogueData> dialogueDatas = mapStoryData.getDialogueDatas();
		dialogueData = dialogueDatas.get(index);
		currentIconIndex = ICON_IMAGE_INDEX[dialogueData.getIcon()];
		currentTextIndex = DIALOGUE_IMAGE_INDEX[dialogueData.getText()];
		
		// Alpha restarts at 0 for each entry, so each new text fades in again and the tap gate
		// (alpha above 150) applies afresh.
		textAlpha=TEXT_ALPHA;
		iconSpeed = ICON_SPEED;
		isMoveRight = false;
		// Icon 0 enters from the left and every other icon from the right.
		if(dialogueData.getIcon()==0)
		{
			isMoveRight = true;
		}
		
		if(isMoveRight)
		{
			// Placed one portrait width left of x 0, so it starts fully off screen.
			iconStartX = -Res.alwaysAnimation.getStaticWidth(currentIconIndex);
		}
		else
		{
			int screenWidth = GEDirector.getInstance().getScreenWidth();
			// The start x is one portrait width past screenWidth, and the portrait slides left
			// from there.
			iconStartX = Res.alwaysAnimation.getStaticWidth(currentIconIndex) + screenWidth;
		}
		
	}
	
	
	//show story for map level
	public void showMapStory(int level)
	{
		//first-need to test we haven't shown the story for this level
		STGGameData gameData = STGGameData.getInstance();
		int[] levelStory = gameData.getLevelStory();
		// A value of 1 means this level's story was already shown, so the layer stays disabled.
		// The array is read before the null check below, so level must be within the array's
		// bounds.
		if(levelStory[level]==1)
		{
			return;
		}
		
		
		STGData stgData = STGData.getInstance();
		mapStoryData = stgData.getMapStoryData(level);
		
		if(mapStoryData==null)
		{
			//out of level max num
			UPDebugTools.logError("currentLevel=="+level+" is out of max level!");
			return;
		}
		
		//second-we can really show story for this level
		//init data
		isBossStory=false;
		// initData must run first because it resets mapStoryIndex to 0, which is passed on the
		// next line.
		this.initData();
		this.initMapStoryData(mapStoryIndex);
		enable();
		// The level is marked and saved as shown as soon as the story starts, so skipping it still
		// counts.
		gameData.setStroyShowOver(level);
		gameData.saveData();
	}
	
	
	
	
	/**
	 * update boss story each frame 
	 */
	private void updateBossStory()
	{
		
	}
	
	
	
	
	//update each frame
	private boolean updateIcon()
	{
		// Returns true once the portrait is at rest. The speed grows by 1.5 before each step, so
		// the steps are 6.5, 8, 9.5 and so on. A portrait 150 wide starting at -150 reaches 0 on
		// the 11th call (total 154, clamped).
		boolean retValue = true;
		/*如果icon向右移动*/
		if(isMoveRight)
		{
			iconSpeed += SPEED_ACCELERATION;
			iconStartX += iconSpeed;
			if(iconStartX>=0)
			{
				// Once clamped, each later call clamps again and returns true, even though
				// iconSpeed keeps growing.
				iconStartX = 0;
			}
			else
			{
				retValue = false;
			}
		}
		else
		{
			/*如果icon向左移动*/
			int screenWidth = GEDirector.getInstance().getScreenWidth();
			iconSpeed += SPEED_ACCELERATION;
			iconStartX -= iconSpeed;
			// A right-side portrait comes to rest at x = screenWidth.
			if(iconStartX<=screenWidth)
			{
				iconStartX = screenWidth;
			}
			else
			{
				retValue = false;
			}
		}
		
		return retValue;
	}
	
	//final y of the dialog bar
	private int getDialogMoveEndY()
	{
		// The rest y is the bar's start position mirrored: one bar height short of screenHeight
		// instead of one bar height past it.
		int screenHeight = GEDirector.getInstance().getScreenHeight();
		return screenHeight-Res.alwaysAnimation.getStaticHeight(AnimationConfig.MODULE_ID_ALWAYS_DIALOGFRAME);
	}
	
	//whether the dialog bar has reached its final position
	private boolean isDialogMoveOver()
	{
		return dialogStartY <= getDialogMoveEndY(); 
	}
	
	//update each frame
	private boolean updateDialog()
	{
		// The move happens first and the snap happens on the next call, so the frame that
		// overshoots still returns false. With a 400-pixel travel, steps of 7.5, 9, 10.5 and so on
		// pass 400 on the 20th call (total 435), and the 21st call snaps and returns true.
		boolean retValue = false;
		if(isDialogMoveOver())
		{
			/*文本框已经到达最终位置*/
			dialogStartY = getDialogMoveEndY();
			retValue = true;
		}
		else
		{
			/*文本框还没到达最终位置*/
			dialogSpeed += SPEED_ACCELERATION;
			dialogStartY -= dialogSpeed;
		}
		
		return retValue;
	}
	
	
	//update each frame
	private void updateText()
	{
		/*更新文本的透明值*/
		textAlpha+= 25;
		// At +25 a frame the alpha goes 0, 25, …, 250, then 275 is clamped to 255, so full opacity
		// comes on the 11th call.
		if(textAlpha >= 255)
		{
			textAlpha = 255;
		}
		
	}
	
	
	//whether all dialogues have been shown
	private boolean isMapStoryOver()
	{
		Vector<STGDialogueData> dialogueDatas = mapStoryData.getDialogueDatas();
		// This is true once mapStoryIndex equals the list size, meaning the last entry has been
		// tapped past.
		return mapStoryIndex>dialogueDatas.size()-1;
		
	}
	
	
	//update each frame
	private void updateMapStory()
	{
		// The chain makes the stages run in order: the portrait waits for the bar, and the text
		// waits for both.
		if(updateDialog())
		{
			if(updateIcon())
			{
				updateText();
			}
		}
	}
	
	
	/**
	 * Skip is tested first and works at any moment. A dialog tap counts only once the bar is at
	 * rest and alpha is above 150, which is 7 fade frames (175). Advancing past the last dialogue
	 * closes the layer. Skipping a boss story lets the game layer update again.
	 */
	@Override
	public boolean touchUp(UPTouchEvent event)
	{
		boolean retValue = false;
		/*skip story*/
		if(event.check(SKIP_OFFSET_X, SKIP_OFFSET_Y, Res.alwaysAnimation.getStaticWidth(AnimationConfig.MODULE_ID_ALWAYS_SKIP), Res.alwaysAnimation.getStaticHeight(AnimationConfig.MODULE_ID_ALWAYS_SKIP)))
		{
			// Skipping hides the layer without changing mapStoryIndex.
			unable();
			// A boss story stopped the game layer's updates; they start again.
			if(isBossStory)
			{
				STGGameScene.getInstance().getGameLayer().setUpdate(true);
			}
			retValue = true;
		}
		else if(isDialogMoveOver())
		{
			//dialog move to its ended position
			if(textAlpha>150)
			{
			
				/*如果点击文本框*/
				int dialogWidth = Res.alwaysAnimation.getStaticWidth(AnimationConfig.MODULE_ID_ALWAYS_DIALOGFRAME);
				int dialogHeight = Res.alwaysAnimation.getStaticHeight(AnimationConfig.MODULE_ID_ALWAYS_DIALOGFRAME);
				// The hit area is the bar's rest rectangle, starting at x 0.
				if(event.check(0, getDialogMoveEndY(), dialogWidth, dialogHeight))
				{
					retValue = true;
					mapStoryIndex++;
					if(isMapStoryOver())
					{
						/*如果对话结束*/
						unable();
					}
					else
					{
						/*如果还有话没说*/
						this.initMapStoryData(mapStoryIndex);
					}
				}
			}
		}
		
		return retValue;
	}
	
	@Override
	public void update()
	{
		super.update();
		
		// isBossStory is set by showBossStory and cleared by showMapStory, and it chooses the
		// per-frame path.
		if(isBossStory)
		{
			updateBossStory();
			
		}
		else
		{
			updateMapStory();
		}
		
		
	}

	
	private void drawStory(UPGraphics upGraphics)
	{
		int screenHeight=GEDirector.getInstance().getScreenHeight();
		
		GMAnimation animation=Res.alwaysAnimation;
		
		
		
		/*画icon*/
		if(isMoveRight)
		{
			// Both portraits are drawn ICON_OFFSET_Y above the screen bottom; only the anchor
			// argument differs between the two sides.
			animation.drawStatic(upGraphics, currentIconIndex, iconStartX, screenHeight - ICON_OFFSET_Y, 36);
		}
		else
		{
			animation.drawStatic(upGraphics, currentIconIndex, iconStartX, screenHeight - ICON_OFFSET_Y, 40);
		}

		
		/*画对话框*/
		animation.drawStatic(upGraphics, AnimationConfig.MODULE_ID_ALWAYS_DIALOGFRAME, 0, dialogStartY, 20);
		
		
		/*画skip*/
		animation.drawStatic(upGraphics, AnimationConfig.MODULE_ID_ALWAYS_SKIP, SKIP_OFFSET_X, SKIP_OFFSET_Y, 20);
		
		/*画文本*/
		upGraphics.setAlpha(textAlpha);
		// The alpha applies only to the text image and is reset to 255 afterwards, so anything
		// drawn later stays opaque.
		animation.drawStatic(upGraphics, currentTextIndex, TEXT_OFFSET_X, TEXT_OFFSET_Y, 20);
		upGraphics.setAlpha(255);
	}
	
	@Override
	public void draw(UPGraphics upGraphics)
	{
		super.draw(upGraphics);
		// The story is drawn after the base layer's own drawing, so it appears on top.
		drawStory(upGraphics);
	}

	
	
}
