/*
 * Runs the store screen. It draws six item boxes and three gold pack buttons, turns touches and
 * the back key into purchases, and reports each outcome in a dialog. The touch handlers branch on
 * state: touchDown only marks a button as pressed, and touchUp performs the action, so a purchase
 * needs both calls. Items are paid from the saved gold count in STGGameData, while gold packs go
 * through the UPPay singleton, whose paySuccessNotify and payFailNotify callbacks set buyState.
 * drawBuyGold then shows that outcome for a fixed number of frames and, through isBuyVisable,
 * resets state and buyState so the store list returns.
 */
package com.mivario.ge.application.stg.mainmenu;

import android.os.Message;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievement;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPay;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPayConfirmUI;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPayListener;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;
import com.mivario.midwayeagle.en.NDKActivity;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

/**
 * Implements UPPayListener so that both the payment singleton and the confirm UI can call back
 * into this layer; enable registers it with each of them.
 */
public class STGStoreLayer extends GELayer implements UPPayListener{

	/**
	 * Used by backMenu, backUnLock and backChooseLevel; exit checks it for null before use.
	 */
	STGMainMenuScene mainMenuScene;
	/**
	 * Used by the four in-game returns; exit checks it for null before use, so a store opened from
	 * the menu can pass null here.
	 */
	STGGameScene gameScene;
	
	/**
	 * While enabled, this UI replaces the whole gold dialog in drawBuyGold and receives touch-ups
	 * in buyGoldTouchUp instead of the Yes and No buttons.
	 */
	private UPPayConfirmUI payConfirmUI;
	
	/**
	 * 关闭商店后返回的界面
	 */
	public static final int SHOP_BACK_MAIN         					=0;
	/**
	 * Values given to setShopBackState. exit compares shopBackState with them: MAIN, MAP and
	 * UNLOCK act only when mainMenuScene is set, and BUY_BOMB, IN_GAME_MENU, REBORN and GAME_OVER
	 * act only when gameScene is set.
	 */
	public static final int SHOP_BACK_MAP         					=1;
	public static final int SHOP_BACK_BUY_BOMB         				=2;
	public static final int SHOP_BACK_IN_GAME_MENU         			=3;
	public static final int SHOP_BACK_REBORN         				=4;
	public static final int SHOP_BACK_GAME_OVER         			=5;
	public static final int SHOP_BACK_UNLOCK						=6;

	
	/**
	 * Item codes for buyGoods, which passes them unchanged to getGoodPrice and consumeGold;
	 * buyGoods applies an effect only for codes 0 to 5.
	 */
	public static final int TYPE_BUY_LTEM_BOMB          			=0;
	public static final int TYPE_BUY_LTEM_WEAPON         			=1;
	public static final int TYPE_BUY_LTEM_HP         				=2;
	public static final int TYPE_BUY_LTEM_LIFE         				=3;
	public static final int TYPE_BUY_LTEM_SPEED         			=4;
	public static final int TYPE_BUY_LTEM_FRIEND         			=5;
	public static final int TYPE_BUY_REBORN							=6;
	public static final int TYPE_BUY_FULL_REBORN					=7;
	public static final int TYPE_BUY_LEVEL_UNLOCK					=8;
	/**
	 * These reuse the numbers 6 to 8 of the reborn and unlock codes. The field type is only ever
	 * assigned these gold codes here, and buyGold, drawBuyGold and paySuccessNotify switch on
	 * them.
	 */
	public static final int TYPE_BUY_GOLD_100          				=6;
	public static final int TYPE_BUY_GOLD_350         				=7;
	public static final int TYPE_BUY_GOLD_600         				=8;
	
	/**
	 * Values of state. -1 shows the item list, SUCCESS and LOSE show the result dialog with an OK
	 * button, and STATE_BUY_GOLD shows the gold pack dialog. touchDown and touchUp dispatch on the
	 * same values.
	 */
	public static final int STATE_BUY_SUCCESS         				=0;
	public static final int STATE_BUY_LOSE         					=1;
	public static final int STATE_BUY_GOLD         					=2;
	
	/**
	 * Top-left corners in screen pixels. Each one both places a module and is the origin of that
	 * button's hit rectangle, although some draw calls add a one or two pixel offset that the hit
	 * tests do not.
	 */
	private static final int BUY_100_GOLD_BUTTON_X                  =70;
	private static final int BUY_100_GOLD_BUTTON_Y                  =590;
	private static final int BUY_350_GOLD_BUTTON_X               	=190;
	private static final int BUY_350_GOLD_BUTTON_Y               	=590;
	private static final int BUY_600_GOLD_BUTTON_X                  =310;
	private static final int BUY_600_GOLD_BUTTON_Y                  =590;
	private static final int BUY_BOMB_BOX_X               			=50;
	private static final int BUY_BOMB_BOX_Y        	    			=115;
	private static final int BUY_WEAPON_BOX_X               		=240;
	private static final int BUY_WEAPON_BOX_Y        	   			=115;
	private static final int BUY_HP_BOX_X        	    			=50;
	private static final int BUY_HP_BOX_Y         	    			=270;
	private static final int BUY_LIFE_BOX_X               			=240;
	private static final int BUY_LIFE_BOX_Y               			=270;
	private static final int BUY_SPEED_BOX_X         				=50;
	private static final int BUY_SPEED_BOX_Y               			=425;
	private static final int BUY_FRIEND_BOX_X         				=240;
	private static final int BUY_FRIEND_BOX_Y               		=425;
	
	/**
	 * Amounts credited by paySuccessNotify and shown as "+N" in the gold dialog.
	 */
	private static final int GOLD_COUNT_100                			=100;
	private static final int GOLD_COUNT_350                 		=350;
	private static final int GOLD_COUNT_600                 		=600;
	
	/**
	 * Positions for the OK, Yes, No and exit buttons. OK belongs to the result dialog, and Yes and
	 * No belong to the gold dialog.
	 */
	private static final int OK_BUTTON_X                 			=160;
	private static final int OK_BUTTON_Y                  			=440;
	private static final int YES_BUTTON_X                 			=100;
	private static final int YES_BUTTON_Y              				=450;
	private static final int NO_BUTTON_X                  			=300;
	private static final int NO_BUTTON_Y               				=450;
	private static final int EXIT_BUTTON_X                 			=398;
	private static final int EXIT_BUTTON_Y                  		=30;
	private static final int IS_BUY_GOLD_WORD_X      				=150;
	private static final int IS_BUY_GOLD_WORD_Y       				=400;
	private static final int BUY_GOLD_WORD_X      					=160;
	private static final int BUY_GOLD_WORD_Y       					=350;
	private static final int SUCCESS_WORD_X         				=125;
	private static final int SUCCESS_WORD_Y  	  					=380;
	private static final int GOLD_ICON_X      						=50;
	private static final int GOLD_ICON_Y	       					=80;
	private static final int NUMBER_X      		         			=90;
	private static final int NUMBER_Y	       						=82;	
	private static final int BUY_GOLD_SUCCESS_X						=100;
	private static final int BUY_GOLD_SUCCESS_Y						=300;	
	
	/**
	 * Outcome codes for buyState. -1 means there is no outcome yet, so the gold dialog asks its
	 * Yes/No question. payFailNotify maps failure codes onto NET_WORK, FAIL_CANCEL and
	 * NOT_INSTALL.
	 */
	private static final int BUY_GOLD_WAIT    						=0;
	private static final int BUY_GOLD_SUCCESS                       =1;
	private static final int BUY_GOLD_NET_WORK                      =2;
	private static final int BUY_GOLD_FAIL_CANCEL                   =3;
	private static final int BUY_GOLD_NOT_INSTALL                   =4;
	
	/**
	 * Reset to -1 by isBuyVisable once an outcome message has been shown for its full span.
	 */
	private int buyState                                            =-1;
	
	private int state 					                            =-1;
	/**
	 * Gold pack chosen in storeTouchUp. It stays set after the dialog closes, and paySuccessNotify
	 * reads it to decide how much gold to credit.
	 */
	private int type					                            =-1;
	/**
	 * Defaults to the main menu, so exit goes back there unless setShopBackState was called.
	 */
	private int shopBackState                                       =SHOP_BACK_MAIN;
	/**
	 * Snapshot taken at the start of each buyGoods call. draw reads its own local copy each frame.
	 */
	private int goldCount;
	
	/**
	 * Press flags. touchDown sets one to false when its button is hit, and touchUp runs the action
	 * and sets it back to true. In the draw methods false picks the plain module and true picks
	 * the LIGHT module.
	 */
	private boolean isExit                                          =true;
	private boolean isBuyBomb                                       =true;
	private boolean isBuyWeapon                                     =true;
	private boolean isBuyHp                                         =true;
	private boolean isBuyLife                                       =true;
	private boolean isBuySpeed                                      =true;
	private boolean isBuyFriend                                     =true;
	private boolean isOk                                	        =true;
	private boolean isYesButton                                     =true;
	private boolean isNoButton                                      =true;
	/**
	 * Press flags for the 100, 350 and 600 gold buttons, in that order. clearTouch leaves them
	 * alone, so storeTouchUp resets them itself.
	 */
	private boolean[] isBuyGolds                                    ={true,true,true};
	
	//when is buy gold
	private int buyDelay                                            =60;
	/**
	 * Frame counters. isBuyVisable decrements buyDelay and isWaitTime decrements waitDelay, each
	 * once per drawBuyGold call. They reset to 60 and 300 when they run out, so the time they span
	 * depends on the frame rate.
	 */
	private int waitDelay                                           =300;
	
	/**
	 * Either scene may be null; exit only uses a scene after checking it.
	 */
	public STGStoreLayer(STGMainMenuScene mainMenuScene,STGGameScene gameScene){
		this.mainMenuScene=mainMenuScene;
		this.gameScene=gameScene;
	}
	
	@Override
	public void enable()
	{
		//使能支付
		UPPay.getInstance().setListener(this);
		// payConfirmUI is replaced by a fresh create() result on each enable and given this layer
		// as its listener before the base layer is enabled.
		payConfirmUI=UPPayConfirmUI.create();
		payConfirmUI.setListener(this);
		payConfirmUI.setConfirmState(0);
		super.enable();
	}

	/**
	 * exit reads this value. For any value outside the seven SHOP_BACK constants, exit only sends
	 * the banner message and stays on the store.
	 */
	public void setShopBackState(int shopBackState){
		this.shopBackState = shopBackState;
	}

	/**
	 * Thin forwards to the two scenes; exit chooses among them by shopBackState.
	 */
	public void backMenu(){
		mainMenuScene.goMainMenuLayer();
	}

	public void backUnLock(){
		mainMenuScene.backUnlockLayer();
	}
	
	public void backGame(){
		gameScene.backInGame();
	}

	public void backInGameMenu(){
		gameScene.backInGameMenu();
	}

	public void backRebornLayer(){
		gameScene.backRebornLayer();
	}
	
	public void backGameOver(){
		gameScene.backGameOver();
	}
	
	/**
	 * Counts one frame of an outcome message. Starting from 60 it returns true 59 times; the 60th
	 * call reaches 0, resets state and buyState to -1 and buyDelay to 60, and returns false. That
	 * closes the gold dialog and shows the item list again.
	 */
	public boolean isBuyVisable(){
		buyDelay--;
		if(buyDelay<=0){
			state=-1;
			buyState=-1;
			buyDelay=60;
			return false;
		}
		return true;
	}
	
	
	/**
	 * Counts frames of the wait indicator. On the 300th call it switches buyState to
	 * BUY_GOLD_FAIL_CANCEL and returns false, so a wait with no pay callback ends as the cancel
	 * message, which isBuyVisable then times out after another 60 frames.
	 */
	public boolean isWaitTime(){
		waitDelay--;
		if(waitDelay<=0){
			buyState=BUY_GOLD_FAIL_CANCEL;
			waitDelay=300;
			return false;	
		}
		return true;
	}
	
	/**
	 * 购买物品
	 */
	public void buyGoods(int type){
		// Compares the saved gold with the item's price. Example: with 120 gold and a price of
		// 100, the item is applied, consumeGold is called with the item code, and the data is
		// saved. With a price of 150, only STATE_BUY_LOSE is set. Either way the new state opens
		// the result dialog on the next draw.
		goldCount =STGGameData.getInstance().getGoldCount();
		if(goldCount >=STGGameData.getInstance().getGoodPrice(type)){
			switch(type){
			case STGStoreLayer.TYPE_BUY_LTEM_BOMB:
			// Every branch saves right after charging, so the purchase is stored even if the store
			// is left before the dialog is closed.
			STGGameData.getInstance().addBombValue(1);
			STGGameData.getInstance().consumeGold(type);
			STGGameData.getInstance().saveData();
			break;
			case STGStoreLayer.TYPE_BUY_LTEM_WEAPON:
			STGGameData.getInstance().setWeaponLimit(true);
			STGGameData.getInstance().consumeGold(type);
			STGGameData.getInstance().saveData();
			break;
			case STGStoreLayer.TYPE_BUY_LTEM_HP:
			STGGameData.getInstance().setHp();
			STGGameData.getInstance().consumeGold(type);
			STGGameData.getInstance().saveData();
			break;
			case STGStoreLayer.TYPE_BUY_LTEM_LIFE:
			STGGameData.getInstance().addLife(1);
			STGGameData.getInstance().consumeGold(type);
			STGGameData.getInstance().saveData();
			break;
			case STGStoreLayer.TYPE_BUY_LTEM_SPEED:
			// Speed and missile purchases pass the fixed values 5 and 10. The boxes stop accepting
			// touches once isMaxSpeed or isMissileAttack reports true.
			int speed = 5;
			STGGameData.getInstance().setSpeed(speed);
			STGGameData.getInstance().consumeGold(type);
			STGGameData.getInstance().saveData();
			break;
			case STGStoreLayer.TYPE_BUY_LTEM_FRIEND:
			int missileAttack=10;
			STGGameData.getInstance().setMissileAttack(missileAttack);
			STGGameData.getInstance().consumeGold(type);
			STGGameData.getInstance().saveData();
			break;
			}
			// Set for every code that passed the price check, including codes the switch does not
			// handle.
			state= STATE_BUY_SUCCESS;
		}else{
			state= STATE_BUY_LOSE;
		}
	}
	/**
	 * 充值
	 */
	public void buyGold(){
		// Maps the selected pack to pay index 0, 1 or 2; any other type starts no payment. The
		// listener is set again before each payment so the callbacks reach this layer.
		UPPay pay=UPPay.getInstance();
		pay.setListener(this);
		switch (type) {
		case TYPE_BUY_GOLD_100:
			pay.pay(0);
			break;
		case TYPE_BUY_GOLD_350:
			pay.pay(1);
			break;
		case TYPE_BUY_GOLD_600:
			pay.pay(2);
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void update(){
		// This handles a release of the back key. It closes the confirm UI first. Then, if no
		// payment outcome is showing (buyState -1), it either leaves the gold dialog for the store
		// or exits the store.
		if(UPKeyManager.isKeyReleased(UPKey.DK_BACK)){
			if(payConfirmUI.isEnable()){
				payConfirmUI.unable();
				UPKeyManager.clearKey();
			}
			if(buyState==-1){
				// Leaving the gold dialog by back key resets only state and the No flag; type
				// keeps the last pack.
				if(state==STATE_BUY_GOLD){
					state=-1;
					isNoButton=true;
					UPKeyManager.clearKey();
				}else{
					exit();	
					UPKeyManager.clearKey();
				}
			}
		}
	}

	@Override
	public void draw(UPGraphics g){
		
		// Read every frame; only centered modules use them, and all buttons are placed at fixed
		// coordinates.
		int width = GEDirector.getInstance().getScreenWidth();
		int height = GEDirector.getInstance().getScreenHeight();
		
		// The shared backdrop is drawn under both the gold dialog and the store panel.
		Res.alwaysAnimation.drawStatic(g, AnimationConfig.FRAME_ID_ALWAYS_STORE_BACK,0,0, 0);
		
		if(state==STATE_BUY_GOLD){
			drawBuyGold(g);
		}else{
			int storeBackgroundW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_STORE_BACKGROUND);
			int storeBackgroundH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_STORE_BACKGROUND);
			// (width - w) / 2 centers a module. For a 480-pixel-wide screen and a 400-pixel-wide
			// panel, x is 40.
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_STORE_BACKGROUND,(width - storeBackgroundW)/2,(height - storeBackgroundH)/2, 0);
			// When pressed (isExit false), the plain button is drawn; otherwise the light button
			// is drawn 2 pixels further right.
			if (!isExit) {
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON,EXIT_BUTTON_X, EXIT_BUTTON_Y,0);
			} else {
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_EXIT_LIGHT_BUTTON,EXIT_BUTTON_X+2, EXIT_BUTTON_Y,0);
			}
			
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_GOLD,GOLD_ICON_X, GOLD_ICON_Y,0);
			//draw number
			int goldCount = STGGameData.getInstance().getGoldCount();
			
			// Read from saved data each frame, so the number changes on the frame after buyGoods
			// or paySuccessNotify.
			Res.storeNumber.draw(g, goldCount, NUMBER_X, NUMBER_Y);
			
			drawGoodsList(g);
			drawGoldList(g);
			
			//draw buy good word
			int buyBoxW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_TYPE_BOX);
			int buyBoxH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_TYPE_BOX);
			// Both result dialogs share the centered box, the word position and the OK button;
			// only the word module differs.
			if (state ==STATE_BUY_SUCCESS) {
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_TYPE_BOX,(width - buyBoxW)/2,(height - buyBoxH)/2, 0);
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_SUCCESS_WORD,SUCCESS_WORD_X,SUCCESS_WORD_Y, 0);
				if(isOk){
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_OK_BUTTON,OK_BUTTON_X,OK_BUTTON_Y, 0);
				}else{
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_OK_LIGHT_BUTTON,OK_BUTTON_X,OK_BUTTON_Y, 0);
				}
				
			}else if(state ==STATE_BUY_LOSE){
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_TYPE_BOX,(width - buyBoxW)/2,(height - buyBoxH)/2, 0);
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_GOLD_LESS_WORD,SUCCESS_WORD_X,SUCCESS_WORD_Y, 0);
				if(isOk){
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_OK_BUTTON,OK_BUTTON_X,OK_BUTTON_Y, 0);
				}else{
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_OK_LIGHT_BUTTON,OK_BUTTON_X,OK_BUTTON_Y, 0);
				}
			}
		}
	}
	
	
	
	/**
	 * 绘制物品列表
	 */
	private void drawGoodsList(UPGraphics g) {
		// Bomb and life use the buy box modules, and the other four use upgrade box modules. The
		// light variant is drawn one pixel up and to the left, and each label sits at a fixed
		// offset inside its box.
		if(!isBuyBomb){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_BOX,BUY_BOMB_BOX_X,BUY_BOMB_BOX_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_LIGHT_BOX,BUY_BOMB_BOX_X-1,BUY_BOMB_BOX_Y-1, 0);
		}
		
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_BOMB_WORD,BUY_BOMB_BOX_X+10,BUY_BOMB_BOX_Y+20, 0);
		
		// Once the weapon is bought, its flag is forced to false on every frame, so the box keeps
		// the plain look even after clearTouch sets it to true; the touch handlers also refuse
		// this box. The speed and missile boxes below follow the same rule.
		boolean isWeaponLimit=STGGameData.getInstance().isWeaponLimit();
		if(isWeaponLimit){
			isBuyWeapon=false;
		}
		if(!isBuyWeapon){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UPGRADE_BOX,BUY_WEAPON_BOX_X,BUY_WEAPON_BOX_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UPGRADE_LIGHT_BOX,BUY_WEAPON_BOX_X-1,BUY_WEAPON_BOX_Y-1, 0);
		}
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_WEAPON_WORD,BUY_WEAPON_BOX_X+18,BUY_WEAPON_BOX_Y+20, 0);
		
		if(!isBuyHp){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UPGRADE_BOX,BUY_HP_BOX_X,BUY_HP_BOX_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UPGRADE_LIGHT_BOX,BUY_HP_BOX_X-1,BUY_HP_BOX_Y-1, 0);
		}
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_HP_WORD,BUY_HP_BOX_X+15,BUY_HP_BOX_Y+20, 0);
		
		if(!isBuyLife){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_BOX,BUY_LIFE_BOX_X,BUY_LIFE_BOX_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_LIGHT_BOX,BUY_LIFE_BOX_X-1,BUY_LIFE_BOX_Y-1, 0);
		}
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_LIFE_WORD,BUY_LIFE_BOX_X+15,BUY_LIFE_BOX_Y+20, 0);
		
		boolean isMaxSpeed=STGGameData.getInstance().isMaxSpeed();
		if(isMaxSpeed){
			isBuySpeed=false;
		}
		if(!isBuySpeed){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UPGRADE_BOX,BUY_SPEED_BOX_X,BUY_SPEED_BOX_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UPGRADE_LIGHT_BOX,BUY_SPEED_BOX_X-1,BUY_SPEED_BOX_Y-1, 0);
		}
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_SPEED_WORD,BUY_SPEED_BOX_X+15,BUY_SPEED_BOX_Y+20, 0);

		boolean isMaxMissileAttack=STGGameData.getInstance().isMissileAttack();
		if(isMaxMissileAttack){
			isBuyFriend=false;
		}
		if(!isBuyFriend){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UPGRADE_BOX,BUY_FRIEND_BOX_X,BUY_FRIEND_BOX_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UPGRADE_LIGHT_BOX,BUY_FRIEND_BOX_X-1,BUY_FRIEND_BOX_Y-1, 0);
		}
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_FRIEND_WORD,BUY_FRIEND_BOX_X+15,BUY_FRIEND_BOX_Y+20, 0);

	}
	
	void drawGoldListTY(UPGraphics g){
		if(!isBuyGolds[0]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_200_GOLD,BUY_100_GOLD_BUTTON_X+1,BUY_100_GOLD_BUTTON_Y-1, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_200_GOLD_LIGHT, BUY_100_GOLD_BUTTON_X,BUY_100_GOLD_BUTTON_Y, 0);
		}
		if(!isBuyGolds[1]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_600_GOLD,BUY_350_GOLD_BUTTON_X-1,BUY_350_GOLD_BUTTON_Y+2, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_600_GOLD_LIGHT, BUY_350_GOLD_BUTTON_X-1,BUY_350_GOLD_BUTTON_Y+2, 0);
		}
		if(!isBuyGolds[2]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD,BUY_600_GOLD_BUTTON_X,BUY_600_GOLD_BUTTON_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD_LIGHT, BUY_600_GOLD_BUTTON_X-2,BUY_600_GOLD_BUTTON_Y, 0);
		}	
	}
	
	void drawGoldListNQ(UPGraphics g){
		if(!isBuyGolds[0]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD,BUY_100_GOLD_BUTTON_X+1,BUY_100_GOLD_BUTTON_Y-1, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD_LIGHT,BUY_100_GOLD_BUTTON_X,BUY_100_GOLD_BUTTON_Y, 0);
		}
		if(!isBuyGolds[1]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_350_GOLD,BUY_350_GOLD_BUTTON_X-1,BUY_350_GOLD_BUTTON_Y+2, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_350_GOLD_LIGHT, BUY_350_GOLD_BUTTON_X-1,BUY_350_GOLD_BUTTON_Y+2, 0);
		}
		if(!isBuyGolds[2]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_600_GOLD,BUY_600_GOLD_BUTTON_X,BUY_600_GOLD_BUTTON_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_600_GOLD_LIGHT, BUY_600_GOLD_BUTTON_X-2,BUY_600_GOLD_BUTTON_Y, 0);
		}
	}
	
	/**
	 * 绘制金币列表
	 */
	private void drawGoldList(UPGraphics g) {
		// The 350 button gets the same -1, +2 offset in both looks, and the 600 light button moves
		// 2 pixels left; the hit tests use the plain constants.
		if(!isBuyGolds[0]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD,BUY_100_GOLD_BUTTON_X+1,BUY_100_GOLD_BUTTON_Y-1, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD_LIGHT, BUY_100_GOLD_BUTTON_X,BUY_100_GOLD_BUTTON_Y, 0);
		}
		if(!isBuyGolds[1]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_350_GOLD,BUY_350_GOLD_BUTTON_X-1,BUY_350_GOLD_BUTTON_Y+2, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_350_GOLD_LIGHT, BUY_350_GOLD_BUTTON_X-1,BUY_350_GOLD_BUTTON_Y+2, 0);
		}
		if(!isBuyGolds[2]){
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_600_GOLD,BUY_600_GOLD_BUTTON_X,BUY_600_GOLD_BUTTON_Y, 0);
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_600_GOLD_LIGHT, BUY_600_GOLD_BUTTON_X-2,BUY_600_GOLD_BUTTON_Y, 0);
		}
	}


	/**
	 * 绘制购买金币的动画
	 */
	private void drawBuyGold(UPGraphics g) {
		// Only one panel is drawn per frame. The confirm UI wins while it is enabled; otherwise
		// buyState picks the panel.
		if(payConfirmUI.isEnable()){
			payConfirmUI.draw(g);
		}else{
			int width = GEDirector.getInstance().getScreenWidth();
			int height = GEDirector.getInstance().getScreenHeight();
			int buyBoxW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX);
			int buyBoxH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX);
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX,(width - buyBoxW)/2,(height - buyBoxH)/2, 0);
			// A wait panel draws its indicator until isWaitTime turns it into a cancel outcome.
			if(buyState==BUY_GOLD_WAIT){
				if(isWaitTime()){
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_WAIT,BUY_GOLD_SUCCESS_X+80,BUY_GOLD_SUCCESS_Y+80, 0);
				}
			}else if(buyState==BUY_GOLD_SUCCESS){
				// Each outcome branch draws only while its counter lasts, and the counter call
				// itself ends the dialog, so these branches must stay on the draw path.
				if(isBuyVisable()){
					drawBuyGoldSuccess(g);
				}
			}else if(buyState==BUY_GOLD_FAIL_CANCEL){
				if(isBuyVisable()){
					drawBuyGoldFailCancel(g);
				}
			}else if(buyState==BUY_GOLD_NET_WORK){
				if(isBuyVisable()){
					drawNetWork(g);
				}
			}else if(buyState==BUY_GOLD_NOT_INSTALL){
				if(isBuyVisable()){
					drawBuyNotInstall(g);
				}
			}else{
				//draw question
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_GOLD_GOLD,IS_BUY_GOLD_WORD_X,IS_BUY_GOLD_WORD_Y, 0);
				// Reached when buyState is -1 or any value without a branch; this is the question
				// view with Yes and No.
				if(!isYesButton){
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_YES_BUTTON,YES_BUTTON_X,YES_BUTTON_Y-1, 0);
				}else{
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_YES_LIGHT_BUTTON,YES_BUTTON_X,YES_BUTTON_Y, 0);
				}
				if(!isNoButton){
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_NO_BUTTON,NO_BUTTON_X-1,NO_BUTTON_Y-1, 0);	
				}else{
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_NO_LIGHT_BUTTON,NO_BUTTON_X,NO_BUTTON_Y, 0);	
				}
				// Shows the amount of the selected pack in red at x 140; for example,
				// TYPE_BUY_GOLD_350 draws "+350". No text is drawn for any other type.
				if(type==TYPE_BUY_GOLD_100){
					g.drawString("+"+GOLD_COUNT_100, 0xFF3333, BUY_GOLD_WORD_X-20, BUY_GOLD_WORD_Y, 0);
				}else if(type==TYPE_BUY_GOLD_350){
					g.drawString("+"+GOLD_COUNT_350, 0xFF3333, BUY_GOLD_WORD_X-20, BUY_GOLD_WORD_Y, 0);
				}else if(type==TYPE_BUY_GOLD_600){
					g.drawString("+"+GOLD_COUNT_600, 0xFF3333, BUY_GOLD_WORD_X-20, BUY_GOLD_WORD_Y, 0);
				}
			}	
		}
	}
	

	/**
	 * 绘制购买金币成功
	 */
	private void drawBuyGoldSuccess(UPGraphics  g){
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_GOLD_SUCCESS,BUY_GOLD_SUCCESS_X,BUY_GOLD_SUCCESS_Y, 0);
	}
	
	/**
	 * 绘制被取消
	 */
	private void drawBuyGoldFailCancel(UPGraphics  g){
		// Guest logins get two lines of text instead of the failure and retry modules, at the same
		// two positions.
		boolean isGuestLogin=STGGameData.getInstance().isGuestLogin();
		if(isGuestLogin){
			g.drawString("使用91帐号登录", 0x33FF00, BUY_GOLD_SUCCESS_X, BUY_GOLD_SUCCESS_Y+60, 0);	
			g.drawString("才能获取金币", 0x33FF00, BUY_GOLD_SUCCESS_X+100, BUY_GOLD_SUCCESS_Y+100, 0);	
			
		}else{
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_GOLD_LOSS,BUY_GOLD_SUCCESS_X,BUY_GOLD_SUCCESS_Y+60, 0);
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_RETRY,BUY_GOLD_SUCCESS_X+100,BUY_GOLD_SUCCESS_Y+100, 0);
		}
	}

	/**
	 * 绘制无法购买金币，请检查网络，得到金币所使用的方式
	 */	
	private void drawNetWork(UPGraphics  g){
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_NET_WORK,BUY_GOLD_SUCCESS_X+20,BUY_GOLD_SUCCESS_Y+80, 0);
	}

	/**
	 * 绘制未安装提示
	 */	
	private void drawBuyNotInstall(UPGraphics  g){
		Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UNION,BUY_GOLD_SUCCESS_X,BUY_GOLD_SUCCESS_Y+80, 0);
	}

	/**
	 * 商店中的触摸
	 */
	private boolean storeTouchDown(UPTouchEvent e){
		// Only the first touch point is tested. The exit button is checked first, then the boxes
		// in order, and the first match wins. All six item boxes use the BUY_BOX size, and all
		// three gold buttons use the BUY_100_GOLD size.
		UPPoint point = e.getPointAt(0);
		float x = point.getX();
		float y = point.getY();
	
		//退出按钮
		int exitButtonW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON);
		int exitButtonH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON);		

		int buyBoxW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_BOX);
		int buyBoxH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_BOX);

		int buyGoldW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD);
		int buyGoldH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD);
		
		if(Geometry2D.isPointInRect(x, y, EXIT_BUTTON_X, EXIT_BUTTON_Y, exitButtonW, exitButtonH)) {
			// 退出
		    isExit=false;
		}else{
			if(Geometry2D.isPointInRect(x, y, BUY_BOMB_BOX_X, BUY_BOMB_BOX_Y, buyBoxW, buyBoxH)){   
				//购买炸弹
			    isBuyBomb=false;
			}else if(Geometry2D.isPointInRect(x, y, BUY_WEAPON_BOX_X, BUY_WEAPON_BOX_Y, buyBoxW, buyBoxH)){   
				boolean isWeaponLimit=STGGameData.getInstance().isWeaponLimit();
				if(isWeaponLimit){
					// A bought weapon cannot be pressed. Returning false here leaves its flag
					// unchanged.
					return false;
				}
				// 购买主炮
			    isBuyWeapon=false;
			}else if(Geometry2D.isPointInRect(x, y, BUY_HP_BOX_X, BUY_HP_BOX_Y, buyBoxW, buyBoxH)){   
				// 购买血量
			    isBuyHp=false;
			}else if(Geometry2D.isPointInRect(x, y, BUY_LIFE_BOX_X, BUY_LIFE_BOX_Y, buyBoxW, buyBoxH)){   
				//购买生命
			    isBuyLife=false;
			}else if(Geometry2D.isPointInRect(x, y, BUY_SPEED_BOX_X, BUY_SPEED_BOX_Y, buyBoxW, buyBoxH)){
				
				boolean flag = STGGameData.getInstance().isMaxSpeed();
				if(flag){
					return false;
				}
				//购买加速		    
				isBuySpeed=false;		    
			}else if(Geometry2D.isPointInRect(x, y, BUY_FRIEND_BOX_X, BUY_FRIEND_BOX_Y, buyBoxW, buyBoxH)){  
				boolean isMissileLimit=STGGameData.getInstance().isMissileAttack();
				if(isMissileLimit){
					return false;
				}
				//购买飞机
			    isBuyFriend=false;
			}else if(Geometry2D.isPointInRect(x, y, BUY_100_GOLD_BUTTON_X, BUY_100_GOLD_BUTTON_Y, buyGoldW, buyGoldH)){
				//购买100金币
			    isBuyGolds[0]=false;	
			}else if(Geometry2D.isPointInRect(x, y, BUY_350_GOLD_BUTTON_X, BUY_350_GOLD_BUTTON_Y, buyGoldW, buyGoldH)){
				//购买350金币
			    isBuyGolds[1]=false;
			}else if(Geometry2D.isPointInRect(x, y, BUY_600_GOLD_BUTTON_X, BUY_600_GOLD_BUTTON_Y, buyGoldW, buyGoldH)){
				//购买600金币
			    isBuyGolds[2]=false;
			}else{
				// A press outside every button returns false and changes no flag.
				return false;	
			}
		}			
		return true;	
	}
	

	/**
	 * 购买物品touchdown
	 */
	private boolean buyGoodsTouchDown(UPTouchEvent e){
		// While a result dialog is open, only the OK button responds to a press.
		UPPoint point = e.getPointAt(0);
		float x = point.getX();
		float y = point.getY();
		
		int okButtonW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_OK_BUTTON);
		int okButtonH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_OK_BUTTON);
		if(Geometry2D.isPointInRect(x, y, OK_BUTTON_X, OK_BUTTON_Y, okButtonW, okButtonH)){
			isOk=false;
			return true;
		}
		return false;
	}
	
	/**
	 * 购买金币touchdown
	 */
	private boolean buyGoldTouchDown(UPTouchEvent e){
		// Yes and No share the YES_BUTTON size. Both ignore presses while an outcome or wait panel
		// is showing, that is, whenever buyState is not -1.
		UPPoint point = e.getPointAt(0);
		float x = point.getX();
		float y = point.getY();
		int buttonW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
		int buttonH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
		if(Geometry2D.isPointInRect(x, y, YES_BUTTON_X, YES_BUTTON_Y, buttonW, buttonH)){
			if(buyState!=-1){
				return false;
			}
			isYesButton=false;
			return true;
		}else if(Geometry2D.isPointInRect(x, y, NO_BUTTON_X, NO_BUTTON_Y, buttonW, buttonH)){
			if(buyState!=-1){
				return false;
			}
			isNoButton=false;
			return true;
		}
		return false;
	}

	
	@Override
	public boolean touchDown(UPTouchEvent e){
		// touchUp uses the same dispatch, so a press and its release go to matching handlers
		// unless state changes between them.
		if(state == STATE_BUY_SUCCESS || state == STATE_BUY_LOSE){
			return buyGoodsTouchDown(e);
		}else if(state== STATE_BUY_GOLD){
			return buyGoldTouchDown(e);
		}else{
			return storeTouchDown(e);
		}
	}

	@Override
	public boolean touchMove(UPTouchEvent e){
		// Moves are not consumed, so a finger dragged off a button keeps the pressed look until
		// touchUp resets the flags.
		return false;
	}
	
	/**
	 * Sends the banner ads message to the activity handler, with this layer as obj, before
	 * leaving. Only the menu targets play the button sound. MAP and MAIN return at once. UNLOCK
	 * falls through to the gameScene checks, and none of their cases match it. The result is
	 * always true.
	 */
	private boolean exit(){
		
		 //播放广告
        Message banner_msg=new Message();
        banner_msg.what = NDKActivity.MSG_SHOW_BANNER_ADS;
		banner_msg.obj = this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		
		if(mainMenuScene!=null){
			if(shopBackState==SHOP_BACK_MAP){
				mainMenuScene.backChooseLevel();
				STGData.getInstance().playButtonSound();
				isExit=true;
				return true;
			}else if(shopBackState==SHOP_BACK_MAIN){
				backMenu();	
				STGData.getInstance().playButtonSound();
				isExit=true;
				return true;
			}else if(shopBackState==SHOP_BACK_UNLOCK){
				backUnLock();	
				STGData.getInstance().playButtonSound();
				isExit=true;
			}
		}
		
		if(gameScene!=null){
			if(shopBackState==SHOP_BACK_BUY_BOMB){
				backGame();
				isExit=true;
			}else if(shopBackState==SHOP_BACK_IN_GAME_MENU){
				backInGameMenu();
				isExit=true;
			}else if(shopBackState==SHOP_BACK_REBORN){
				backRebornLayer();
				isExit=true;
			}else if(shopBackState==SHOP_BACK_GAME_OVER){
				backGameOver();
				isExit=true;
			}
		}
		return true;
		
	}
	
	/**
	 * 商店中的触摸
	 */
	private boolean storeTouchUp(UPTouchEvent e){
		// Repeats the hit tests of storeTouchDown in the same order and runs the action. Items
		// call buyGoods, which opens a result dialog. Gold buttons only record type and open the
		// gold dialog, where the Yes button starts payment.
		UPPoint point = e.getPointAt(0);
		float x = point.getX();
		float y = point.getY();
	
		//退出按钮
		int exitButtonW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON);
		int exitButtonH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON);		

		int buyBoxW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_BOX);
		int buyBoxH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_BOX);

		int buyGoldW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD);
		int buyGoldH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_100_GOLD);
		
		if(Geometry2D.isPointInRect(x, y, EXIT_BUTTON_X, EXIT_BUTTON_Y, exitButtonW, exitButtonH)) {
			// 退出
		    return exit();	    
		}else{
			if(Geometry2D.isPointInRect(x, y, BUY_BOMB_BOX_X, BUY_BOMB_BOX_Y, buyBoxW, buyBoxH)){   
				//购买炸弹
			    buyGoods(TYPE_BUY_LTEM_BOMB);	
			    isBuyBomb=true;
			    return true;
			}else if(Geometry2D.isPointInRect(x, y, BUY_WEAPON_BOX_X, BUY_WEAPON_BOX_Y, buyBoxW, buyBoxH)){   
				
				// The same guard as in storeTouchDown keeps a bought weapon from being charged
				// twice.
				boolean isWeaponLimit=STGGameData.getInstance().isWeaponLimit();
				if(isWeaponLimit){
					return false;
				}
				isBuyWeapon=true;
				// 购买主炮
			    buyGoods(TYPE_BUY_LTEM_WEAPON);
			    return true;
			}else if(Geometry2D.isPointInRect(x, y, BUY_HP_BOX_X, BUY_HP_BOX_Y, buyBoxW, buyBoxH)){   
				// 购买血量
				buyGoods(TYPE_BUY_LTEM_HP);
			    isBuyHp=true;
			    return true;
			}else if(Geometry2D.isPointInRect(x, y, BUY_LIFE_BOX_X, BUY_LIFE_BOX_Y, buyBoxW, buyBoxH)){   
				//购买生命
				buyGoods(TYPE_BUY_LTEM_LIFE);	
			    isBuyLife=true;
			    return true;
			}else if(Geometry2D.isPointInRect(x, y, BUY_SPEED_BOX_X, BUY_SPEED_BOX_Y, buyBoxW, buyBoxH)){
				
				boolean flag = STGGameData.getInstance().isMaxSpeed();
				if(flag){
					return false;
				}
				//购买加速
				
				buyGoods(TYPE_BUY_LTEM_SPEED);
			    isBuySpeed=true;
			    return true;
				
			}else if(Geometry2D.isPointInRect(x, y, BUY_FRIEND_BOX_X, BUY_FRIEND_BOX_Y, buyBoxW, buyBoxH)){  
				//购买飞机
				
				boolean isMissileLimit=STGGameData.getInstance().isMissileAttack();
				if(isMissileLimit){
					return false;
				}
				buyGoods(TYPE_BUY_LTEM_FRIEND);
			    isBuyFriend=true;
			    return true;
			}else if(Geometry2D.isPointInRect(x, y, BUY_100_GOLD_BUTTON_X, BUY_100_GOLD_BUTTON_Y, buyGoldW, buyGoldH)){
				//购买100金币
				state=STATE_BUY_GOLD;
				type=TYPE_BUY_GOLD_100;
			    isBuyGolds[0]=true;	
			    return true;
			}else if(Geometry2D.isPointInRect(x, y, BUY_350_GOLD_BUTTON_X, BUY_350_GOLD_BUTTON_Y, buyGoldW, buyGoldH)){
				//购买350金币
				state=STATE_BUY_GOLD;
				type=TYPE_BUY_GOLD_350;
			    isBuyGolds[1]=true;	
			    return true;
			}else if(Geometry2D.isPointInRect(x, y, BUY_600_GOLD_BUTTON_X, BUY_600_GOLD_BUTTON_Y, buyGoldW, buyGoldH)){
				//购买600金币
				state=STATE_BUY_GOLD;
				type=TYPE_BUY_GOLD_600;
			    isBuyGolds[2]=true;	
			    return true;
			}else{
				// A release that misses every button resets all press flags, including the gold
				// ones that clearTouch skips.
				isExit=true;
				isBuyWeapon=true;
				isBuyBomb=true;
				isBuyHp=true;
				isBuyLife=true;
				isBuySpeed=true;
				isBuyFriend=true;
				isBuyGolds[0]=true;
				isBuyGolds[1]=true;
				isBuyGolds[2]=true;
				return false;	
			}
		}
	}
		
	
	/**
	 * 购买物品touchup
	 */
	private boolean buyGoodsTouchUp(UPTouchEvent e){
		// A release on OK closes the dialog by returning state to -1; a release anywhere else
		// leaves it open and returns false.
		UPPoint point = e.getPointAt(0);
		float x = point.getX();
		float y = point.getY();
		
		int okButtonW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_OK_BUTTON);
		int okButtonH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_OK_BUTTON);
		if(Geometry2D.isPointInRect(x, y, OK_BUTTON_X, OK_BUTTON_Y, okButtonW, okButtonH)){
			state=-1;
			isOk=true;
			return true;
		}
		isOk=true;
		return false;
	}
	
	/**
	 * 购买金币touchup
	 */
	private boolean buyGoldTouchUp(UPTouchEvent e){
		// While the confirm UI is enabled, the release goes to it and false is returned. Otherwise
		// Yes starts buyGold with the pack stored in type, and No closes the dialog. Both only act
		// while buyState is -1.
		if(payConfirmUI.isEnable()){
			payConfirmUI.touchUp(e);
		}else{
			UPPoint point = e.getPointAt(0);
			float x = point.getX();
			float y = point.getY();
			int buttonW  = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
			int buttonH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
			if(Geometry2D.isPointInRect(x, y, YES_BUTTON_X, YES_BUTTON_Y, buttonW, buttonH)){
				if(buyState!=-1){
					return false;
				}
				buyGold();
				isYesButton=true;
				return true;
			}else if(Geometry2D.isPointInRect(x, y, NO_BUTTON_X, NO_BUTTON_Y, buttonW, buttonH)){
				if(buyState!=-1){
					return false;
				}
				state=-1;
				isNoButton=true;
				return true;
			}else{
				isYesButton=true;
				isNoButton=true;
			}
		}
		return false;
	}

	/**
	 * touchUp calls this first, so every release clears the pressed look even when no button is
	 * hit.
	 */
	private void clearTouch(){
		isExit=true;
		isBuyWeapon=true;
		isBuyBomb=true;
		isBuyHp=true;
		isBuyLife=true;
		isBuySpeed=true;
		isBuyFriend=true;
		isOk=true;
		isYesButton=true;
		isNoButton=true;
	}
	
	@Override
	public boolean touchUp(UPTouchEvent e){
		clearTouch();
		if(state == STATE_BUY_SUCCESS || state == STATE_BUY_LOSE){
			return buyGoodsTouchUp(e);
		}else if(state== STATE_BUY_GOLD){
			return buyGoldTouchUp(e);
		}else{
			return storeTouchUp(e);
		}
	}


	@Override
	public void paySuccessNotify()
	{
		// Credits the pack chosen in type and saves. The first-buy achievement call runs on every
		// successful payment, even if type matches none of the cases.
		switch ( type )
		{
		case TYPE_BUY_GOLD_100:
			STGGameData.getInstance().addGoldCount(GOLD_COUNT_100);
			STGGameData.getInstance().saveData();
			break;
		case TYPE_BUY_GOLD_350:
			STGGameData.getInstance().addGoldCount(GOLD_COUNT_350);
			STGGameData.getInstance().saveData();
			break;
		case TYPE_BUY_GOLD_600:
			STGGameData.getInstance().addGoldCount(GOLD_COUNT_600);
			STGGameData.getInstance().saveData();
			break;
		}
		STGAchievement.getInstance().addFirstBuyMoney();
		// Makes drawBuyGold show the success panel for the isBuyVisable span, after which the item
		// list returns.
		buyState=BUY_GOLD_SUCCESS;
		payConfirmUI.unable();
	}

	/**
	 * Any failure code other than 1, 2 or 3 leaves both buyState and the confirm UI unchanged.
	 * Each known code hides the confirm UI so drawBuyGold shows its message box, which then times
	 * out through isBuyVisable.
	 */
	@Override
	public void payFailNotify(int failCode)
	{
		// 2: 取消, 1: 网络错误, 3: 未安装
		if(failCode==2){
			buyState=BUY_GOLD_FAIL_CANCEL;
			payConfirmUI.unable();
		}else if(failCode==1){
			buyState=BUY_GOLD_NET_WORK;
			payConfirmUI.unable();
		}else if(failCode==3){
			buyState=BUY_GOLD_NOT_INSTALL;
			payConfirmUI.unable();
		}
	}
	
	
}
