/*
 * Shows a modal dialog that offers to buy a level unlock, handles its Yes and No buttons, and
 * starts a payment through UPPay. Results come back through the UPPayListener callbacks: success
 * saves the unlock, and failure sets buyState so that draw shows a timed failure or network
 * message. Whenever payConfirmUI is enabled, it is drawn and given touches in place of the dialog.
 * A buyState of -1 means idle, and only then do the buttons and the back key respond.
 */
package com.mivario.ge.application.stg.mainmenu;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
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

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

public class STGUnlockLevelLayer extends GELayer implements UPPayListener {
	//解锁文字与按钮位置
	private static final int UNLOCK_LEVEL_WORD_X=130;
	private static final int UNLOCK_LEVEL_WORD_Y=350;
	private static final int YES_BUTTON_X=90;
	private static final int YES_BUTTON_Y=450;
	private static final int NO_BUTTON_X=310;
	private static final int NO_BUTTON_Y=450;
	// 按键状态
	private boolean isYesButton=true;
	private boolean isNoButton=true;
	private static final int BUY_STATE_WAIT = 0;
	private static final int BUY_STATE_FAIL_CANCEL = 2;
	private static final int BUY_STATE_NET_WORK = 3;
	//延迟机制
	private int inStoreDelay=60;
	private int buyState = -1;


	static final int GOLD_COUNT = 100;
	

	public static final int STATE_BUY_SUCCESS = 0;

	public static final int STATE_BUY_LOSE = 1;
	
	private UPPayConfirmUI payConfirmUI;
	
	//游戏主页面
	STGMainMenuScene mainMenuScene;
	/**
	 * 构造函数
	 *
	 */
	public STGUnlockLevelLayer(STGMainMenuScene mainMenuScene){
		this.mainMenuScene=mainMenuScene;
	}
	
	public void enable() {
		// A new confirm UI is created each time the layer is enabled, and both it and UPPay report
		// back to this layer.
		UPPay.getInstance().setListener(this);
		payConfirmUI=UPPayConfirmUI.create();
		payConfirmUI.setListener(this);
		payConfirmUI.setConfirmState(2);
		super.enable();
	}
	
	
	public void update() {
		super.update();
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
			// The back key closes the dialog only while idle, so it cannot be dismissed while a
			// purchase message shows; clearKey stops the same release from being read again.
			if (buyState == -1) { 
				this.unable();
				UPKeyManager.clearKey();
			}
		}
	}
	/**
	 * 计算时间,超过定时值就停止显示
	 * @return
	 */
	public boolean isBuyVisable(){
		// Called once per draw while a message shows. The 60th call resets buyState to -1 and
		// returns false, so after about 60 frames the dialog goes back to its question.
		inStoreDelay--;
		if(inStoreDelay<=0){
			inStoreDelay=60;
			buyState = -1;
			return false;
		}
		return true;
		
	}
	/**
	 * 购买解锁关卡
	 */
	public void buyUnLock() {
		UPPay pay = UPPay.getInstance();
		pay.setListener(this);
		pay.pay(11);
	}

	public void draw(UPGraphics g) {
		if(this.payConfirmUI.isEnable()){
			this.payConfirmUI.draw(g);
		}else{
			int screenWidth = GEDirector.getInstance().getScreenWidth();
			int screenHeight = GEDirector.getInstance().getScreenHeight();
			// 背景框居中
			int width = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX);
			int height = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX);
			// Centers the box: for example, a 480-pixel-wide screen and a 400-pixel-wide box give
			// x = (480 - 400) / 2 = 40.
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX, ((screenWidth - width) / 2), ((screenHeight - height) / 2), 0);
			if (buyState == BUY_STATE_WAIT) {
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_WAIT, 180, 370, 0);
			} else if (buyState == BUY_STATE_FAIL_CANCEL) {
				if(isBuyVisable()){
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_UNLOCK_LOSS, 130, 370, 0);
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_RETRY, 210, 410, 0);
				}
			} else if (buyState == BUY_STATE_NET_WORK) {
				if(isBuyVisable()){
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_NET_WORK, 130, 380, 0);
				}
			} else {
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_IS_UNLOCK_LEVEL, UNLOCK_LEVEL_WORD_X, UNLOCK_LEVEL_WORD_Y, 0);
				
				// 按下时画按下状态的按钮
				if(!isYesButton){
					// Pressed buttons are drawn one pixel higher, and the No button also one pixel
					// further left, so they look pushed in.
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_YES_BUTTON, YES_BUTTON_X, YES_BUTTON_Y-1, 0);
				}else{
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_YES_LIGHT_BUTTON, YES_BUTTON_X, YES_BUTTON_Y, 0);
				}
				if(!isNoButton){
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_NO_BUTTON, NO_BUTTON_X-1, NO_BUTTON_Y-1, 0);
				}else{
					Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_NO_LIGHT_BUTTON, NO_BUTTON_X, NO_BUTTON_Y, 0);
				}
			}
		}
	}

	public boolean touchDown(UPTouchEvent e) {
		float x = 0;
		float y = 0;
		if (this.payConfirmUI.isEnable()) {
			this.payConfirmUI.touchUp(e);
		}
		UPPoint p = e.getPointAt(0);
		x = p.getX();
		y = p.getY();
		int buyWidth = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
		int buyHeight = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
		// Both hit boxes use the Yes button's size, placed at each button's draw position. A press
		// only marks the button; the action waits for touchUp.
		if(Geometry2D.isPointInRect(x, y, YES_BUTTON_X, YES_BUTTON_Y, buyWidth, buyHeight)){
			if(buyState!= -1){
				return false;
			}
			isYesButton=false;
			return true;
		}	
		if (Geometry2D.isPointInRect(x, y, NO_BUTTON_X, NO_BUTTON_Y, buyWidth, buyHeight)) {
			if(buyState!= -1){
				return false;
			}
			isNoButton=false;
			return true;
		}	
		return false;
	}

	public boolean touchMove(UPTouchEvent e) {
		return false;
	}

	public boolean touchUp(UPTouchEvent e) {
		float x = 0;
		float y = 0;
		if (this.payConfirmUI.isEnable()) {
			this.payConfirmUI.touchUp(e);
			return false;
		}
		UPPoint p = e.getPointAt(0);
		x = p.getX();
		y = p.getY();
		int buyWidth = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
		int buyHeight = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);

		boolean isInYesButton = Geometry2D.isPointInRect(x, y, YES_BUTTON_X, YES_BUTTON_Y, buyWidth, buyHeight);
		if (isInYesButton) {
			if (buyState != -1) {
				return false;
			} else {
				// When a confirm UI is needed, Yes opens it and the payment goes through that UI;
				// otherwise payment starts at once.
				if (this.payConfirmUI.isNeedUI()) {
					this.payConfirmUI.enable();
				} else {
					buyUnLock();
				}
			}
			isYesButton=true;
			return true;
		}
		boolean isInNoButton = Geometry2D.isPointInRect(x, y, NO_BUTTON_X, NO_BUTTON_Y, buyWidth, buyHeight);
		if (isInNoButton) {
			if (buyState != -1) {
				return false;
			} else {
				this.unable();	
			}
			isNoButton=true;
			return true;
		}
		//如果都不在这些位置，就恢复原来状态
		isYesButton=true;
		isNoButton=true;
		return false;
	}
	//支付成功后的回调，解锁关卡
	public void paySuccessNotify() {
		STGGameData  data=STGGameData.getInstance();
		// The unlock is saved right away, before the UI state is changed.
		data.setBuyUnlock(true);
		data.saveData();
		//向付费界面设置状态
		if (this.payConfirmUI.isNeedUI()) {
			this.payConfirmUI.setBuyState(1);
		} else {
			this.buyState = -1;
			this.unable();
		}
	}
	//支付失败后处理
	public void payFailNotify(int failCode) {
		// Failure code 2 sets the fail or cancel state, or confirm UI state 0 when that UI is in
		// use. Code 1 sets the network state directly, and any other code leaves buyState
		// unchanged.
		if(failCode==2){
			if (this.payConfirmUI.isNeedUI()) {
				this.payConfirmUI.setBuyState(0);
			} else {
				buyState = BUY_STATE_FAIL_CANCEL;
			}
		
		}else if(failCode==1){
			buyState = BUY_STATE_NET_WORK;
		}
		
	}

}
