/*
 * Draws the end-of-level result panel. It turns hp, bombs and collected gold, silver and copper
 * coins into per-item bonus scores and handles the buttons that leave the panel. The hero and coin
 * counts come from the scene given at construction, and each draw writes the computed total into
 * the shared game data. Up to four achievement icons are filled in by initAchievementSpr. Touches
 * go first to the share-achievement menu, whose selection comes back through
 * selectMenuItemListener, then to hand-tested main menu, store and continue buttons.
 */
package com.mivario.ge.application.stg.game;

import android.os.Message;
import android.util.Log;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.STGLoadScene;
import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievementEvent;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.achievement.STGAchievementData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.hero.STGHero;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GESprite;
import com.mivario.ge.midwayeagle.gameengine.ui.menu.GEMenu;
import com.mivario.ge.midwayeagle.gameengine.ui.menu.GEMenuItem;
import com.mivario.ge.midwayeagle.gameengine.ui.menu.GEMenuItemStatic;
import com.mivario.ge.midwayeagle.gameengine.ui.menu.GEMenuListener;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;
import com.mivario.midwayeagle.en.NDKActivity;

import java.util.Vector;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;
import toolset.java.math.geometry.shape.UPRect;

public class STGGameOverLayer extends GELayer implements GEMenuListener {
	// 得分
	private STGGameScene gameScene;
	/**
	 * Taken from the scene's game layer once in the constructor, so draw always reads this same
	 * hero object.
	 */
	private STGHero hero;

	// 体力获得
	private static final int HP_ICON_X = 98;
	private static final int HP_ICON_Y = 167;
	/**
	 * Every row shares these count and score columns, and draw adds a per-row y offset (69, 137,
	 * 187, 237) to the base y values for the bomb, gold, silver and copper rows.
	 */
	private static final int HP_COUNT_X = 203;
	private static final int HP_COUNT_Y = 177;
	private static final int HP_SCORE_X = 283;
	private static final int HP_SCORE_Y = 177;

	// 炸弹获得
	private static final int BOMB_ICON_X = 96;
	private static final int BOMB_ICON_Y = 226;

	// 鑫币获得
	private static final int GOLD_ICON_X = 105;
	private static final int GOLD_ICON_Y = 304;
	private static final int SILVER_ICON_X = 100;
	private static final int SILVER_ICON_Y = 354;
	private static final int COPPER_ICON_X = 108;
	private static final int COPPER_ICON_Y = 404;
	// 总体得分
	private static final int TOTAL_X = 85;
	private static final int TOTAL_Y = 514;
	// 钱的位置
	private static final int MONEY_X = 108;
	private static final int MONEY_Y = 464;

	private static final int CONTINUE_BUTTON_X = 305;
	private static final int CONTINUE_BUTTON_Y = 668;

	private static final int MAIN_MENU_BUTTON_X = 35;
	private static final int MAIN_MENU_BUTTON_Y = 668;

	private static final int STORE_BUTTON_X = 170;
	private static final int STORE_BUTTON_Y = 668;

	private static final int RIDE_X = 160;
	private static final int RIDE_Y = 172;

	// 图标
	static final String LE_WAN_NAME = "leWanIcon";
	static final int ICON_X = 355;
	static final int ICON_Y = 490;
	static final int ICON_W = 130;
	static final int ICON_H = 60;
	
	// 展示成就的精灵list
	private Vector<GESprite> gameAcmList;

	private GEMenu menu;
	// 分享成就的按键位置
	private static final String MENU_ACHIEVEMENT_NAME = "achivenemenu";
	/**
	 * The item is placed at these coordinates, and its touch rect is sized by the two TOUCH
	 * constants.
	 */
	private static final int MENU_ACHIEVEMENT_POS_X = 370;
	private static final int MENU_ACHIEVEMENT_POS_Y = 598;
	private static final int MENU_ACHIEVEMENT_TOUCH_W = 109;
	private static final int MENU_ACHIEVEMENT_TOUCH_H = 64;

	// 展示游戏成就图标的位置
	private static final int GAME_ACM_ICON_POSX = 113;// x
	private static final int GAME_ACM_ICON_POSY = 595;// y
	private static final int GAME_ACM_ICON_WIDHT = 54;// 宽度
	/**
	 * Fixed number of icon slots, so any achievements earned beyond four are not shown.
	 */
	private static final int GAME_ACM_ICON_MAX = 4;// 最多显示的成就数量

	public STGGameOverLayer(STGGameScene gameScene) {
		Log.i("STGGame", "STGGameOverLayer");
		this.gameScene = gameScene;
		this.hero = gameScene.getGameLayer().getHero();
		
		// 成就// 展示成就的精灵list
		gameAcmList = new Vector<GESprite>();
		// Slots are created once and start hidden; x steps by the icon width, so the four slots
		// sit at x 113, 167, 221 and 275 on y 595.
		for(int i = 0; i < GAME_ACM_ICON_MAX; i++){
			GESprite spr = new GESprite();
			spr.initAnimation("Achievement");// 创建动画 
			spr.setPosition(GAME_ACM_ICON_POSX + GAME_ACM_ICON_WIDHT * i, GAME_ACM_ICON_POSY);
			spr.unable();
			// Adding the slot to the layer lets super.draw render it, and keeping it in
			// gameAcmList lets initAchievementSpr switch it on later.
			addSprite(spr);
			gameAcmList.add(spr);
		}
		
		// 分享成就按键
		menu = new GEMenu(this);
		
		// The touch rect is sized with its origin at 0,0, and the item itself is positioned
		// separately through setPosition.
		UPRect rect = new UPRect();
		rect.set(0, 0, MENU_ACHIEVEMENT_TOUCH_W, MENU_ACHIEVEMENT_TOUCH_H);
		
		GEMenuItemStatic achievementItem = GEMenuItemStatic.itemFromNormalModule(MENU_ACHIEVEMENT_NAME,
						rect,
						"in_game_menu",
						AnimationConfig.MODULE_ID_IN_GAME_MENU_CHAKANLIANG,
						AnimationConfig.MODULE_ID_IN_GAME_MENU_CHAKANXIA);
		achievementItem.setPosition(MENU_ACHIEVEMENT_POS_X,
					MENU_ACHIEVEMENT_POS_Y);
				menu.addItemSprite(achievementItem);
				
		// 添加到layer里
		addSprite(menu);
	}

	/**
	 * Nothing advances per frame, and draw reads every value fresh.
	 */
	@Override
	public void update() {
	}

	@Override
	public void draw(UPGraphics canvas) {
		int screenWidth = GEDirector.getInstance().getScreenWidth();
		int screenHeight = GEDirector.getInstance().getScreenHeight();
		// 游戏结束的背景
		int width = Res.alwaysAnimation.getStaticWidth(AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK);
		int height = Res.alwaysAnimation.getStaticHeight(AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK);
		// The background box is centred on the screen using its own module size.
		Res.alwaysAnimation.drawStatic(canvas, AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK, (screenWidth - width) / 2, (screenHeight - height) / 2, 0);

		// 得分结算
		
		// 体力icon
		gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_HPWORD, HP_ICON_X, HP_ICON_Y,
				0);
		// 体力计数
		Res.number.draw(canvas, hero.getHp(), HP_COUNT_X, HP_COUNT_Y);
		// 体力分数
		int hpScores = hero.getHp() * 50;
		// Each row's score is the count times a fixed rate: hp 50, bomb 1000, gold 1000, silver
		// 500, copper 100. For example, 3 hp shows 150.
		Res.number.draw(canvas, hpScores, HP_SCORE_X, HP_SCORE_Y);

		// 炸弹icon
		gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_BOMBICON, BOMB_ICON_X, BOMB_ICON_Y,
				0);
		// 炸弹计数
		Res.number.draw(canvas, hero.getBomb(), HP_COUNT_X, HP_COUNT_Y + 69);
		// 炸弹分数
		int bombScores = hero.getBomb() * 1000;
		Res.number.draw(canvas, bombScores, HP_SCORE_X, HP_SCORE_Y + 69);

		// gold icon
		gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_GOLD, GOLD_ICON_X, GOLD_ICON_Y,
				0);
		// 金币计数
		Res.number.draw(canvas, gameScene.getGoldNum(), HP_COUNT_X, HP_COUNT_Y + 137);
		// 金币分数
		int goldScores = gameScene.getGoldNum() * 1000;
		Res.number.draw(canvas, goldScores, HP_SCORE_X, HP_SCORE_Y + 137);

		// sliver icon
		gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_SILVER, SILVER_ICON_X, SILVER_ICON_Y,
				0);
		// sliver计数
		Res.number.draw(canvas, gameScene.getSilverNum(), HP_COUNT_X, HP_COUNT_Y + 187);
		// sliver分数
		int silverScores = gameScene.getSilverNum() * 500;
		Res.number.draw(canvas, silverScores, HP_SCORE_X, HP_SCORE_Y + 187);

		// cooper icon
		gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_COPPER, COPPER_ICON_X, COPPER_ICON_Y,
				0);
		// cooper计数
		Res.number.draw(canvas, gameScene.getCopperNum(), HP_COUNT_X, HP_COUNT_Y + 237);
		// cooper分数
		int copperScores = gameScene.getCopperNum() * 100;
		Res.number.draw(canvas, copperScores, HP_SCORE_X, HP_SCORE_Y + 237);

		// 总得分
		int totalScores = gameScene.getScore() + hpScores + bombScores;
		// The total is the scene score plus only the hp and bomb bonuses, and the coin rows are
		// shown but not added. It is stored on every draw, so the stored score follows the live
		// hero values. For example, scene score 12000 with 3 hp and 2 bombs gives 12000 + 150 +
		// 2000 = 14150.
		STGGameData.getInstance().setScore(totalScores);
		Res.number.draw(canvas, totalScores, 185, 529);
		gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_TOTAL, TOTAL_X, TOTAL_Y,
				0);
		
		// Shows the gold total kept in game data, not this level's coin count.
		int moneyCount = STGGameData.getInstance().getGoldCount();
		Res.number.draw(canvas, moneyCount, 198, 474);
		// money pic
		Res.storeAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_STORE_GOLD, MONEY_X, MONEY_Y,
				0);

		// life icon
		for(int num = 0; num < 6; num++){
			// Icon y values come from three formulas: num 0 and 1 give 172 and 242, num 2 to 4
			// give 312, 362 and 412, and num 5 gives 470.
			if(num < 2){
				gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_RIDE, RIDE_X, RIDE_Y + num * 70,
						0);
			}else if(num >= 2 && num <= 4){
				gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_RIDE, RIDE_X, 212 + num * 50,
						0);
			}else{
				gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_RIDE, RIDE_X, 170 + num * 60,
						0);
			}
			
		}
		// 主菜单按钮
		gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_MAINMENU, MAIN_MENU_BUTTON_X, MAIN_MENU_BUTTON_Y,
				0);
		// 商店按钮
		gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_SHOP, STORE_BUTTON_X, STORE_BUTTON_Y,
				0);
		// continue
		if(gameScene.isWin()){
			// 继续游戏
			gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_NEXTLEVEL, CONTINUE_BUTTON_X, CONTINUE_BUTTON_Y,
					0);
		}else{
			// 重新回到游戏
			gameScene.inGameMenuAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_IN_GAME_MENU_REAPPEAR, CONTINUE_BUTTON_X, CONTINUE_BUTTON_Y,
					0);
		}

		// Called last so the achievement sprites and the menu are painted over the static panel.
		super.draw(canvas);
	}

	// 设置有没可选定的
	public void initAchievementSpr(){
		//显示在bannerAD上
				Message banner_msg=new Message();
				// The message goes to the activity's handler, so the banner change is processed on
				// that handler's looper thread, with this layer attached as obj.
				banner_msg.what=NDKActivity.MSG_HIDE_BANNER_ADS;
				
				banner_msg.obj = this;
				NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
				
		// 游戏得到的成就数据
		Vector<STGAchievementData> datas = STGAchievementEvent.getInstance().getGameEventList();
		
				// Slot i shows the i-th earned achievement, with its animation looked up by the
				// achievement's frame name. Slots past the list size are hidden, so calling this
				// again after the list changes re-enables or hides slots to match.
				for(int i = 0; i < gameAcmList.size(); i++){
					GESprite spr =  gameAcmList.elementAt(i);
					if(i < datas.size()){		
						spr.enable();
						// 找到动画
						String iconname = datas.elementAt(i).getNameFrame();
						spr.playAnimation(spr.getActionId(iconname), -1);
					}else{
						spr.unable();
					}
					
				}
		
	}

	@Override
	public boolean touchDown(UPTouchEvent event) {
		 // An event is consumed only when the menu is enabled and its item handles the event.
		 return menu.isEnable() && menu.touchDown(event);
	}

	@Override
	public boolean touchMove(UPTouchEvent event) {
		 return menu.isEnable() && menu.touchMove(event);
	}

	@Override
	public boolean touchUp(UPTouchEvent event) {

		// 让菜单响应抬起事件，如果返回TRUE，则说明点到了菜单
		if(menu.isEnable() && menu.touchUp(event)){
			return true;
		}
		
		
		// Buttons are tested in the order main menu, store, continue. The first hit plays the
		// button sound and returns true, and missing all three returns false.
		UPPoint p = event.getPointAt(0);
		int x = MAIN_MENU_BUTTON_X;
		int y = MAIN_MENU_BUTTON_Y;
		// 主菜单按钮
		int width = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_MAINMENU);
		int height = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_MAINMENU);
		STGLoadScene loadScene;
		if (Geometry2D.isPointInRect(p.getX(), p.getY(), x, y, width, height)) {
			STGData.getInstance().playButtonSound();
			loadScene = new STGLoadScene(0);
			GEDirector.getInstance().runWithScene(loadScene);
			return true;
		}
		// 商店按钮
		x = STORE_BUTTON_X;
		// The store hit box sits 5 pixels above where the store button is drawn.
		y = STORE_BUTTON_Y-5;
		 width = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_SHOP);
		 height = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_SHOP);
		 if (Geometry2D.isPointInRect(p.getX(), p.getY(), x, y, width, height)) {
			 STGData.getInstance().playButtonSound();
			 gameScene.goGameOverStoreLayer();
				return true;
			}
		// 重新开始
		x = CONTINUE_BUTTON_X;
		y = CONTINUE_BUTTON_Y;
		 // The hit box is sized from the next-level module whether the next-level or the replay
		 // module was drawn.
		 width = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_NEXTLEVEL);
		 height = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_NEXTLEVEL);
		 if (Geometry2D.isPointInRect(p.getX(), p.getY(), x, y, width, height)) {
			 // 胜利时根据是否通关决定跳转的场景
			 if(gameScene.isWin()==true){
				 // A win when game data reports isPass goes to load scene 0, the same scene the
				 // main menu button opens. Any other win and every loss go to load scene 3. In
				 // each branch, data is saved after the scene switch.
				 if (STGGameData.getInstance().isPass()) {
						STGData.getInstance().playButtonSound();
						loadScene = new STGLoadScene(0);
						GEDirector.getInstance().runWithScene(loadScene);
						STGGameData.getInstance().saveData();

						return true;
					}
					
							STGData.getInstance().playButtonSound();
							loadScene = new STGLoadScene(3);
							GEDirector.getInstance().runWithScene(loadScene);
							STGGameData.getInstance().saveData();
					
					
			 }else{
			 // 其他情况是回到游戏重新玩
			 	 		STGData.getInstance().playButtonSound();
			 	 		loadScene = new STGLoadScene(3);
						GEDirector.getInstance().runWithScene(loadScene);
			 	 		STGGameData.getInstance().saveData();
			 	 }
			 return true;
			}

		return false;
	
	}


	@Override
	public void free() {
		super.free();
		// The list is emptied and dropped after the base class frees the layer, so
		// initAchievementSpr must not run after free.
		gameAcmList.removeAllElements();
		gameAcmList = null;
	}

	@Override
	public void selectMenuItemListener(GEMenuItem item) {
		// Selection is matched by item name, and the share-achievement item is the only one added
		// to the menu.
		if(MENU_ACHIEVEMENT_NAME.equals(item.getItemName())){
			STGData.getInstance().playButtonSound();
			gameScene.goWinAchievementMenuLayer();	
		}
	}
}
